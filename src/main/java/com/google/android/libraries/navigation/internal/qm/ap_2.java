/*
 * Builds a pj.q_2 from three suppliers, each holding an aak.as_2 of a different pj type (q_2, p_2,
 * s_2). The factory a(...) stores them. On each a() call, b() reads all three with a() and hands
 * the resulting as_2 values to ad_2.a in q, p, s order. The result of ad_2.a then goes through
 * k_2.b. pj.q_2 is both the result type and the type inside the first supplier. It is also the
 * type that as_2 and ar_2 take a supplier of.
 */
package com.google.android.libraries.navigation.internal.qm;

import com.google.android.libraries.navigation.internal.aih.g_2;

public final class ap_2 implements g_2 {
   /**
    * Fields a, b and c line up with qSource, pSource and sSource. Their generic types differ, so a
    * mix-up between them in b() would fail to compile.
    */
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.pj.q_2>> a;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.pj.p_2>> b;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.pj.s_2>> c;

   private ap_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.pj.q_2>> qSource,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.pj.p_2>> pSource,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.pj.s_2>> sSource
   ) {
      this.a = qSource;
      this.b = pSource;
      this.c = sSource;
   }

   /**
    * Static overload that takes the three resolved as_2 values and forwards them unchanged and in
    * the same order to ad_2.a.
    */
   private static com.google.android.libraries.navigation.internal.pj.q_2 a(
      com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.pj.q_2> qSource,
      com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.pj.p_2> pSource,
      com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.pj.s_2> sSource
   ) {
      return com.google.android.libraries.navigation.internal.aih.k_2.b(ad_2.a(qSource, pSource, sSource));
   }

   /**
    * Public factory and, with the constructor private, the only way to create an instance.
    */
   public static ap_2 a(
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.pj.q_2>> qSource,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.pj.p_2>> pSource,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.pj.s_2>> sSource
   ) {
      return new ap_2(qSource, pSource, sSource);
   }

   @Override
   public final Object a() {
      return this.b();
   }

   /**
    * Reads each of the three suppliers once per call, so every a() call passes newly read values
    * to ad_2.a.
    */
   private final com.google.android.libraries.navigation.internal.pj.q_2 b() {
      return a(this.a.a(), this.b.a(), this.c.a());
   }
}
