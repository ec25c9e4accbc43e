/*
 * Produces a dx_2 value from the current h state on each a() call by taking a state from the a_2
 * provider and returning k_2.b of state.J().
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.messages6.dx_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class JobSupplier implements g_2 {
  /**
   * Queried once per a() call, so two calls may see different states.
   */
  private final a_2<h> provider;

  private JobSupplier(a_2<h> provider) {
    this.provider = provider;
  }

  public static JobSupplier create(a_2<h> provider) {
    return new JobSupplier(provider);
  }

  private static dx_2 extractJob(h state) {
    return k_2.b(state.J());
  }

  @Override
  public final Object a() {
    return getJob();
  }

  private final dx_2 getJob() {
    return extractJob(provider.a());
  }
}
