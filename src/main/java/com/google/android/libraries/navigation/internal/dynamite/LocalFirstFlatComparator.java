/*
 * Queries both versions unconditionally, always passing true for the remote lookup, then picks the
 * higher one. A tie goes to local and both zero gives 0.
 */
package com.google.android.libraries.navigation.internal.dynamite;

import android.content.Context;

final class LocalFirstFlatComparator
    implements DynamiteLoader.LoaderSelector {
  @Override
  public final SelectionResult select(Context context, String str, VersionLookup versionLookup)
      throws DynamiteLoader.LoaderException {
    SelectionResult result = new SelectionResult();
    result.localVersion = versionLookup.queryLocalVersion(context, str);
    result.remoteVersion = versionLookup.queryVersion(context, str, true);
    int i = result.localVersion;
    if (i == 0 && result.remoteVersion == 0) {
      // Local 4, remote 7 gives 1; local 7, remote 7 gives -1.
      result.source = 0;
    } else if (i >= result.remoteVersion) {
      result.source = -1;
    } else {
      result.source = 1;
    }
    return result;
  }
}
