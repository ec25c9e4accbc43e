/*
 * Turns named bg_2 thread keys into the executors handed out by this package, keeping no state of
 * its own. Most methods pass an aig.a_2<be_2> and an ob.a_2 to jo.u_2.a for one key and feed the
 * result to bi_2.a to return a bf_2, while m and n return the jo.u_2.a result as is. a(be_2) and
 * a(aig.a_2) read be_2.b directly, a(js.a_2) builds a new scheduled executor, and a(bf_2, ...)
 * finds a Looper. The classes n_2, q_2, r_2, t_2 and u_2 through z_2 each forward to one method
 * here.
 */
package com.google.android.libraries.navigation.internal.jp;

import android.os.Looper;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.abn.bi_2;
import com.google.android.libraries.navigation.internal.jo.an;
import com.google.android.libraries.navigation.internal.jo.be_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Provides the executors used by the threading model.
 */
public class l_2 {

  /**
   * When lane1 is of type an, its c field is returned before threads is touched, so no be_2 is
   * requested. For any other lane, lane1 is used only in the type test, and the looper comes from
   * the LOCATION_SENSORS executor of the be_2 that threads yields.
   */
  static Looper a(
      bf_2 lane1, com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads) {
    Executor laneExec;
    // A looper-backed lane hands out its own looper; otherwise the LOCATION_SENSORS executor's
    // looper is used.
    if (lane1 instanceof an) {
      return ((an) lane1).c;
    } else {
      laneExec = threads.a().b(bg_2.LOCATION_SENSORS);
      // Guards the cast at the return, which needs an ag_2 because getLooper() is only reachable
      // through that type; the message includes the executor actually found.
      av_2.b(
          laneExec instanceof com.google.android.libraries.navigation.internal.jo.ag_2,
          "LOCATION_SENSORS Executor must provide a Looper but was: %s",
          laneExec);
    }
    return ((com.google.android.libraries.navigation.internal.jo.ag_2) laneExec).getLooper();
  }

  /**
   * b through l and the two-argument a share one shape: jo.u_2.a builds the executor for a single
   * bg_2 key from threads and clock, and bi_2.a turns it into the returned bf_2. Only the key
   * differs; here it is BACKGROUND_THREADPOOL, reached from q_2.
   */
  static bf_2 b(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return bi_2.a(
        com.google.android.libraries.navigation.internal.jo.u_2.a(
            threads, bg_2.BACKGROUND_THREADPOOL, clock));
  }

  /**
   * GMM_STORAGE lane, reached from u_2.
   */
  static bf_2 c(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return bi_2.a(
        com.google.android.libraries.navigation.internal.jo.u_2.a(
            threads, bg_2.GMM_STORAGE, clock));
  }

  /**
   * LIGHTWEIGHT_THREADPOOL lane, reached from w_2; v_2 uses e below instead.
   */
  static bf_2 d(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return bi_2.a(
        com.google.android.libraries.navigation.internal.jo.u_2.a(
            threads, bg_2.LIGHTWEIGHT_THREADPOOL, clock));
  }

  /**
   * LOCATION_DISPATCHER lane, reached from v_2.
   */
  static bf_2 e(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return bi_2.a(
        com.google.android.libraries.navigation.internal.jo.u_2.a(
            threads, bg_2.LOCATION_DISPATCHER, clock));
  }

  /**
   * LOCATION_SENSORS lane, reached from x_2; the Looper lookup above reads the same key through
   * be_2.b rather than jo.u_2.a.
   */
  static bf_2 f(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return bi_2.a(
        com.google.android.libraries.navigation.internal.jo.u_2.a(
            threads, bg_2.LOCATION_SENSORS, clock));
  }

  static bf_2 g(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return bi_2.a(
        com.google.android.libraries.navigation.internal.jo.u_2.a(
            threads, bg_2.NAVIGATION_INTERNAL, clock));
  }

  static bf_2 h(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return bi_2.a(
        com.google.android.libraries.navigation.internal.jo.u_2.a(
            threads, bg_2.NETWORK_THREADPOOL, clock));
  }

  static bf_2 i(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return bi_2.a(
        com.google.android.libraries.navigation.internal.jo.u_2.a(
            threads, bg_2.ROAD_GRAPH_TILE_PREP_THREADPOOL, clock));
  }

  static bf_2 j(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return bi_2.a(
        com.google.android.libraries.navigation.internal.jo.u_2.a(
            threads, bg_2.TILE_PREP_THREADPOOL, clock));
  }

  static bf_2 k(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return bi_2.a(
        com.google.android.libraries.navigation.internal.jo.u_2.a(
            threads, bg_2.UI_THREAD, clock));
  }

  static bf_2 l(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return bi_2.a(
        com.google.android.libraries.navigation.internal.jo.u_2.a(
            threads, bg_2.MID_PRIORITY_THREADPOOL, clock));
  }

  /**
   * n_2 picks this overload: an aig.a_2 and an ob.a_2 match only this a, which gives the
   * ALERT_CONTROLLER lane.
   */
  static bf_2 a(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return bi_2.a(
        com.google.android.libraries.navigation.internal.jo.u_2.a(
            threads, bg_2.ALERT_CONTROLLER, clock));
  }

  /**
   * Ignores threads and clock. Each call creates a new single-thread scheduled executor whose
   * thread factory is a jo.ak_2 built from LABELING_THREAD and flag, so two calls give two
   * separate executors; reached from t_2.
   */
  static bf_2 a(com.google.android.libraries.navigation.internal.js.a_2 flag) {
    return bi_2.a(
        Executors.newSingleThreadScheduledExecutor(
            new com.google.android.libraries.navigation.internal.jo.ak_2(
                bg_2.LABELING_THREAD, flag)));
  }

  /**
   * Takes the be_2 itself, so the GMM_PICKER executor is looked up at once and returned without
   * bi_2.a; reached from r_2.
   */
  static Executor a(be_2 threads) {
    return threads.b(bg_2.GMM_PICKER);
  }

  /**
   * Calls threads.a() each time and returns the NETWORK_TTS_SYNTHESIS executor without passing it
   * through bi_2.a.
   */
  static Executor a(com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads) {
    return threads.a().b(bg_2.NETWORK_TTS_SYNTHESIS);
  }

  /**
   * Skips bi_2.a and widens the jo.u_2.a result to Executor; reached from y_2.
   */
  static Executor m(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return com.google.android.libraries.navigation.internal.jo.u_2.a(
        threads, bg_2.LOCATION_FRESHNESS_WAITING_THREADPOOL, clock);
  }

  /**
   * Keeps the ScheduledExecutorService type that jo.u_2.a returns, so callers can schedule delayed
   * or periodic work on the MEMORY_MONITOR executor; reached from z_2.
   */
  static ScheduledExecutorService n(
      com.google.android.libraries.navigation.internal.aig.a_2<be_2> threads,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    return com.google.android.libraries.navigation.internal.jo.u_2.a(
        threads, bg_2.MEMORY_MONITOR, clock);
  }
}
