/*
 * Supplies the fixed cw_2.b_2.MAP_LAYERS value through g_2; a() calls a private static helper that
 * returns k_2.b applied to that constant.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.messages6.cw_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

public final class MapLayersSupplier implements g_2 {
  private static cw_2.b_2 getMapLayersCapability() {
    return k_2.b(cw_2.b_2.MAP_LAYERS);
  }
  @Override
  public final Object a() {
    return getMapLayersCapability();
  }
}
