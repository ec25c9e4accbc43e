/*
 * Queries remote first, passing true, and returns it whenever it is nonzero, so localVersion stays
 * 0 in that case.
 */
package com.google.android.libraries.navigation.internal.dynamite;

import android.content.Context;

final class RemoteFirstSelector
    implements DynamiteLoader.LoaderSelector {
  @Override
  public final SelectionResult select(Context context, String str, VersionLookup versionLookup)
      throws DynamiteLoader.LoaderException {
    SelectionResult result = new SelectionResult();
    if ((result.remoteVersion = versionLookup.queryVersion(context, str, true)) != 0) {
      result.source = 1;
    } else if ((result.localVersion = versionLookup.queryLocalVersion(context, str)) != 0) {
      result.source = -1;
    }
    return result;
  }
}
