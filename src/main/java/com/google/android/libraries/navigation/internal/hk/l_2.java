/*
 * Cronet listener that ignores the sample values of each round-trip-time observation and reports
 * the engine's current effective connection type to the controller. The engine is taken from the
 * provider on every callback.
 */
package com.google.android.libraries.navigation.internal.hk;

import java.util.concurrent.Executor;
import org.chromium.net.CronetEngine;
import org.chromium.net.NetworkQualityRttListener;

final class l_2 extends NetworkQualityRttListener {

  private final g_2 a;

  private final com.google.android.libraries.navigation.internal.ajg.a_2 b;

  @Override
  public final void onRttObservation(int rttMs, long timestamp, int source) {
    a.a(((CronetEngine) b.a()).
        getEffectiveConnectionType());
  }

  l_2(Executor executor, g_2 connectivityState,
      com.google.android.libraries.navigation.internal.ajg.a_2 cronetProvider) {
    // The executor given to the superclass is where Cronet runs the onRttObservation callbacks.
    super(executor);
    this.a = connectivityState;
    this.b = cronetProvider;
  }
}
