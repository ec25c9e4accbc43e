package com.google.android.libraries.navigation.internal.tileprep;

/**
 * A utility class that adds suppressed exceptions through reflection.
 */
public final class SuppressedExceptionUtil {

  public SuppressedExceptionUtil() {
  }

  public static void addSuppressed(Throwable throwable, Throwable suppressed) {
    try {
      // Same reflective call as SuppressedExceptionHelper; any exception is swallowed and nothing
      // is added.
      Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, suppressed);
      return;
    } catch (Exception e) {
      // Silently do nothing
    }
  }
}
