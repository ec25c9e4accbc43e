/*
 * Factory that builds a new round-trip-time listener on each a() call. b() resolves the controller
 * and executor providers at once but passes the CronetEngine provider on unresolved. As a result,
 * the engine is fetched only when l_2 receives an observation. The listener from i_2 goes through
 * aih.k_2.b before it is returned.
 */
package com.google.android.libraries.navigation.internal.hk;

import java.util.concurrent.Executor;
import org.chromium.net.CronetEngine;
import org.chromium.net.NetworkQualityRttListener;

public final class k_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {

  private final com.google.android.libraries.navigation.internal.ajg.a_2<g_2> a;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<CronetEngine> b;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Executor> c;

  /**
   * Private, so instances come only from the static a(...) below.
   */
  private k_2(com.google.android.libraries.navigation.internal.ajg.a_2<g_2> stateProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<CronetEngine> cronetProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider) {
    this.a = stateProvider;
    this.b = cronetProvider;
    this.c = executorProvider;
  }

  public static k_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<g_2> stateProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<CronetEngine> cronetProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider) {
    return new k_2(stateProvider, cronetProvider, executorProvider);
  }

  @Override
  public final Object a() {
    return b();
  }

  private static NetworkQualityRttListener a(g_2 connectivityState,
      com.google.android.libraries.navigation.internal.ajg.a_2<CronetEngine> cronetProvider,
      Executor executor) {
    // i_2.a builds a new l_2 here, and aih.k_2.b's result is what callers receive.
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        i_2.a(
            connectivityState, cronetProvider, executor));
  }

  private final NetworkQualityRttListener b() {
    // The controller and executor providers are resolved again on every call, while the engine
    // provider b is handed over as is.
    return a(a.a(), b, c.a());
  }
}
