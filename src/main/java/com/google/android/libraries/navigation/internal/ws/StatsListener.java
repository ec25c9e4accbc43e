/*
 * Per-call stream listener that adds up sent and received byte counts under one lock. When
 * onTrailers runs, it writes those counts and the status code into the stats record and reports
 * it. After that, a() no longer touches the record.
 */
package com.google.android.libraries.navigation.internal.ws;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.ain.cx_2;
import com.google.android.libraries.navigation.internal.ain.q_2;
import com.google.android.libraries.navigation.internal.providers.av_2;

/**
 * A single use grpc callback listener that collects sent and received bytes and
 * peer distance information for a single client call.
 */
@VisibleForTesting
final class StatsListener extends q_2 {
  private final Object lock = new Object();
  private final com.google.android.libraries.navigation.internal.ya.g_2 stats;
  private boolean finished;

  private int sentBytes;
  private int receivedBytes;

  @Override
  public void a() {
    synchronized (lock) {
      if (!finished) {
        stats.a();
      }
    }
  }

  @Override
  public void b(long numberOfBytes) {
    synchronized (lock) {
      // Each count is narrowed to int before it is added, so a value past Integer.MAX_VALUE wraps
      // around.
      sentBytes += (int) numberOfBytes;
    }
  }

  @Override
  public void a(long numberOfBytes) {
    synchronized (lock) {
      receivedBytes += (int) numberOfBytes;
    }
  }

  StatsListener(com.google.android.libraries.navigation.internal.ya.g_2 stats) {
    this.stats = stats;
  }

  void onTrailers(cx_2 trailers) {
    synchronized (lock) {
      stats.a(receivedBytes, sentBytes);
      stats.u = trailers.m.r;
      av_2.a().a(stats);
      finished = true;
    }
  }

  @Override
  public void a(com.google.android.libraries.navigation.internal.ain.a_2 attributes) {
    synchronized (lock) {
      // Peer distance is written under the same lock as onTrailers, so it cannot interleave with
      // the record being reported.
      PeerDistanceInterceptor.setPeerDistance(attributes, stats);
    }
  }
}
