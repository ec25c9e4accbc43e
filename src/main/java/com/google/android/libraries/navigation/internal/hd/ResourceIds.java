package com.google.android.libraries.navigation.internal.hd;

/** Helper class to obtain resource ids. */
public final class ResourceIds {

  /**
   * Fixed resource id; it must stay in step with the generated resource table it refers to.
   */
  public static final int resourceId = 2132017161;
}
