package com.google.android.libraries.navigation.internal.spatialindex;

import java.lang.reflect.Method;

  /** Utility methods that operate on {@link Throwable}s. */
public final class ThrowableUtils {
  /** Calls {@code addSuppressed} reflectively and ignores any failure. */
  public static void addSuppressed(Throwable main, Throwable error) {
    // Any reflective failure, such as the method being absent on the running platform, leaves main
    // unchanged.
    try {
      Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      method.invoke(main, error);
    } catch (Exception unused) {
      return;
    }
  }
}
