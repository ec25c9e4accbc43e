/*
 * Attaches one throwable to another as suppressed via reflection, ignoring any failure of lookup
 * or call.
 */
package com.google.android.libraries.navigation.internal.labels;

public final class ThrowableHelper {
   public static void addSuppressed(Throwable th, Throwable th2) {
      // Called reflectively; any failure is ignored.
      try {
         Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
      } catch (Exception e) {
      }
   }
}
