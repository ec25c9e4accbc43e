/*
 * Each a() call returns aim.m_2.e of a Context fetched from the held object, as a Boolean widened
 * to Object. No value is kept between calls.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class h implements com.google.android.libraries.navigation.internal.aih.g_2 {
  /**
   * Final, and set once by the constructor.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private h(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static h a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new h(contextSupplier);
  }

  @Override
  public final Object a() {
    return b();
  }

  private final Boolean b() {
    return com.google.android.libraries.navigation.internal.aim.m_2.e(this.a.a());
  }
}
