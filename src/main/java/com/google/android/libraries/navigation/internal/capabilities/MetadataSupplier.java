/*
 * Produces a bx_2 value from the current h state on each a() call: a state comes from the a_2
 * provider and k_2.b of state.m() is returned.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.messages3.bx_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class MetadataSupplier implements g_2 {
  private final a_2<h> provider;

  private MetadataSupplier(a_2<h> provider) {
    this.provider = provider;
  }

  public static MetadataSupplier create(a_2<h> provider) {
    return new MetadataSupplier(provider);
  }

  /**
   * Public static, so code that already holds an h can use it directly without a provider.
   */
  public static bx_2 extractMetadata(h state) {
    return k_2.b(state.m());
  }

  @Override
  public final Object a() {
    return getMetadata();
  }

  private final bx_2 getMetadata() {
    return extractMetadata(provider.a());
  }
}
