/*
 * Builds iv.h jobs. Each a(request, callerPackage, options) call makes a new iq.a_2 from the
 * request, a Duration taken from options, and values read from the held a_2 and hx.i_2 sources,
 * then wraps it in a g_2 with the same request and caller package.
 */
package com.google.android.libraries.navigation.internal.in;

import com.google.android.libraries.navigation.internal.messages3.w_2;
import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.startup.ac_2;

import org.joda.time.Duration;

public final class l_2 implements com.google.android.libraries.navigation.internal.iv.k_2 {
  private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.hx.i_2> b;
  private final com.google.android.libraries.navigation.internal.aig.a_2<a_2> a;
  private final com.google.android.libraries.navigation.internal.ajg.a_2<w_2> c;

  l_2(com.google.android.libraries.navigation.internal.aig.a_2<a_2> registry, com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.hx.i_2> client, com.google.android.libraries.navigation.internal.ajg.a_2<w_2> timeSource) {
    this.a = registry;
    this.b = client;
    this.c = timeSource;
  }

  @Override // com.google.android.libraries.navigation.internal.iv.k_2
  public final <S extends cj_2> com.google.android.libraries.navigation.internal.iv.h<S> a(cj_2 request, ac_2 callerPackage, com.google.android.libraries.navigation.internal.im.b_2 options) {
    // options.c.e is read as milliseconds, so a value of 1500 becomes a 1.5-second Duration.
    // this.a and this.b are read on every call, while this.c is passed as the source itself and
    // not read here.
    return new g_2<>(request, callerPackage, new com.google.android.libraries.navigation.internal.iq.a_2<>(request, Duration.millis(options.c.e), this.a.a(), this.b.a(), this.c));
  }
}
