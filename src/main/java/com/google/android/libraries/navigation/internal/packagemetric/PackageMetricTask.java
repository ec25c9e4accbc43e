/*
 * Gathers the app's package storage sizes and hands them, as a metric message, to a delegate built
 * in the constructor. The work starts in f(Activity), which passes this task to lifecycle.b and
 * then schedules sendMetric on the executor; c() passes the task to lifecycle.a. sendMetric runs
 * its gate checks, reads PackageStats, converts them with buildStatsProto, may add criteria data
 * from the SendPolicy, records the send time in timeStore and sends. The last-send key written
 * there is the one isSentRecently reads.
 */
package com.google.android.libraries.navigation.internal.packagemetric;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageStats;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.abn.ax_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.tracing2.ah_2;
import com.google.android.libraries.navigation.internal.providers.bd_2;
import com.google.android.libraries.navigation.internal.xt.v_2;
import com.google.android.libraries.navigation.internal.packagemetric.h;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** The task for collecting package stats. */
final class PackageMetricTask extends PackageMetricBase
    implements com.google.android.libraries.navigation.internal.xn.b_2, v_2 {

  private static final com.google.android.libraries.navigation.internal.aao.g_2 logger = com.google.android.libraries.navigation.internal.aao.g_2.a(
      "com/google/android/libraries/navigation/internal/yc/s");

  /**
   * Twelve hours, or 12 × 3,600,000 = 43,200,000 ms. Passed to timeStore with the last-send key to
   * decide whether a new send is skipped.
   */
  private static final long SEND_INTERVAL_MS = TimeUnit.HOURS.toMillis(12);

  private final Context context;
  private final com.google.android.libraries.navigation.internal.xn.a_2 lifecycle;
  private final com.google.android.libraries.navigation.internal.xt.o_2 delegate;
  private final Executor executor;
  private final com.google.android.libraries.navigation.internal.aig.a_2<SendPolicy> policyProvider;
  /**
   * Read by isSentRecently and written by sendMetric under the same key string, so the two strings
   * must stay equal.
   */
  private final com.google.android.libraries.navigation.internal.yh.c_2 timeStore;

  PackageMetricTask(com.google.android.libraries.navigation.internal.xt.t_2 factory, Context context,
                    com.google.android.libraries.navigation.internal.xn.a_2 lifecycle,
                    Executor executor,
                    com.google.android.libraries.navigation.internal.aig.a_2<SendPolicy> policyProvider,
                    com.google.android.libraries.navigation.internal.yh.c_2 timeStore,
                    com.google.android.libraries.navigation.internal.ajg.a_2<ah_2.l_2> samplingConfigProvider) {
    // The sampling provider reaches only the delegate and is not kept in a field of this task.
    this.delegate = factory.a(executor, policyProvider, samplingConfigProvider);
    this.executor = executor;
    this.context = context;
    this.policyProvider = policyProvider;
    this.timeStore = timeStore;
    this.lifecycle = lifecycle;
  }

  @Override
  public final void g(Activity activity) {
  }

  @Override
  public final void f(Activity activity) {
    // Runs on the calling thread before any collection is scheduled, so it happens however
    // sendMetric later ends.
    lifecycle.b(this);

    // Check if stats have been recently sent, and if not, kick off async collection and sending.
    bd_2.a(sendMetric(/* reportPolicy= */ false));
  }

  /** Builds the stats message from {@link PackageStats}. */
  @VisibleForTesting
  private static ah_2.i_2 buildStatsProto(PackageStats stats) {
    av_2.a(stats);
    ah_2.i_2.a_2 statsBuilder = (ah_2.i_2.a_2) ah_2.i_2.a.o();
    // Each value is written straight into the builder's message together with its presence bit.
    ah_2.i_2 message;
    if (!statsBuilder.b.y()) {
      statsBuilder.o();
    }
    message = (ah_2.i_2) statsBuilder.b;
    // Presence bits follow field order: 1 cache, 2 code, 4 data, 8 external cache, 0x10 external
    // code, 0x20 external data, 0x40 external media, 0x80 external obb; all eight together add
    // 0xFF to b.
    message.b |= 1;
    message.c = stats.cacheSize;
    if (!statsBuilder.b.y()) {
      statsBuilder.o();
    }
    message = (ah_2.i_2) statsBuilder.b;
    message.b |= 2;
    message.d = stats.codeSize;
    if (!statsBuilder.b.y()) {
      statsBuilder.o();
    }
    message = (ah_2.i_2) statsBuilder.b;
    message.b |= 4;
    message.e = stats.dataSize;
    if (!statsBuilder.b.y()) {
      statsBuilder.o();
    }
    message = (ah_2.i_2) statsBuilder.b;
    message.b |= 8;
    message.f = stats.externalCacheSize;
    if (!statsBuilder.b.y()) {
      statsBuilder.o();
    }
    message = (ah_2.i_2) statsBuilder.b;
    message.b |= 0x10;
    message.g = stats.externalCodeSize;
    if (!statsBuilder.b.y()) {
      statsBuilder.o();
    }
    message = (ah_2.i_2) statsBuilder.b;
    message.b |= 0x20;
    message.h = stats.externalDataSize;
    if (!statsBuilder.b.y()) {
      statsBuilder.o();
    }
    message = (ah_2.i_2) statsBuilder.b;
    message.b |= 0x40;
    message.i = stats.externalMediaSize;
    if (!statsBuilder.b.y()) {
      statsBuilder.o();
    }
    message = (ah_2.i_2) statsBuilder.b;
    message.b |= 0x80;
    message.j = stats.externalObbSize;
    return (ah_2.i_2) statsBuilder.m();
  }

  @VisibleForTesting
  private final boolean isSentRecently() {
    com.google.android.libraries.navigation.internal.yv.f.b();
    // True when the time store reports a send under this key within the last 43,200,000 ms.
    return timeStore.a("primes.packageMetric.lastSendTime", SEND_INTERVAL_MS);
  }

  // Runs the checks on the executor and, when all of them pass, captures the package stats and
  // sends them through the delegate.
  private final bb_2<Void> sendMetric(boolean reportPolicy) {
    return com.google.android.libraries.navigation.internal.abn.ap_2.a((com.google.android.libraries.navigation.internal.abn.p_2<Void>) () -> {
      // Each gate returns ax_2.a without sending or touching the send time. They run in this
      // order: a forced policy, the context check, the recent-send check, then the delegate's own
      // check with a null argument.
      if (policyProvider.a().isForced()) {
        return ax_2.a;
      }
      if (!com.google.android.libraries.navigation.internal.ou.b_2.c(context)) {
        return ax_2.a;
      }
      if (isSentRecently()) {
        return ax_2.a;
      }
      if (!delegate.b((String) null)) {
        return ax_2.a;
      }
      // k_2.a(context) may return null. In that case the returned future fails with
      // IllegalStateException and no send time is recorded, so the next attempt is not blocked.
      PackageStats packageStats = com.google.android.libraries.navigation.internal.yc.k_2.a(context);
      if (packageStats == null) {
        return com.google.android.libraries.navigation.internal.abn.ap_2.a(new IllegalStateException("PackageStats capture failed."));
      }

      ah_2.m_2.a_2 metricBuilder = (ah_2.m_2.a_2) ah_2.m_2.a.o();
      ah_2.i_2 latencyStats = buildStatsProto(packageStats);
      // The finished stats message is turned back into a builder so criteria data can still be
      // added below.
      ah_2.i_2.a_2 statsBuilder =
          (ah_2.i_2.a_2)
              ((ap_2.b_2) latencyStats.a(ap_2.g_2.e, null)).a(latencyStats);

      SendPolicy policy = policyProvider.a();
      as_2<h> criteriaOptional = policy.condition();
      // Criteria data is added only when the policy has a condition and its b() is true. Field k
      // is then set to ap_2.s() before the result of e_2.a, built from the context and three
      // criteria values, is added.
      if (criteriaOptional.c()) {
        h criteria = criteriaOptional.a();
        if (criteria.b()) {
          if (!statsBuilder.b.y()) {
            statsBuilder.o();
          }
          ((ah_2.i_2) statsBuilder.b).k = ap_2.s();
          statsBuilder.a(com.google.android.libraries.navigation.internal.yc.e_2.a(context, criteria.c(), criteria.e(), criteria.f()));
        }
      }

      if (!metricBuilder.b.y()) {
        metricBuilder.o();
      }
      ah_2.m_2 metric = (ah_2.m_2) metricBuilder.b;
      metric.i = (ah_2.i_2) statsBuilder.m();
      // Bit 0x80 marks metric field i as present.
      metric.b |= 0x80;
      // The time is stored before the delegate call, so a failure inside that call still starts a
      // new 12-hour window.
      timeStore.a("primes.packageMetric.lastSendTime");
      return delegate.b(com.google.android.libraries.navigation.internal.xt.g_2.j().a((ah_2.m_2) metricBuilder.m()).a());
    }, executor);
  }

  @Override
  public final void c() {
    // Passes this task to lifecycle.a; f() passes it to lifecycle.b.
    lifecycle.a(this);
  }
}
