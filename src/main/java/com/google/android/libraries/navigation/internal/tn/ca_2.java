/*
 * Produces a new by_2 each time a() is called, pulling a fresh value from each of four providers
 * at that moment rather than at construction. Instances come only from the static a(...), which
 * stores the providers without calling them.
 */
package com.google.android.libraries.navigation.internal.tn;

import android.app.Application;

import com.google.android.libraries.navigation.internal.messages6.fp_2;
import com.google.android.libraries.navigation.internal.aih.g_2;

import java.util.concurrent.Executor;

/**
 * Factory for tts client
 */
public final class ca_2 implements g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Application> a;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Executor> b;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hz.c_2<fp_2>> c;
    private final com.google.android.libraries.navigation.internal.ajg.a_2<bu_2> d;

    private ca_2(com.google.android.libraries.navigation.internal.ajg.a_2<Application> appProvider, com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
                                     com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hz.c_2<fp_2>> events, com.google.android.libraries.navigation.internal.ajg.a_2<bu_2> bundleProvider) {
    this.a = appProvider;
    this.b = executorProvider;
    this.c = events;
        this.d = bundleProvider;
  }

    private final by_2 b() {
    // Java evaluates the arguments left to right, so the providers are read in the order a, b, c,
    // d on every call.
    return a(this.a.a(), this.b.a(),
        this.c.a(), this.d.a());
  }

    /**
     * Passes the four values to the by_2 constructor in the same order.
     */
    private static by_2 a(Application app, Executor executor,
                                             com.google.android.libraries.navigation.internal.hz.c_2<fp_2> events, bu_2 bundle) {
    return new by_2(app, executor, events, bundle);
  }

    public static ca_2 a(
          com.google.android.libraries.navigation.internal.ajg.a_2<Application> appProvider,
          com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executorProvider,
          com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hz.c_2<fp_2>> events,com.google.android.libraries.navigation.internal.ajg.a_2<bu_2> bundleProvider) {
          return new ca_2(appProvider, executorProvider, events, bundleProvider);
  }

  /**
   * Returns Object to satisfy g_2, but the result is always a new by_2.
   */
  @Override
  public final Object a() {
          return b();
  }
}
