/*
 * Supplies the fixed cw_2.b_2.ADAS value through the g_2 interface; a() delegates to a private
 * static helper that returns k_2.b applied to that constant.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.messages6.cw_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

public final class AdasCapabilitySupplier implements g_2 {
  private static cw_2.b_2 getAdasCapability() {
    return k_2.b(cw_2.b_2.ADAS);
  }
  @Override
  public final Object a() {
    return getAdasCapability();
  }
}
