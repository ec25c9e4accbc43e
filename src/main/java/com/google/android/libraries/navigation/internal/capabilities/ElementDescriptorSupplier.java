/*
 * Produces a bc_2 value from the current h state on every a() call: the a_2 provider is asked for
 * a state, state.k() is read, and k_2.b's result for it is returned.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.messages3.bc_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class ElementDescriptorSupplier implements g_2 {
  private final a_2<h> provider;

  /**
   * Private, so create is the only way to build an instance around a provider.
   */
  private ElementDescriptorSupplier(a_2<h> provider) {
    this.provider = provider;
  }

  public static ElementDescriptorSupplier create(a_2<h> provider) {
    return new ElementDescriptorSupplier(provider);
  }

  private static bc_2 extractElementDescriptor(h state) {
    return k_2.b(state.k());
  }

  @Override
  public final Object a() {
    return getElementDescriptor();
  }

  private final bc_2 getElementDescriptor() {
    return extractElementDescriptor(provider.a());
  }
}
