/*
 * Supplies a Runnable made from a ki.a_2. a() reads the provider, and the static a(listener)
 * passes that value to r_2.a and the result through k_2.b.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

public final class w_2 implements g_2 {
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ki.a_2> a;

   private w_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ki.a_2> listenerProvider) {
      this.a = listenerProvider;
   }

   public static w_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ki.a_2> listenerProvider) {
      return new w_2(listenerProvider);
   }

   /**
    * Overloads the factory a by parameter type: this one yields the Runnable, the other creates a
    * w_2.
    */
   public static Runnable a(com.google.android.libraries.navigation.internal.ki.a_2 listener) {
      return k_2.b(r_2.a(listener));
   }

   @Override
   public final Object a() {
      return this.b();
   }

   private final Runnable b() {
      return a(this.a.a());
   }
}
