package com.google.android.libraries.geo.navcore.decoration.jni;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.libraries.navigation.UsedByNative;

/**
 * Exposes an interface to the Java client for the Decoration C++ implementation. This class is not suitable for
 * inheritance.
 */
public final class DecorationCppInstance  {
  public long nativeHandle = 0L;

  private DecorationCppInstance() {}

  /** Create a new instance. */
  public static DecorationCppInstance create() {
    DecorationCppInstance instance = new DecorationCppInstance();
    instance.nativeHandle = instance.nativeAllocate();
    return instance;
  }

//  The native Functions.
  @UsedByNative
  private final native long nativeAllocate();

  @UsedByNative
  private final native void nativeFree(long nativeHandle);

  @UsedByNative
  private static native boolean nativeInitClass();



  static {
    NativeHelper.ensureLoaded();
    nativeInitClass();
  }

}
