/*
 * Reads a Context from the held object on every a() call and returns aim.m_2.d of it. The result
 * is typed Boolean in b() and returned as Object through aih.g_2.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class i_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private i_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static i_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new i_2(contextSupplier);
  }

  @Override
  public final Object a() {
    return b();
  }

  private final Boolean b() {
    // If the field is null, this line throws NullPointerException, because construction does not
    // check the argument.
    return com.google.android.libraries.navigation.internal.aim.m_2.d(this.a.a());
  }
}
