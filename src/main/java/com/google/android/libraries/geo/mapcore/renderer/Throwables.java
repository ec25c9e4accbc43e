/*
 * Looks up Throwable.addSuppressed by reflection and calls it on target with suppressed,
 * swallowing any exception from the lookup or the call.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import java.lang.reflect.Method;

public final class Throwables {
  public static void addSuppressed(Throwable target, Throwable suppressed) {
    try {
      Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressed.invoke(target, suppressed);
    } catch (Exception ex) {
      // Ignored if the method cannot be called.
    }
  }
}
