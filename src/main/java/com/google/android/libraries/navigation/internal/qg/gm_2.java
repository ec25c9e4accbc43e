/*
 * Attaches suppressed to throwable through Throwable.addSuppressed, which is looked up
 * reflectively.
 */
package com.google.android.libraries.navigation.internal.qg;

import java.lang.reflect.Method;

public final class gm_2 {
   /**
    * A null throwable or a missing method ends as a caught exception and leaves throwable
    * unchanged.
    */
   public static void a(Throwable throwable, Throwable suppressed) {
      try {
         // Looked up reflectively; any failure is silently ignored.
         Method method = Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class});
         Object[] arguments = new Object[]{suppressed};
         method.invoke(throwable, arguments);
      } catch (Exception ignored) {
      }
   }
}
