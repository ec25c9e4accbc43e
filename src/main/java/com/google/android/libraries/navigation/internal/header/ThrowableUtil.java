package com.google.android.libraries.navigation.internal.header;

import java.lang.reflect.Method;

/** Utility methods for code that catches or propagates exceptions. */
public final class ThrowableUtil {
  /** Attempts to add a throwable as suppressed to another throwable, by reflection. */
  public static void addSuppressed(Throwable throwable, Throwable suppressed) {
    // The method is looked up by reflection, so this also runs where Throwable has no
    // addSuppressed. Any failure is swallowed and leaves the throwable unchanged.
    try {
      Method addSuppressed =
          Throwable.class.getDeclaredMethod("addSuppressed", new Class<?>[] {Throwable.class});
      addSuppressed.invoke(throwable, suppressed);
    } catch (Exception ignored) {
      // Cannot use reflection to add the suppressed exception.
    }
  }
}
