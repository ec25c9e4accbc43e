/*
 * Produces a q_2 value from the current h state whenever a() is called: the a_2 provider supplies
 * a state, and k_2.b applied to state.v() is returned.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.styling.q_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class FeatureSupplier implements g_2 {
  /**
   * Read fresh on each a() call; the result is never cached between calls here.
   */
  private final a_2<h> provider;

  private FeatureSupplier(a_2<h> provider) {
    this.provider = provider;
  }

  public static FeatureSupplier create(a_2<h> provider) {
    return new FeatureSupplier(provider);
  }

  private static q_2 extractFeature(h state) {
    return k_2.b(state.v());
  }

  @Override
  public final Object a() {
    return getFeature();
  }

  private final q_2 getFeature() {
    return extractFeature(provider.a());
  }
}
