/*
 * Attaches one throwable to another as suppressed by looking up addSuppressed reflectively; if the
 * lookup or the call fails, the exception is swallowed and freeThrown is simply dropped.
 */
package com.google.android.libraries.navigation.internal.bindings;

import java.lang.reflect.Method;

/** Utilities for manipulating throwables */
public final class ThrowableUtil {
  public static void addSuppressed(Throwable thrower, Throwable freeThrown) {
    try {
      Method addSuppressed =
          Throwable.class.getDeclaredMethod("addSuppressed", new Class<?>[] {Throwable.class});
      addSuppressed.invoke(thrower, freeThrown);
    }
    catch (Exception thrown) {
      // No addSuppressed, fail gracefully
    }
  }
}
