/*
 * Queries both versions, always passing true for the remote lookup, and picks remote unless local
 * is strictly higher. Both zero gives 0.
 */
package com.google.android.libraries.navigation.internal.dynamite;

import android.content.Context;

final class RemoteFirstFlatComparator
    implements DynamiteLoader.LoaderSelector {
  @Override
  public final SelectionResult select(Context context, String str, VersionLookup versionLookup)
      throws DynamiteLoader.LoaderException {
    SelectionResult result = new SelectionResult();
    result.localVersion = versionLookup.queryLocalVersion(context, str);
    result.remoteVersion = versionLookup.queryVersion(context, str, true);
    // This check has to come first, because the next comparison treats 0 >= 0 as a win for remote.
    if (result.localVersion == 0 && result.remoteVersion == 0) {
      result.source = 0;
    } else if (result.remoteVersion >= result.localVersion) {
      result.source = 1;
    } else {
      result.source = -1;
    }
    return result;
  }
}
