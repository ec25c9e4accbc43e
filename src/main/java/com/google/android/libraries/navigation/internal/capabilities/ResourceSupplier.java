/*
 * Produces a cl_2 value from the current h state on each a() call, pulling a state from the a_2
 * provider and returning k_2.b of state.G().
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.messages6.cl_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class ResourceSupplier implements g_2 {
  /**
   * Queried freshly for every a() call, so results follow the provider's current state.
   */
  private final a_2<h> provider;

  private ResourceSupplier(a_2<h> provider) {
    this.provider = provider;
  }

  public static ResourceSupplier create(a_2<h> provider) {
    return new ResourceSupplier(provider);
  }

  private static cl_2 extractResource(h state) {
    return k_2.b(state.G());
  }

  @Override
  public final Object a() {
    return getResource();
  }

  private final cl_2 getResource() {
    return extractResource(provider.a());
  }
}
