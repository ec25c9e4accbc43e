package com.google.android.libraries.navigation.internal.labels;

import java.lang.reflect.Method;

public final class ExceptionUtil {

  /**
   * The method is looked up by reflection on each call. Any failure is swallowed, including
   * invoking on a null target.
   */
  public static void addSuppressed(Throwable e, Throwable suppressed) {
    try {
      Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      m.invoke(e, suppressed);
    } catch (Exception e2) {
      // If the reflective call fails, the suppressed exception is dropped.
    }
  }
}
