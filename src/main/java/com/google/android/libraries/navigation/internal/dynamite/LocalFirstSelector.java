package com.google.android.libraries.navigation.internal.dynamite;

import android.content.Context;

/**
 * Returns local as soon as a local version is found, without querying remote, so remoteVersion
 * then stays 0.
 */
final class LocalFirstSelector
    implements DynamiteLoader.LoaderSelector {
  @Override
  public final SelectionResult select(Context context, String str, VersionLookup versionLookup)
      throws DynamiteLoader.LoaderException {
    SelectionResult result = new SelectionResult();
    if ((result.localVersion = versionLookup.queryLocalVersion(context, str)) != 0) {
      result.source = -1;
    } else if ((result.remoteVersion = versionLookup.queryVersion(context, str, true)) != 0) {
      result.source = 1;
    }
    return result;
  }
}
