/*
 * Considers only the remote version, queried with false. The local version is never looked up and
 * stays 0, so source is 0 or 1.
 */
package com.google.android.libraries.navigation.internal.dynamite;

import android.content.Context;

final class RemoteOnlySelector
    implements DynamiteLoader.LoaderSelector {
  @Override
  public final SelectionResult select(Context context, String str, VersionLookup versionLookup)
      throws DynamiteLoader.LoaderException {
    SelectionResult result = new SelectionResult();
    if ((result.remoteVersion = versionLookup.queryVersion(context, str, false)) == 0) {
      result.source = 0;
    } else {
      result.source = 1;
    }
    return result;
  }
}
