package com.google.android.libraries.navigation.internal.maneuvercard;

public final class ThrowableUtils {
  /** Adds {@code suppressed} to {@code thrown} via reflection. */
  public static void addSuppressed(Throwable thrown, Throwable suppressed) {
    // The method is called through reflection, and any failure, including a missing method, is
    // swallowed, so the original exception is still thrown.
    try {
      Throwable.class
          .getDeclaredMethod("addSuppressed", Throwable.class)
          .invoke(thrown, suppressed);
    } catch (Exception ignore) {
      // Failures are ignored.
    }
  }
}
