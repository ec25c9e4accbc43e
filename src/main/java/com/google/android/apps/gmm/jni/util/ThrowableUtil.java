package com.google.android.apps.gmm.jni.util;

public final class ThrowableUtil {
  public static void addSuppressed(Throwable e, Throwable suppressed) {
    // Any failure, including a missing method, is swallowed, so the suppressed throwable may
    // simply not be recorded.
    try {
      // Invoked reflectively so that it is skipped where the method is not available.
      Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(e, suppressed);
    } catch (Exception e2) {
      // Ignored.
    }
  }
}
