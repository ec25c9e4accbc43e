package com.google.android.libraries.navigation.internal.overlays;

/**
 * Calls {@link Throwable#addSuppressed(Throwable)} reflectively and silently ignores any failure.
 */
public final class ThrowableUtil {

  public static void addSuppressed(Throwable t, Throwable suppressed) {
    try {
      // Lookup and invoke go through reflection; any exception, including a missing method, is
      // swallowed and the suppressed throwable is dropped.
      Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(t, suppressed);
    } catch (Exception ignored) {
      // ignored
    }
  }
}
