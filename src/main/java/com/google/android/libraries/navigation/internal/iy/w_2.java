/*
 * Provider-style factory for t_2 call objects. a() takes a v_2 from the wrapped provider, has x_2
 * build a new s_2 from it, and returns the result through k_2.b.
 */
package com.google.android.libraries.navigation.internal.iy;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

public final class w_2 implements g_2 {
  private final a_2<v_2>
      a;

  private w_2(
      a_2<v_2> provider) {
    this.a = provider;
  }

  private static t_2 a(
      Object stub) {
    return k_2.b(x_2.a((v_2) stub));
  }

  public static w_2 a(
      a_2<v_2> provider) {
    return new w_2(provider);
  }

  @Override
  public final Object a() {
    return b();
  }

  private final t_2 b() {
    return a(
        a.a());
  }
}
