/*
 * Returns aim.ag_2.a of a Context read on each a() call. The result is typed Long in b() and
 * handed out as Object through aih.g_2, and nothing is cached.
 */
package com.google.android.libraries.navigation.internal.xk;

import android.content.Context;

public final class m_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
  /**
   * Final and set once in the constructor. It is read on every a() call.
   */
  private final com.google.android.libraries.navigation.internal.ajg.a_2<Context> a;

  private m_2(
      com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    this.a = contextSupplier;
  }

  public static m_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<Context> contextSupplier) {
    return new m_2(contextSupplier);
  }

  @Override
  public final Object a() {
    return b();
  }

  private final Long b() {
    return com.google.android.libraries.navigation.internal.aim.ag_2.a(this.a.a());
  }
}
