/*
 * Produces an x_2 value from the current h state on each a() call: a state is taken from the a_2
 * provider and k_2.b of state.a() is returned.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.navstate2.h;
import com.google.android.libraries.navigation.internal.navstate2.x_2;

public final class SessionSupplier implements g_2 {
  private final a_2<h> provider;

  private SessionSupplier(a_2<h> provider) {
    this.provider = provider;
  }

  /**
   * Public static, so callers with an h in hand can read the same value without building a
   * supplier.
   */
  public static x_2 extractSession(h state) {
    return k_2.b(state.a());
  }

  public static SessionSupplier create(a_2<h> provider) {
    return new SessionSupplier(provider);
  }

  @Override
  public final Object a() {
    return getSession();
  }

  private final x_2 getSession() {
    return extractSession(provider.a());
  }
}
