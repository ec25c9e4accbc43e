/*
 * Produces a dl_2 value from the current h state on each a() call, taking a state from the a_2
 * provider and returning k_2.b of state.I().
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.messages6.dl_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class IndexSupplier implements g_2 {
  private final a_2<h> provider;

  private IndexSupplier(a_2<h> provider) {
    this.provider = provider;
  }

  /**
   * Only way to build an instance, since the constructor is private; the provider is stored as
   * given.
   */
  public static IndexSupplier create(a_2<h> provider) {
    return new IndexSupplier(provider);
  }

  private static dl_2 extractIndex(h state) {
    return k_2.b(state.I());
  }

  @Override
  public final Object a() {
    return getIndex();
  }

  private final dl_2 getIndex() {
    return extractIndex(provider.a());
  }
}
