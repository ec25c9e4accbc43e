package com.google.android.libraries.navigation.internal.camera3;

/**
 * A simple utility class to add suppressed exceptions before Java 7.
 */
public final class ThrowableSuppressor {
  
  /** 
   * Tries to call <code>addSuppressed()</code> on Java 7 platforms.
   */
  public static void addSuppressed(Throwable thrown, Throwable resourceCloseError) {
    // Reflection lets this run where Throwable has no addSuppressed. Any failure, including the
    // lookup, is swallowed, so the caller's original exception is never replaced.
    try {
      java.lang.reflect.Method method = 
              Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
      method.invoke(thrown, resourceCloseError); // Java 7 or later
    } catch (Exception e2) {
      // Not available: ignore.
    }
  }
}
