/*
 * Builds fh_2 instances from a long, fixed list of collaborators, checking most of them for null
 * first. Two overloads of a take the same leading 46 parameters, and the 47-parameter one adds a
 * trailing dx_2 and calls a different fh_2 constructor. Each checked argument goes through the
 * private helper a(value, position, count), which either returns it unchanged or throws a
 * NullPointerException naming its 1-based position. A caller therefore learns which argument was
 * missing before any fh_2 is constructed. Arguments passed straight through without that helper
 * may be null.
 */
package com.google.android.libraries.navigation.internal.qg;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.styling.u_2;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.mapapi.m_2;
import com.google.android.libraries.navigation.internal.mapapi.t_2;
import com.google.android.libraries.navigation.internal.mapapi.v_2;
import com.google.android.libraries.navigation.internal.pj.q_2;
import com.google.android.libraries.navigation.internal.spatialindex.cn_2;
import com.google.android.libraries.navigation.internal.spatialindex.y_2;

import java.util.concurrent.Executor;

public final class gf_2 {
  /**
   * Positions follow parameter order: str is 1, resources 3, indexConfig 37, turnFilter 38,
   * supplier 39, callback 40 and mapModel 43. num is never read here because null is passed in its
   * slot. firstFlag is likewise replaced by false, while secondFlag and thirdFlag are forwarded as
   * given.
   */
  public static fh_2 a(String str, Integer num, Resources resources, y_2 spatialIndex, m_2 statusBarComponent, Context context, com.google.android.libraries.navigation.internal.qk.x_2 indoorTileManager, u_2 mapType2, a_2<com.google.android.libraries.geo.mapcore.renderer.ay_2> dataProvider, v_2 scheduler, a_2<com.google.android.libraries.navigation.internal.rm.w_2> dataProvider2, a_2<com.google.android.libraries.navigation.internal.pe.d_2> dataProvider3, com.google.android.libraries.navigation.internal.qw.j_2 overlayManager, Context context2, com.google.android.libraries.navigation.internal.hh.c_2 memoryManager, com.google.android.libraries.navigation.internal.lv.d_2 metricsSession, q_2 timeProvider, com.google.android.libraries.navigation.internal.ob.a_2 coreComponent, com.google.android.libraries.navigation.internal.hy.u_2 receiver, com.google.android.libraries.navigation.internal.ox.b_2 viewComponent, com.google.android.libraries.navigation.internal.qa.h stateHolder, com.google.android.libraries.navigation.internal.hl.b_2 eventBus, com.google.android.libraries.navigation.internal.lq.a_2 tracker, com.google.android.libraries.navigation.internal.qz.b_2 sink, com.google.android.libraries.navigation.internal.je.d_2 clientSettings, com.google.android.libraries.navigation.internal.et.c_2 configuration, com.google.android.libraries.navigation.internal.rt.f mapView2, com.google.android.libraries.navigation.internal.rv.a_2 serialExecutor, com.google.android.libraries.navigation.internal.jh.n_2 providerConfig, com.google.android.libraries.navigation.internal.abn.bf_2 listeningExecutor, com.google.android.libraries.navigation.internal.abn.bf_2 listeningExecutor2, Executor executor, Executor executor2, com.google.android.libraries.navigation.internal.abn.bf_2 listeningExecutor3, com.google.android.libraries.navigation.internal.rq.bz_2 cache, com.google.android.libraries.navigation.internal.pz.f defaultTileSelectorFactory, cn_2 indexConfig, com.google.android.libraries.navigation.internal.qe.i_2 turnFilter, cc_2<Boolean> supplier, com.google.android.libraries.navigation.internal.pe.u_2 callback, t_2 visibilityPolicy, com.google.android.libraries.navigation.internal.rx.a_2 gestureHandler, com.google.android.libraries.geo.mapcore.api.model.ay_2 mapModel, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
    // turnFilter and callback skip the null check, so besides the null in num's slot they are the
    // only object arguments that may reach fh_2 as null. Every other object argument is checked
    // with count 46, so a null context yields a message ending "Argument 6 of 46".
    return new fh_2(a(str, 1, 46), null, a(resources, 3, 46), a(spatialIndex, 4, 46), a(statusBarComponent, 5, 46), a(context, 6, 46), a(indoorTileManager, 7, 46), a(mapType2, 8, 46), a(dataProvider, 9, 46), a(scheduler, 10, 46), a(dataProvider2, 11, 46), a(dataProvider3, 12, 46), a(overlayManager, 13, 46), a(context2, 14, 46), a(memoryManager, 15, 46), a(metricsSession, 16, 46), a(timeProvider, 17, 46), a(coreComponent, 18, 46), a(receiver, 19, 46), a(viewComponent, 20, 46), a(stateHolder, 21, 46), a(eventBus, 22, 46), a(tracker, 23, 46), a(sink, 24, 46), a(clientSettings, 25, 46), a(configuration, 26, 46), a(mapView2, 27, 46), a(serialExecutor, 28, 46), a(providerConfig, 29, 46), a(listeningExecutor, 30, 46), a(listeningExecutor2, 31, 46), a(executor, 32, 46), a(executor2, 33, 46), a(listeningExecutor3, 34, 46), a(cache, 35, 46), a(defaultTileSelectorFactory, 36, 46), a(indexConfig, 37, 46), turnFilter, a(supplier, 39, 46), callback, a(visibilityPolicy, 41, 46), a(gestureHandler, 42, 46), a(mapModel, 43, 46), false, secondFlag, thirdFlag);
  }

