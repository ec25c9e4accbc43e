package com.google.android.libraries.navigation.internal.viewmodel;

/**
 * Helpers for throwables.
 */
public final class Throwables {

  /** Adds {@code thrown} to the suppressed exceptions of {@code main} through reflection. */
  public static void addSuppressedSafely(Throwable main, Throwable thrown) {
    try {
      // Looked up reflectively so the call does not fail to link where addSuppressed is absent.
      Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(main, thrown);
    } catch (Exception e) {
      // Ignored when the method is unavailable or fails.
    }
  }
}
