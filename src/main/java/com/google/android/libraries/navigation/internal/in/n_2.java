/*
 * Factory for l_2: each a() call builds a new l_2 from four sources held since construction. The
 * a_2 and hx.i_2 sources are wrapped by aih.d_2.a into aig.a_2 values instead of being read, and
 * l_2 calls a() on those values in each of its own a calls. The w_2 source is handed over as is.
 */
package com.google.android.libraries.navigation.internal.in;

import com.google.android.libraries.navigation.internal.messages3.w_2;

public final class n_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hx.i_2> b;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<a_2> a;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.a_2> d;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<w_2> c;

  /**
   * The fields are declared in a different order from the one they are assigned in: provider goes
   * to a, provider2 to b, provider3 to c and provider4 to d.
   */
  private n_2(com.google.android.libraries.navigation.internal.ajg.a_2<a_2> provider, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hx.i_2> provider2, com.google.android.libraries.navigation.internal.ajg.a_2<w_2> provider3, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.a_2> provider4) {
    this.a = provider;
    this.b = provider2;
    this.c = provider3;
    this.d = provider4;
  }

  private final l_2 b() {
    // Three of the sources are passed as objects rather than values, so the a_2 and hx.i_2 behind
    // them are requested only when l_2.a runs. d is the only source whose a() is called here.
    return a(com.google.android.libraries.navigation.internal.aih.d_2.a(this.a), com.google.android.libraries.navigation.internal.aih.d_2.a(this.b), this.c, this.d.a());
  }

  @Override // com.google.android.libraries.navigation.internal.aih.g_2
  public final Object a() {
    return b();
  }

  private static l_2 a(com.google.android.libraries.navigation.internal.aig.a_2<a_2> registry, com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.hx.i_2> client, com.google.android.libraries.navigation.internal.ajg.a_2<w_2> timeSource, com.google.android.libraries.navigation.internal.lv.a_2 metricsRecorder) {
    return new l_2(registry, client, timeSource);
  }

  public static n_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<a_2> registry, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.hx.i_2> client, com.google.android.libraries.navigation.internal.ajg.a_2<w_2> timeSource, com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.lv.a_2> settings) {
    // Arguments go to the private constructor in the same positions.
    return new n_2(registry, client, timeSource, settings);
  }
}
