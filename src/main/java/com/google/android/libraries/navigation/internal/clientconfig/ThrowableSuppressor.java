/*
 * Looks up Throwable.addSuppressed by reflection and invokes it on e. Any Exception from the
 * lookup or the call, such as a missing method, is swallowed and nothing is added.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import java.lang.reflect.Method;

/** Calls {@code Throwable#addSuppressed} reflectively. */
public final class ThrowableSuppressor {

  public static void addSuppressed(Throwable e, Throwable suppressed) {
    try {
      Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      method.invoke(e, suppressed);
    } catch (Exception throwableNotSupported) {
      // Ignore when addSuppressed is unavailable.
    }
  }
}
