/*
 * Creates an l_2 listener that reports the effective connection type to the given controller on
 * each round-trip-time observation, with its callbacks run on the given executor.
 */
package com.google.android.libraries.navigation.internal.hk;

import java.util.concurrent.Executor;
import org.chromium.net.CronetEngine;
import org.chromium.net.NetworkQualityRttListener;

public final class i_2 {

  public static NetworkQualityRttListener a(
      g_2 connectivityState,
      com.google.android.libraries.navigation.internal.ajg.a_2<CronetEngine> cronetProvider,
      Executor executor) {
    return new l_2(executor, connectivityState, cronetProvider);
  }
}
