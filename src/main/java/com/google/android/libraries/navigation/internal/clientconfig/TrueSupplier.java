/*
 * Factory whose get returns true as a Boolean, produced by passing true through Providers2.of in
 * getTrue. It keeps no state.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers2;

public final class TrueSupplier implements Factory {

  private static Boolean getTrue() {
    return Providers2.of(true);
  }

  @Override
  public final Object get() {
    return getTrue();
  }
}