  /**
   * Unlike the overload above, num is forwarded as given, without a null check. All three boolean
   * flags are replaced by false in the call below, so firstFlag, secondFlag and thirdFlag have no
   * effect on the result.
   */
  public static fh_2 a(String str, Integer num, Resources resources, y_2 spatialIndex, m_2 statusBarComponent, Context context, com.google.android.libraries.navigation.internal.qk.x_2 indoorTileManager, u_2 mapType2, a_2<com.google.android.libraries.geo.mapcore.renderer.ay_2> dataProvider, v_2 scheduler, a_2<com.google.android.libraries.navigation.internal.rm.w_2> dataProvider2, a_2<com.google.android.libraries.navigation.internal.pe.d_2> dataProvider3, com.google.android.libraries.navigation.internal.qw.j_2 overlayManager, Context context2, com.google.android.libraries.navigation.internal.hh.c_2 memoryManager, com.google.android.libraries.navigation.internal.lv.d_2 metricsSession, q_2 timeProvider, com.google.android.libraries.navigation.internal.ob.a_2 coreComponent, com.google.android.libraries.navigation.internal.hy.u_2 receiver, com.google.android.libraries.navigation.internal.ox.b_2 viewComponent, com.google.android.libraries.navigation.internal.qa.h stateHolder, com.google.android.libraries.navigation.internal.hl.b_2 eventBus, com.google.android.libraries.navigation.internal.lq.a_2 tracker, com.google.android.libraries.navigation.internal.qz.b_2 sink, com.google.android.libraries.navigation.internal.je.d_2 clientSettings, com.google.android.libraries.navigation.internal.et.c_2 configuration, com.google.android.libraries.navigation.internal.rt.f mapView2, com.google.android.libraries.navigation.internal.rv.a_2 serialExecutor, com.google.android.libraries.navigation.internal.jh.n_2 providerConfig, com.google.android.libraries.navigation.internal.abn.bf_2 listeningExecutor, com.google.android.libraries.navigation.internal.abn.bf_2 listeningExecutor2, Executor executor, Executor executor2, com.google.android.libraries.navigation.internal.abn.bf_2 listeningExecutor3, com.google.android.libraries.navigation.internal.rq.bz_2 cache, com.google.android.libraries.navigation.internal.pz.f defaultTileSelectorFactory, cn_2 indexConfig, com.google.android.libraries.navigation.internal.qe.i_2 turnFilter, cc_2<Boolean> supplier, com.google.android.libraries.navigation.internal.pe.u_2 callback, t_2 visibilityPolicy, com.google.android.libraries.navigation.internal.rx.a_2 gestureHandler, com.google.android.libraries.geo.mapcore.api.model.ay_2 mapModel, boolean firstFlag, boolean secondFlag, boolean thirdFlag, dx_2 extraOptions) {
    // Checks use count 47 and the same positions as the other overload, so a null visibilityPolicy
    // reports "Argument 41 of 47". num, turnFilter, callback and extraOptions are passed through
    // unchecked.
    return new fh_2(a(str, 1, 47), num, a(resources, 3, 47), a(spatialIndex, 4, 47), a(statusBarComponent, 5, 47), a(context, 6, 47), a(indoorTileManager, 7, 47), a(mapType2, 8, 47), a(dataProvider, 9, 47), a(scheduler, 10, 47), a(dataProvider2, 11, 47), a(dataProvider3, 12, 47), a(overlayManager, 13, 47), a(context2, 14, 47), a(memoryManager, 15, 47), a(metricsSession, 16, 47), a(timeProvider, 17, 47), a(coreComponent, 18, 47), a(receiver, 19, 47), a(viewComponent, 20, 47), a(stateHolder, 21, 47), a(eventBus, 22, 47), a(tracker, 23, 47), a(sink, 24, 47), a(clientSettings, 25, 47), a(configuration, 26, 47), a(mapView2, 27, 47), a(serialExecutor, 28, 47), a(providerConfig, 29, 47), a(listeningExecutor, 30, 47), a(listeningExecutor2, 31, 47), a(executor, 32, 47), a(executor2, 33, 47), a(listeningExecutor3, 34, 47), a(cache, 35, 47), a(defaultTileSelectorFactory, 36, 47), a(indexConfig, 37, 47), turnFilter, a(supplier, 39, 47), callback, a(visibilityPolicy, 41, 47), a(gestureHandler, 42, 47), a(mapModel, 43, 47), false, false, false, extraOptions);
  }

  /**
   * Null guard shared by both factory methods. position and argumentCount only feed the exception
   * message. On non-null input the same reference comes back with no other effect, which lets each
   * check sit inline inside the constructor call.
   */
  private static <T> T a(T value, int position, int argumentCount) {
    if (value != null) {
      return value;
    }
    // Java evaluates constructor arguments left to right, so the first null among the checked
    // arguments in parameter order is the one reported, and fh_2 is never constructed.
    throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument " + position + " of " + argumentCount);
  }
}
