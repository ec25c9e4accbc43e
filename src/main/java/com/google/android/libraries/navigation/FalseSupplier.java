/*
 * Singleton supplier whose a() always returns false, autoboxed to Boolean.FALSE.
 */
package com.google.android.libraries.navigation;

import com.google.android.libraries.navigation.internal.aak.cc_2;

/**
 * Returns false.
 */
public final class FalseSupplier implements cc_2 {

  public static final FalseSupplier INSTANCE = new FalseSupplier(0);

  private FalseSupplier() {
  }

  @Override
  public final Object a() {
    return false;
  }

  /**
   * The argument is ignored; it exists only to build INSTANCE.
   */
  public FalseSupplier(int i) {
  }
}
