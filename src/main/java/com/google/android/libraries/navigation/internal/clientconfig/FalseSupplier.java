/*
 * Factory whose get returns false as a Boolean, produced by passing false through Providers2.of in
 * getFalse. It keeps no state.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers2;

public final class FalseSupplier implements Factory {

  private static Boolean getFalse() {
    return Providers2.of(false);
  }

  @Override
  public final Object get() {
    return getFalse();
  }
}
