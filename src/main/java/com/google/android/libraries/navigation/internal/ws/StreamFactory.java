package com.google.android.libraries.navigation.internal.ws;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.ain.cx_2;
import com.google.android.libraries.navigation.internal.ain.q_2;
import com.google.android.libraries.navigation.internal.ain.t_2;
import com.google.android.libraries.navigation.internal.providers.aq_2;
import com.google.android.libraries.navigation.internal.providers.av_2;

/**
 * A factory that hands out one {@link StatsListener} per call and reports the
 * call's stats once its trailers arrive. Later streams get a {@link NoOpListener}.
 */
@VisibleForTesting
final class StreamFactory extends t_2 {
  private final com.google.android.libraries.navigation.internal.ya.g_2 channelBuilder;
  private final Object lock = new Object();
  private StatsListener statsListener;
  private boolean started = false;

  private StreamFactory(com.google.android.libraries.navigation.internal.ya.g_2 channelBuilder) {
    this.channelBuilder = channelBuilder;
    // Every stats record is tagged with the gRPC content type at creation.
    channelBuilder.a("application/grpc");
  }

  /**
   * Returns the stats listener for the first stream and a {@link NoOpListener}
   * for any later one.
   */
  @Override
  public q_2 a() {
    synchronized (lock) {
      // Only the first stream owns the stats; retries or hedged streams get a listener that
      // records nothing.
      if (statsListener != null) {
        return new NoOpListener();
      } else {
        statsListener = new StatsListener(channelBuilder);
      }
      return statsListener;
    }
  }

  @VisibleForTesting
  StreamFactory(String host, String methodName) {
    this(new com.google.android.libraries.navigation.internal.ya.g_2("https://" + host + "/" + methodName));
  }

  @VisibleForTesting
  StreamFactory(String host, aq_2 spanName) {
    this(com.google.android.libraries.navigation.internal.ya.g_2.a(host, spanName));
  }

  @VisibleForTesting
  void onTrailers(cx_2 trailers) {
    synchronized (lock) {
      if (started) { // guard so only the first trailer received is processed.
        return;
      }
      started = true;
      // No stream was ever created, so the status is reported directly with no byte counts.
      if (statsListener == null) {
        channelBuilder.u = trailers.m.r;
        av_2.a().a(channelBuilder);
      } else {
        statsListener.onTrailers(trailers);
      }
    }
  }
}
