/*
 * Factory that turns the xd.a_2 from its single provider into a w_2 on each a() call, through
 * bk_2, which pairs the xd.a_2 with a new ti.g_2 in a xd.b_2.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.routing6.w_2;

public final class bo_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<
          com.google.android.libraries.navigation.internal.xd.a_2>
      a;

  private bo_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.xd.a_2>
          sessionModelProvider) {
    this.a = sessionModelProvider;
  }

  @Override
  public Object a() {
    return b();
  }

  /**
   * Reads the provider once per call, so each w_2 gets whatever xd.a_2 the provider returns at
   * that moment.
   */
  private w_2 b() {
    return a(a.a());
  }

  public static bo_2 a(
      com.google.android.libraries.navigation.internal.ajg.a_2<
              com.google.android.libraries.navigation.internal.xd.a_2>
          sessionModelProvider) {
    return new bo_2(sessionModelProvider);
  }

  private static w_2 a(com.google.android.libraries.navigation.internal.xd.a_2 sessionModel) {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(bk_2.a(sessionModel));
  }
}
