/*
 * Wraps one supplier of pj.q_2. On each a() call it gives that supplier itself to ad_2.b, not a
 * value read from it, and returns the cn_2 result after k_2.b. It calls ad_2.b where ao_2 calls
 * ad_2.a.
 */
package com.google.android.libraries.navigation.internal.qm;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.spatialindex.cn_2;

public final class as_2 implements g_2 {
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> a;

   private as_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> source) {
      this.a = source;
   }

   /**
    * The constructor is private, so instances come only from this factory.
    */
   public static as_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> source) {
      return new as_2(source);
   }

   @Override
   public final Object a() {
      return b(this.a);
   }

   private static cn_2 b(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> source) {
      return com.google.android.libraries.navigation.internal.aih.k_2.b(ad_2.b(source));
   }
}
