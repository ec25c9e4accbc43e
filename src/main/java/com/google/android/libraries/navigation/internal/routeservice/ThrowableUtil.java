/*
 * Invokes Throwable.addSuppressed reflectively; TripUtil uses it when closing a trace fails.
 * Reflection errors are dropped.
 */
package com.google.android.libraries.navigation.internal.routeservice;

public final class ThrowableUtil {
  public static void addSuppressed(Throwable parent, Throwable suppressed) {
    try {
      Throwable.class
          .getDeclaredMethod("addSuppressed", Throwable.class)
          .invoke(parent, suppressed);
    } catch (Exception ignored) {
    }
  }
}
