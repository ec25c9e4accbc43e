package com.google.android.libraries.navigation.internal.maneuver;

import java.lang.reflect.Method;

/** Utility class for manipulating suppressed exceptions. */
public final class SuppressedExceptions {

  /**
   * Adds {@code thrownFromClose} to the suppressed list of {@code originalThrowable}; does
   * nothing if the reflective call fails.
   */
  public static void addSuppressed(
      Throwable originalThrowable,
      Throwable thrownFromClose) {

    // Reflection makes a missing addSuppressed method show up as a caught exception rather than a
    // linkage error; any failure records nothing.
    try {
      Method addSuppressedMethod =
          Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      addSuppressedMethod.invoke(originalThrowable, thrownFromClose);
    } catch (Exception e) {
      // If we get some exception here, it doesn't prevent the correct throwable from being thrown,
      // so just ignore it.
    }
  }
}
