/*
 * Supplies the fixed cw_2.b_2.MEMORY_MANAGEMENT value through g_2; a() calls a private static
 * helper that returns k_2.b applied to that constant, reading no state.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.messages6.cw_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

public final class MemoryManagementSupplier implements g_2 {
  private static cw_2.b_2 getMemoryManagementCapability() {
    return k_2.b(cw_2.b_2.MEMORY_MANAGEMENT);
  }
  @Override
  public final Object a() {
    return getMemoryManagementCapability();
  }
}
