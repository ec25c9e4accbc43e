package com.google.android.libraries.navigation.internal.tileprep;

/**
 * Helper class for calling {@link Throwable#addSuppressed(Throwable)} through reflection.
 */
public final class SuppressedExceptionHelper {

  /**
   * Adds a suppressed exception to a throwable by calling Throwable.addSuppressed through
   * reflection. Any failure of that call is silently swallowed.
   */
  public static void addSuppressed(Throwable t, Throwable suppressed) {
    try {
      // The method is looked up on every call; any exception, including one from a null t, is
      // swallowed and nothing is added.
      Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(t, suppressed);
      return;
    } catch (Exception e) {
      // Silently fail
    }
  }
}
