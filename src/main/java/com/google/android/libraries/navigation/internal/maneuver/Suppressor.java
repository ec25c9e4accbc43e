/*
 * Attaches one throwable to another as suppressed by looking up addSuppressed through reflection
 * on every call, rather than calling it directly.
 */
package com.google.android.libraries.navigation.internal.maneuver;

import java.lang.reflect.Method;

public final class Suppressor {
  // Calls Throwable.addSuppressed reflectively; any failure is ignored.
  public static void addSuppressed(Throwable self, Throwable suppressed) {
    try {
      Method m = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      m.invoke(self, suppressed);
    } catch (Exception ignored) {
    }
  }
}
