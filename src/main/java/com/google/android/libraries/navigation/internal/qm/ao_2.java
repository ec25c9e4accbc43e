/*
 * Wraps one supplier of cn_2. On each a() call it hands that supplier itself to ad_2.a, not a
 * value read from it, and returns the pz.f result after k_2.b.
 */
package com.google.android.libraries.navigation.internal.qm;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.spatialindex.cn_2;

public final class ao_2 implements g_2 {
   private final com.google.android.libraries.navigation.internal.ajg.a_2<cn_2> a;

   private ao_2(com.google.android.libraries.navigation.internal.ajg.a_2<cn_2> source) {
      this.a = source;
   }

   /**
    * Only way to create an instance, since the constructor is private.
    */
   public static ao_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<cn_2> source) {
      return new ao_2(source);
   }

   @Override
   public final Object a() {
      return b(this.a);
   }

   private static com.google.android.libraries.navigation.internal.pz.f b(com.google.android.libraries.navigation.internal.ajg.a_2<cn_2> source) {
      return com.google.android.libraries.navigation.internal.aih.k_2.b(ad_2.a(source));
   }
}
