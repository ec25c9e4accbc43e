/*
 * Records one throwable as suppressed by another by looking up Throwable.addSuppressed and
 * invoking it reflectively; any Exception from the lookup or the call is swallowed, and nothing is
 * recorded then.
 */
package com.google.android.libraries.navigation.internal.qg;

import java.lang.reflect.Method;

public final class gq {
   public static void a(Throwable primary, Throwable suppressed) {
      try {
         Method addSuppressed = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
         Object[] arguments = new Object[1];
         arguments[0] = suppressed;
         addSuppressed.invoke(primary, arguments);
      } catch (Exception ignored) {
         // Suppression is best effort.
      }

   }
}
