/*
 * Reads a bt_2 value from a given h state: getPrimaryDescriptor returns k_2.b of state.D(), while
 * the g_2 method a() throws NoSuchMethodError on every call, so callers must pass a state to the
 * static method.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.messages6.bt_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.navstate2.h;

public final class PrimaryDescriptorSupplier implements g_2 {

  public static bt_2 getPrimaryDescriptor(h state) {
    return k_2.b(state.D());
  }
  // Only the static accessor is meant to be used.
  @Override
  public final Object a() {
    throw new NoSuchMethodError();
  }
}
