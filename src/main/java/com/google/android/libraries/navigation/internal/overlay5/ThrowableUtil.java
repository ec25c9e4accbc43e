/*
 * Attaches one throwable as suppressed on another by calling Throwable.addSuppressed reflectively,
 * ignoring any exception from the lookup or the call.
 */
package com.google.android.libraries.navigation.internal.overlay5;

public final class ThrowableUtil {
  public static void addSuppressed(Throwable original, Throwable suppressed) {
    try {
      Throwable.class
          .getDeclaredMethod("addSuppressed", Throwable.class)
          .invoke(original, suppressed);
    } catch (Exception ignored) {
    }
  }
}
