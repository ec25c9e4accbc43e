/*
 * Supplies the RouteModifier as a new IdentityModifier on every a() call, returned through k_2.b;
 * with no state kept, each caller gets its own instance.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.routing5.IdentityModifier;
import com.google.android.libraries.navigation.internal.routing5.RouteModifier;

public final class RouteModifierProvider implements g_2 {
  private static RouteModifier provide() {
    return k_2.b(new IdentityModifier());
  }

  @Override
  public final Object a() {
    return provide();
  }
}
