/*
 * Version source the selectors read; in every selector shown, a returned 0 means no version was
 * found.
 */
package com.google.android.libraries.navigation.internal.dynamite;

import android.content.Context;

public interface VersionLookup {
  public int queryLocalVersion(Context context, String str);

  public int queryVersion(Context context, String str, boolean z)
      throws DynamiteLoader.LoaderException;
}
