/*
 * Declares native hooks that create and delete a native processor by handle and compute a position
 * from bytes.
 */
package com.google.android.apps.gmm.location.navigation;

final class BluewaveProcessor {

  private static native long nativeCreateBluewaveProcessor();
  private final native void nativeDeleteBluewaveProcessor(long p);
  private final native byte[] nativeComputeBluewavePosition(long p, byte[] b);
  private static native boolean nativeInitClass();

}
