package com.google.android.libraries.navigation.internal.viewmodel;

/** Sets the suppressor on the other throwable or does nothing where unavailable. */
public final class ThrowableUtil {
  /** Calls {@code addSuppressed} reflectively, ignoring any failure. */
  public static void addSuppressed(Throwable self, Throwable other) {
    try {
      // Looked up reflectively, and any lookup or invocation failure is caught and dropped,
      // leaving self unchanged.
      Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(self, other);
    } catch (Exception unavailable) {
      // Not available; ignored.
    }
  }
}
