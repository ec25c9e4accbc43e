/*
 * Each time a() is called, creates a new rp.a_2 with its no-argument constructor and returns it
 * after passing it through k_2.b.
 */
package com.google.android.libraries.navigation.internal.qm;

import com.google.android.libraries.navigation.internal.aih.g_2;

public final class aq_2 implements g_2 {
   private static com.google.android.libraries.navigation.internal.rp.a_2 b() {
      return com.google.android.libraries.navigation.internal.aih.k_2.b(new com.google.android.libraries.navigation.internal.rp.a_2());
   }

   @Override
   public final Object a() {
      return b();
   }
}
