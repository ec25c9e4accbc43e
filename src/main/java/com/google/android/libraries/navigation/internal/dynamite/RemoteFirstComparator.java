/*
 * Same lookups as LocalFirstComparator, but a tie goes to remote: local 5, remote 5 gives 1, while
 * local 6, remote 5 gives -1.
 */
package com.google.android.libraries.navigation.internal.dynamite;

import android.content.Context;

final class RemoteFirstComparator
    implements DynamiteLoader.LoaderSelector {
  @Override
  public final SelectionResult select(Context context, String str, VersionLookup versionLookup)
      throws DynamiteLoader.LoaderException {
    SelectionResult result = new SelectionResult();
    if ((result.localVersion = versionLookup.queryLocalVersion(context, str)) != 0) {
      result.remoteVersion = versionLookup.queryVersion(context, str, false);
    } else {
      result.remoteVersion = versionLookup.queryVersion(context, str, true);
    }
    int i = result.localVersion;
    // Both versions 0 means nothing is available; that case is checked before the comparison,
    // because 0 >= 0 would otherwise pick remote.
    if (i == 0 && result.remoteVersion == 0) {
      result.source = 0;
    } else if (result.remoteVersion >= i) {
      result.source = 1;
    } else {
      result.source = -1;
    }
    return result;
  }
}
