/*
 * Attaches one throwable to another as suppressed through a reflective call to addSuppressed; any
 * exception from the lookup or the call is discarded.
 */
package com.google.android.libraries.navigation.internal.overlay5;

public final class SuppressedExceptions {
   public static void addSuppressed(Throwable outer, Throwable suppressed) {
      try {
         Throwable.class
            .getDeclaredMethod("addSuppressed", Throwable.class)
            .invoke(outer, suppressed);
      } catch (Exception ignored) {
      }

   }
}
