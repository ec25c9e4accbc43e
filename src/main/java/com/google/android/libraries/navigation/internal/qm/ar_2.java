/*
 * Builds a bz_2 from twenty-one suppliers. The public static a(...) passes them to the private
 * constructor, which stores each one in the field of the same position, a through u. When a() is
 * called, b() turns each field into an argument for the private static a(...). Seventeen fields
 * are read with a(), e, n and o go through d_2.a, and h is passed as the field itself. That static
 * a forwards all twenty-one values to ad_2.a in the same order and returns the ad_2.a result after
 * k_2.b. No supplier is read at construction time.
 */
package com.google.android.libraries.navigation.internal.qm;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.ay_2;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.messages3.bx_2;
import com.google.android.libraries.navigation.internal.messages6.bt_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.cache.bi_2;
import com.google.android.libraries.navigation.internal.cache.bz_2;

import java.util.Map;

public final class ar_2 implements g_2 {
   /**
    * Fields a to u hold the constructor arguments one to one, in declaration order. b() relies on
    * that order to match each field with its parameter of the static a(...).
    */
   private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<ay_2> b;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rr.a_2> c;
   /**
    * d's supplier yields an as_2 of a map from afj.u_2 keys to aig.a_2 values of pe.f. b() reads
    * it with a() and passes the as_2 on without looking into the map.
    */
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Map<com.google.android.libraries.navigation.internal.afj.u_2, com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.pe.f>>>> d;
   /**
    * e is never read with a(). b() hands the field to d_2.a, and that result fills overlayStore,
    * which is typed aig.a_2.
    */
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.h<com.google.android.libraries.navigation.internal.afj.r_2, com.google.android.libraries.navigation.internal.afj.z_2>> e;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hh.c_2> f;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.d_2> g;
   /**
    * h is the only field passed on unread. The static a(...) takes sourceProvider typed as
    * ajg.a_2, so b() gives it this.h, and ad_2.a receives the supplier rather than a pj.q_2 value.
    */
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> h;
   /**
    * i yields a Runnable that b() passes along to ad_2.a; nothing in this class runs it.
    */
   private final com.google.android.libraries.navigation.internal.ajg.a_2<Runnable> i;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> j;
   /**
    * k and l share the type ajg.a_2<bf_2>, so the compiler cannot catch a swap between them. k
    * fills primaryExecutor and l fills secondaryExecutor.
    */
   private final com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> k;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> l;
   /**
    * m yields a cc_2 of Boolean, which is passed on as the cc_2 itself, not turned into a Boolean
    * here.
    */
   private final com.google.android.libraries.navigation.internal.ajg.a_2<cc_2<Boolean>> m;
   /**
    * n and o, like e, reach the static a(...) through d_2.a rather than a(), matching their
    * aig.a_2 parameter types animator and listenerRegistry.
    */
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> n;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hv.a_2> o;
   /**
    * p through u are each read once per a() call with a() and passed straight through in order.
    */
   private final com.google.android.libraries.navigation.internal.ajg.a_2<bi_2> p;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aee.w_2> q;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aee.r_2> r;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<bx_2> s;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<bt_2> t;
   private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.x_2> u;

