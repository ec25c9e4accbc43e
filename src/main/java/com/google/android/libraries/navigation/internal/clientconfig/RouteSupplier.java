/*
 * Converts the h currently held by the wrapped provider into a q_2 by passing its v() result to
 * k_2.b, and hands that out through the untyped a() method.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.styling.q_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class RouteSupplier implements g_2 {
  private final a_2<h> provider;

  private RouteSupplier(
      a_2<h> provider) {
    this.provider = provider;
  }

  public static RouteSupplier create(
      a_2<h> provider) {
    return new RouteSupplier(provider);
  }

  private static q_2 fromHolder(h provider) {
    return k_2.b(provider.v());
  }

  @Override
  public final Object a() {
    return provide();
  }

  /**
   * Reads provider.a() again on every call and caches nothing, so each call reflects the holder's
   * current state.
   */
  private final q_2 provide() {
    return fromHolder(provider.a());
  }
}
