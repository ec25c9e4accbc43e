/*
 * Produces a cc_2 value from the current h state each time a() runs, asking the a_2 provider for a
 * state and returning k_2.b of state.E().
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.messages6.cc_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class ExtraDescriptorSupplier implements g_2 {
  private final a_2<h> provider;

  private ExtraDescriptorSupplier(a_2<h> provider) {
    this.provider = provider;
  }

  public static ExtraDescriptorSupplier create(a_2<h> provider) {
    return new ExtraDescriptorSupplier(provider);
  }

  /**
   * Public and static, so callers holding an h can get the same value without an instance or a
   * provider.
   */
  public static cc_2 extractExtraDescriptor(h state) {
    return k_2.b(state.E());
  }

  @Override
  public final Object a() {
    return getExtraDescriptor();
  }

  private final cc_2 getExtraDescriptor() {
    return extractExtraDescriptor(provider.a());
  }
}
