/*
 * Builds an rq.aa_2 from nine suppliers, each held in an ajg.a_2 field. The constructor is
 * private, so the public static a(...) is the only way to get an instance, and it stores each
 * supplier unchanged. When a() is called, b() turns the fields into arguments in a fixed order. It
 * then hands them to the private static a(...), which forwards them to ad_2.a and passes the
 * outcome through k_2.b. Nothing is read at construction, so each a() call reaches ad_2.a again.
 * Five suppliers are read with a(), and the other four are handed to d_2.a.
 */
package com.google.android.libraries.navigation.internal.qm;

import android.content.Context;

import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.messages6.gs_2;
import com.google.android.libraries.navigation.internal.aih.g_2;

public final class an implements g_2 {
   /**
    * Fields a through i keep the constructor's arguments in parameter order, and b() depends on
    * that order to put each one in the right parameter of the static a(...).
    */
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> a;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> b;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rt.f> c;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.rt.d_2>> d;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.d_2> e;
   /**
    * f and g have identical types, so only their position in b()'s call tells them apart: f fills
    * the executor slot and g the uiExecutor slot. Swapping them would still compile.
    */
   private final com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> f;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> g;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rr.a_2> h;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<gs_2> i;

   /**
    * Private, so instances come only from the static factory a(...). No argument is checked for
    * null here; each one is stored as given.
    */
   private an(
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> settings,
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> context,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rt.f> tileCache,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.rt.d_2>> listeners,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.d_2> registry,
      com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> executor,
      com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> uiExecutor,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rr.a_2> store,
      com.google.android.libraries.navigation.internal.ajg.a_2<gs_2> clock
   ) {
      this.a = settings;
      this.b = context;
      this.c = tileCache;
      this.d = listeners;
      this.e = registry;
      this.f = executor;
      this.g = uiExecutor;
      this.h = store;
      this.i = clock;
   }

   /**
    * Public factory that only calls the constructor with the same nine arguments in the same
    * order.
    */
   public static an a(
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> settings,
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> context,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rt.f> tileCache,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.rt.d_2>> listeners,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.d_2> registry,
      com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> executor,
      com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> uiExecutor,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rr.a_2> store,
      com.google.android.libraries.navigation.internal.ajg.a_2<gs_2> clock
   ) {
      return new an(settings, context, tileCache, listeners, registry, executor, uiExecutor, store, clock);
   }

   /**
    * Overload of a that takes resolved values, except tileCache, listeners, registry and store,
    * which arrive typed as aig.a_2. It adds nothing beyond forwarding to ad_2.a and returning the
    * result after k_2.b.
    */
   private static com.google.android.libraries.navigation.internal.rq.aa_2 a(
      com.google.android.libraries.navigation.internal.ob.a_2 settings,
      Context context,
      com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.rt.f> tileCache,
      com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.rt.d_2>> listeners,
      com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.lv.d_2> registry,
      bf_2 executor,
      bf_2 uiExecutor,
      com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.rr.a_2> store,
      gs_2 clock
   ) {
      // Argument order must match ad_2.a's parameter list. The two bf_2 arguments, executor and
      // uiExecutor, would compile in either order, so a swap here would not be caught.
      return com.google.android.libraries.navigation.internal.aih.k_2.b(
         ad_2.a(settings, context, tileCache, listeners, registry, executor, uiExecutor, store, clock)
      );
   }

   /**
    * Implements g_2's no-argument a() by returning the rq.aa_2 built by b(), typed as Object.
    */
   @Override
   public final Object a() {
      return this.b();
   }

   private final com.google.android.libraries.navigation.internal.rq.aa_2 b() {
      // Fields a, b, f, g and i are read with a(). Fields c, d, e and h are passed as fields to
      // d_2.a instead, which is how they reach the aig.a_2 parameters. For example, this.f.a()
      // supplies executor and this.g.a() supplies uiExecutor.
      return a(
         this.a.a(),
         this.b.a(),
         com.google.android.libraries.navigation.internal.aih.d_2.a(this.c),
         com.google.android.libraries.navigation.internal.aih.d_2.a(this.d),
         com.google.android.libraries.navigation.internal.aih.d_2.a(this.e),
         this.f.a(),
         this.g.a(),
         com.google.android.libraries.navigation.internal.aih.d_2.a(this.h),
         this.i.a()
      );
   }
}
