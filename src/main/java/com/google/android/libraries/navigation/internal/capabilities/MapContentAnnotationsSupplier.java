/*
 * Supplies the fixed cw_2.b_2.MAP_CONTENT_ANNOTATIONS value through g_2; a() calls a private
 * static helper that returns k_2.b applied to that constant, with no state involved.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.messages6.cw_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

public final class MapContentAnnotationsSupplier implements g_2 {
  private static cw_2.b_2 getMapContentAnnotationsCapability() {
    return k_2.b(cw_2.b_2.MAP_CONTENT_ANNOTATIONS);
  }
  @Override
  public final Object a() {
    return getMapContentAnnotationsCapability();
  }
}
