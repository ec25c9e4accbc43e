/*
 * Factory whose a() holds no state and always yields the xh.a_2.PRODUCTION constant, passed
 * through aih.k_2.b.
 */
package com.google.android.libraries.navigation.internal.in;

public final class k_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private static com.google.android.libraries.navigation.internal.xh.a_2 b() {
    // No source is consulted, so the result cannot vary between calls.
    return com.google.android.libraries.navigation.internal.aih.k_2.b(com.google.android.libraries.navigation.internal.xh.a_2.PRODUCTION);
  }

  @Override // com.google.android.libraries.navigation.internal.aih.g_2
  public final Object a() {
    return b();
  }
}
