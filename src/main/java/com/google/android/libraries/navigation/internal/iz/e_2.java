/*
 * Factory for b_2 that holds a channel provider and an executor provider. Each a() call builds a
 * new b_2. The executor is fetched from its provider immediately, while the channel provider is
 * only wrapped by aih.d_2.a and passed on. The channel itself is therefore fetched later, each
 * time c_2 calls a() on it.
 */
package com.google.android.libraries.navigation.internal.iz;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.jo.be_2;

public final class e_2 implements g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.e_2> a;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<be_2> b;

  private e_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.e_2> channelProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<be_2> executorProvider) {
    this.a = channelProvider;
    this.b = executorProvider;
  }

  private final b_2 b() {
    return a(com.google.android.libraries.navigation.internal.aih.d_2.a(a),
        b.a());
  }

  /**
   * Static entry point that skips the provider wrappers and builds a b_2 directly from ready
   * values.
   */
  public static b_2 a(
      com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.il.e_2> channelProvider,
      be_2 executorProvider) {
    return new b_2(channelProvider, executorProvider);
  }

  public static e_2 a(
      com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.il.e_2> channelProvider,
      com.google.android.libraries.navigation.internal.ajg.a_2<be_2> executorProvider) {
    return new e_2(channelProvider, executorProvider);
  }

  @Override
  public final Object a() {
    return b();
  }
}
