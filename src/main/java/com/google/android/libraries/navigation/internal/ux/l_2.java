package com.google.android.libraries.navigation.internal.ux;

import java.lang.reflect.Method;

/**
 * Utility class for managing exceptions.
 */
public final class l_2 {
  /**
   * Adds a suppressed exception to a throwable by calling {@code addSuppressed} reflectively.
   * Any failure is ignored.
   *
   * @param t The throwable to attach the suppressed exception to.
   * @param suppressed The throwable instance that will be considered a suppressed exception.
   */
  public static void a(Throwable t, Throwable suppressed) {
    try {
      // Reflection keeps this working where addSuppressed is not available, in which case the
      // exception is silently dropped.
      Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      m.invoke(t, suppressed);
    } catch (Exception e) {
      // The method is not available; nothing is added.
    }
  }
}
