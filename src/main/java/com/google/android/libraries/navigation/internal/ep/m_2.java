/*
 * Adapts an eh.a_2 source to the eh.s_2 interface by forwarding each a() call to the source's c(),
 * with no caching.
 */
package com.google.android.libraries.navigation.internal.ep;

final class m_2 implements com.google.android.libraries.navigation.internal.eh.s_2 {
  private final com.google.android.libraries.navigation.internal.eh.a_2 a;

  public m_2(com.google.android.libraries.navigation.internal.eh.a_2 source) {
    this.a = source;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.el.n_2 a() {
    return a.c();
  }
}
