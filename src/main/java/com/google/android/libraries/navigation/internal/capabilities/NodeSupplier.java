/*
 * Produces a ch_2 value from the current h state on each a() call, by taking a state from the a_2
 * provider and returning k_2.b of state.n().
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.messages3.ch_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class NodeSupplier implements g_2 {
  /**
   * Asked for a state on every a() call; nothing is stored between calls.
   */
  private final a_2<h> provider;

  private NodeSupplier(a_2<h> provider) {
    this.provider = provider;
  }

  public static NodeSupplier create(a_2<h> provider) {
    return new NodeSupplier(provider);
  }

  private static ch_2 extractNode(h state) {
    return k_2.b(state.n());
  }

  @Override
  public final Object a() {
    return getNode();
  }

  private final ch_2 getNode() {
    return extractNode(provider.a());
  }
}
