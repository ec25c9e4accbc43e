/*
 * Provider-style factory: a() pulls a b_2 from the wrapped provider and returns it, passed through
 * k_2.b, as the a_2 interface.
 */
package com.google.android.libraries.navigation.internal.iz;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

public final class d_2 implements g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<b_2> a;

  private d_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<b_2> provider) {
    this.a = provider;
  }

  private final a_2 b() {
    return a(a.a());
  }

  /**
   * The cast to b_2 means any other object makes this throw a ClassCastException.
   */
  public static a_2 a(Object stub) {
    return k_2.b((b_2) stub);
  }

  public static d_2 a(
      com.google.android.libraries.navigation.internal.ajg.a_2<b_2> provider) {
    return new d_2(provider);
  }

  @Override
  public final Object a() {
    return b();
  }
}
