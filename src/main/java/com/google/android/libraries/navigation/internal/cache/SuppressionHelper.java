package com.google.android.libraries.navigation.internal.cache;

/**
 * Attempts to use {@link Throwable#addSuppressed} if it is supported on this platform.  If it is
 * not, then it swallows the suppressed exception.
 */
public final class SuppressionHelper {

   /**
    * Uses reflection so the code also runs on platforms without addSuppressed. Any failure,
    * including a null ex, is ignored and ex2 is dropped.
    */
   public static void suppress(Throwable ex, Throwable ex2) {
      try {
        Throwable.class
            .getDeclaredMethod("addSuppressed", Throwable.class)
            .invoke(ex, ex2);
      } catch (Exception e2) {
        // Silently ignore if it's not supported.
      }
  }
}
