/*
 * Factory for an hx.i_2. It holds eight ajg.a_2 sources, and each a() call reads all eight, passes
 * the values to f.a in a fixed order and hands f.a's result through aih.k_2.b. Nothing is cached,
 * so every call reads every source again and builds a new hx.i_2. Instances come only from the
 * static a method, which passes its eight arguments straight to the private constructor.
 */
package com.google.android.libraries.navigation.internal.in;

import com.google.android.libraries.navigation.internal.aak.as_2;

import java.net.URL;
import java.util.concurrent.Executor;

public final class h implements com.google.android.libraries.navigation.internal.aih.g_2 {
  /**
   * The fields are declared in a different order from the one they are assigned in. Only the
   * constructor's mapping from parameter position to field decides which value reaches which f.a
   * slot.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> d;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Runnable> f_2;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hx.f> a;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.hx.f>> b;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.m_2<com.google.android.libraries.navigation.internal.hy.k_2>> g;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Executor> h;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> c;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<URL> e;

  /**
   * Parameter n goes to the field named by the nth letter, a through h, except that provider6 is
   * stored as f_2.
   */
  private h(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hx.f> provider, com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.hx.f>> provider2, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> provider3, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> provider4, com.google.android.libraries.navigation.internal.ajg.a_2<URL> provider5, com.google.android.libraries.navigation.internal.ajg.a_2<Runnable> provider6, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.m_2<com.google.android.libraries.navigation.internal.hy.k_2>> provider7, com.google.android.libraries.navigation.internal.ajg.a_2<Executor> provider8) {
    this.a = provider;
    this.b = provider2;
    this.c = provider3;
    this.d = provider4;
    this.e = provider5;
    this.f_2 = provider6;
    this.g = provider7;
    this.h = provider8;
  }

  private final com.google.android.libraries.navigation.internal.hx.i_2 b() {
    // The eight a() calls run in field order, a to h. Each value lands by position in f.a's
    // resourceSupplier, alternativeList, scope, options, url, callback, strategy and executor
    // slots, so reordering the arguments here changes which value fills each slot.
    return a(this.a.a(), this.b.a(), this.c.a(), this.d.a(), this.e.a(), this.f_2.a(), this.g.a(), this.h.a());
  }

  @Override // com.google.android.libraries.navigation.internal.aih.g_2
  public final Object a() {
    return b();
  }

  private static com.google.android.libraries.navigation.internal.hx.i_2 a(com.google.android.libraries.navigation.internal.hx.f context, as_2<com.google.android.libraries.navigation.internal.hx.f> configSupplier, com.google.android.libraries.navigation.internal.hl.b_2 loggerFactory, com.google.android.libraries.navigation.internal.je.d_2 clock, URL url, Runnable callback, com.google.android.libraries.navigation.internal.hy.m_2<com.google.android.libraries.navigation.internal.hy.k_2> client, Executor executor) {
    // These parameter names differ from f.a's, but only position counts: context becomes
    // resourceSupplier, configSupplier becomes alternativeList, loggerFactory becomes scope, clock
    // becomes options and client becomes strategy.
    return com.google.android.libraries.navigation.internal.aih.k_2.b(f.a(context, configSupplier, loggerFactory, clock, url, callback, client, executor));
  }

  public static h a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hx.f> config, com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.hx.f>> configSupplier, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hl.b_2> loggerFactory, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.je.d_2> clock, com.google.android.libraries.navigation.internal.ajg.a_2<URL> url, com.google.android.libraries.navigation.internal.ajg.a_2<Runnable> callback, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hy.m_2<com.google.android.libraries.navigation.internal.hy.k_2>> client, com.google.android.libraries.navigation.internal.ajg.a_2<Executor> executor) {
    // Arguments keep their positions, so config fills field a and executor fills field h.
    return new h(config, configSupplier, loggerFactory, clock, url, callback, client, executor);
  }
}
