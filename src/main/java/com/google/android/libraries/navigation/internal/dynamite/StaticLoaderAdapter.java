/*
 * VersionLookup that forwards both calls unchanged to DynamiteLoader's static methods, so
 * selectors that take a VersionLookup can be run against the real loader.
 */
package com.google.android.libraries.navigation.internal.dynamite;

import android.content.Context;

final class StaticLoaderAdapter
    implements VersionLookup {
  @Override
  public final int queryLocalVersion(Context context, String str) {
    return DynamiteLoader.queryLocalVersion(context, str);
  }

  @Override
  public final int queryVersion(Context context, String str, boolean z)
      throws DynamiteLoader.LoaderException {
    return DynamiteLoader.queryVersion(context, str, z);
  }
}
