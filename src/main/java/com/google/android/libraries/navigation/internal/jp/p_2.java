/*
 * a() returns the shared o_2.a, passed through k_2.b and typed as jo.i_2; s_2 holds one instance.
 */
package com.google.android.libraries.navigation.internal.jp;

public final class p_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  @Override
  public final Object a() {
    return b();
  }

  private static com.google.android.libraries.navigation.internal.jo.i_2 b() {
    return com.google.android.libraries.navigation.internal.aih.k_2.b(o_2.a);
  }
}
