/*
 * Singleton supplier whose a() returns the static field aak.a_2.a, read on each call rather than
 * cached.
 */
package com.google.android.libraries.navigation;

/**
 * Supplies a shared constant value.
 */
public final class NullSupplier implements com.google.android.libraries.navigation.internal.aig.a_2 {

  public static final NullSupplier INSTANCE = new NullSupplier(0);

  private NullSupplier() {
  }

  @Override
  public final Object a() {
    return com.google.android.libraries.navigation.internal.aak.a_2.a;
  }

  /**
   * The int argument is ignored.
   */
  public NullSupplier(int i) {
  }
}
