/*
 * Makes the same reflective addSuppressed call as ThrowableSuppressor: it looks up the method
 * declared on Throwable with one Throwable parameter and invokes it on the first argument, passing
 * the second.
 */
package com.google.android.libraries.navigation.internal.routing4;

import java.lang.reflect.Method;

public final class ThrowableSuppressorUtil {
   // Calls Throwable.addSuppressed reflectively; any failure is ignored.
   public static void addSuppressedSafely(Throwable throwable, Throwable suppressed) {
      try {
         Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
         Object[] args = new Object[1];
         args[0] = suppressed;
         method.invoke(throwable, args);
      } catch (Exception ignored) {
      }

   }
}
