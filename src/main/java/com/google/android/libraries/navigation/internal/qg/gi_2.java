/*
 * Supplies gj_2 instances from a providers2 provider of ay_2. The static a(provider) only stores
 * the provider. Each call to a() converts it with aih.d_2.a and wraps the result in a new gj_2, so
 * callers get a fresh gj_2 every time while all of them share the same underlying provider.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.providers2.a_2;

public final class gi_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final a_2<com.google.android.libraries.geo.mapcore.renderer.ay_2> a;

  private gi_2(a_2<com.google.android.libraries.geo.mapcore.renderer.ay_2> provider2) {
    this.a = provider2;
  }

  private static gj_2 a(com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.geo.mapcore.renderer.ay_2> dataProvider) {
    return new gj_2(dataProvider);
  }

  public static gi_2 a(a_2<com.google.android.libraries.geo.mapcore.renderer.ay_2> provider2) {
    return new gi_2(provider2);
  }

  @Override
  public final Object a() {
    return b();
  }

  private final gj_2 b() {
    return a(com.google.android.libraries.navigation.internal.aih.d_2.a(this.a));
  }
}