   /**
    * Private; no argument is checked, so a null argument is stored as given.
    */
   private ar_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> context,
      com.google.android.libraries.navigation.internal.ajg.a_2<ay_2> mapConfig,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rr.a_2> routeCache,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Map<com.google.android.libraries.navigation.internal.afj.u_2, com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.pe.f>>>> viewSuppliers,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.h<com.google.android.libraries.navigation.internal.afj.r_2, com.google.android.libraries.navigation.internal.afj.z_2>> overlayStore,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hh.c_2> handlerSupplier,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.d_2> dispatcher,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> sourceProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Runnable> runnableProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> session,
      com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> primaryExecutor,
      com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> secondaryExecutor,
      com.google.android.libraries.navigation.internal.ajg.a_2<cc_2<Boolean>> flagSupplier,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> animator,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hv.a_2> listenerRegistry,
      com.google.android.libraries.navigation.internal.ajg.a_2<bi_2> bitmapProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aee.w_2> markerStore,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aee.r_2> labelStore,
      com.google.android.libraries.navigation.internal.ajg.a_2<bx_2> tileStore,
      com.google.android.libraries.navigation.internal.ajg.a_2<bt_2> styleStore,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.x_2> trafficStore
   ) {
      this.a = context;
      this.b = mapConfig;
      this.c = routeCache;
      this.d = viewSuppliers;
      this.e = overlayStore;
      this.f = handlerSupplier;
      this.g = dispatcher;
      this.h = sourceProvider;
      this.i = runnableProvider;
      this.j = session;
      this.k = primaryExecutor;
      this.l = secondaryExecutor;
      this.m = flagSupplier;
      this.n = animator;
      this.o = listenerRegistry;
      this.p = bitmapProvider;
      this.q = markerStore;
      this.r = labelStore;
      this.s = tileStore;
      this.t = styleStore;
      this.u = trafficStore;
   }

   /**
    * Public factory and the only way to get an instance. It forwards all twenty-one arguments to
    * the constructor unchanged and in the same order.
    */
   public static ar_2 a(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> context,
      com.google.android.libraries.navigation.internal.ajg.a_2<ay_2> mapConfig,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.rr.a_2> routeCache,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<Map<com.google.android.libraries.navigation.internal.afj.u_2, com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.pe.f>>>> viewSuppliers,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.h<com.google.android.libraries.navigation.internal.afj.r_2, com.google.android.libraries.navigation.internal.afj.z_2>> overlayStore,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hh.c_2> handlerSupplier,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.d_2> dispatcher,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> sourceProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Runnable> runnableProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.ob.a_2> session,
      com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> primaryExecutor,
      com.google.android.libraries.navigation.internal.ajg.a_2<bf_2> secondaryExecutor,
      com.google.android.libraries.navigation.internal.ajg.a_2<cc_2<Boolean>> flagSupplier,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> animator,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hv.a_2> listenerRegistry,
      com.google.android.libraries.navigation.internal.ajg.a_2<bi_2> bitmapProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aee.w_2> markerStore,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aee.r_2> labelStore,
      com.google.android.libraries.navigation.internal.ajg.a_2<bx_2> tileStore,
      com.google.android.libraries.navigation.internal.ajg.a_2<bt_2> styleStore,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.x_2> trafficStore
   ) {
      // The order here must match the constructor's parameter list. Several neighbouring
      // parameters share a type, such as primaryExecutor and secondaryExecutor, so a reordering
      // could compile and still wire the wrong supplier.
      return new ar_2(
         context,
         mapConfig,
         routeCache,
         viewSuppliers,
         overlayStore,
         handlerSupplier,
         dispatcher,
         sourceProvider,
         runnableProvider,
         session,
         primaryExecutor,
         secondaryExecutor,
         flagSupplier,
         animator,
         listenerRegistry,
         bitmapProvider,
         markerStore,
         labelStore,
         tileStore,
         styleStore,
         trafficStore
      );
   }

   /**
    * Overload of a that takes resolved values, except overlayStore, animator and listenerRegistry,
    * which are typed aig.a_2, and sourceProvider, which is typed ajg.a_2. It adds no logic beyond
    * forwarding to ad_2.a and returning the result after k_2.b.
    */
   private static bz_2 a(
      Context context,
      ay_2 mapConfig,
      com.google.android.libraries.navigation.internal.rr.a_2 routeCache,
      com.google.android.libraries.navigation.internal.aak.as_2<Map<com.google.android.libraries.navigation.internal.afj.u_2, com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.pe.f>>> viewSuppliers,
      com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.h<com.google.android.libraries.navigation.internal.afj.r_2, com.google.android.libraries.navigation.internal.afj.z_2>> overlayStore,
      com.google.android.libraries.navigation.internal.hh.c_2 handlerSupplier,
      com.google.android.libraries.navigation.internal.lv.d_2 dispatcher,
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.pj.q_2> sourceProvider,
      Runnable runnable,
      com.google.android.libraries.navigation.internal.ob.a_2 session,
      bf_2 primaryExecutor,
      bf_2 secondaryExecutor,
      cc_2<Boolean> flagSupplier,
      com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.je.d_2> animator,
      com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.hv.a_2> listenerRegistry,
      bi_2 bitmapProvider,
      com.google.android.libraries.navigation.internal.aee.w_2 markerStore,
      com.google.android.libraries.navigation.internal.aee.r_2 labelStore,
      bx_2 tileStore,
      bt_2 styleStore,
      com.google.android.libraries.navigation.internal.hy.x_2 trafficStore
   ) {
      // Arguments go to ad_2.a in the same order as this method's parameters. Whatever k_2.b
      // returns for the ad_2.a result is the bz_2 returned here.
      return com.google.android.libraries.navigation.internal.aih.k_2.b(
         ad_2.a(
            context,
            mapConfig,
            routeCache,
            viewSuppliers,
            overlayStore,
            handlerSupplier,
            dispatcher,
            sourceProvider,
            runnable,
            session,
            primaryExecutor,
            secondaryExecutor,
            flagSupplier,
            animator,
            listenerRegistry,
            bitmapProvider,
            markerStore,
            labelStore,
            tileStore,
            styleStore,
            trafficStore
         )
      );
   }

   /**
    * Implements g_2's no-argument a() by returning b()'s bz_2 as an Object.
    */
   @Override
   public final Object a() {
      return this.b();
   }

   /**
    * Builds one bz_2 per call. This class keeps no result, so repeated a() calls each read the
    * suppliers again and call ad_2.a again.
    */
   private final bz_2 b() {
      // For the executors, this.k.a() fills the eleventh parameter, primaryExecutor, and
      // this.l.a() fills the twelfth, secondaryExecutor. Of the twenty-one arguments, seventeen
      // come from a(), three come from d_2.a (fields e, n and o), and one, this.h, is the field
      // itself.
      return a(
         this.a.a(),
         this.b.a(),
         this.c.a(),
         this.d.a(),
         com.google.android.libraries.navigation.internal.aih.d_2.a(this.e),
         this.f.a(),
         this.g.a(),
         this.h,
         this.i.a(),
         this.j.a(),
         this.k.a(),
         this.l.a(),
         this.m.a(),
         com.google.android.libraries.navigation.internal.aih.d_2.a(this.n),
         com.google.android.libraries.navigation.internal.aih.d_2.a(this.o),
         this.p.a(),
         this.q.a(),
         this.r.a(),
         this.s.a(),
         this.t.a(),
         this.u.a()
      );
   }
}
