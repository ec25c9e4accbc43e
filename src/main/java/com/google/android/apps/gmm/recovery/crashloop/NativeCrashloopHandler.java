/*
 * Resets crashloop state held in native code. reset loads the native library, initializes the
 * native class, then calls the native reset, in that order.
 */
package com.google.android.apps.gmm.recovery.crashloop;

import android.content.Context;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.libraries.navigation.UsedByReflection;

/** Native crashloop handler. */
class NativeCrashloopHandler implements CrashloopHandler {
  @Override
  public final void reset(Context context) {
    // Must come first, since the native methods cannot link before loading.
    NativeHelper.ensureLoaded();
    boolean unused = nativeInitClass();
    nativeReset();
  }

  private static native boolean nativeInitClass();

  @UsedByReflection
  private native void nativeSignalSafeDetectAndMaybeHandleCrashloop();

  private native void nativeReset();
}
