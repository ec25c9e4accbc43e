/*
 * Singleton supplier whose a() always returns the shared NullSupplier.INSTANCE, so every call
 * yields the same object.
 */
package com.google.android.libraries.navigation;

/**
 * Provides {@link NullSupplier#INSTANCE}.
 */
public final class DefaultObjectSupplierB
    implements com.google.android.libraries.navigation.internal.ajg.a_2 {

  public static final DefaultObjectSupplierB INSTANCE = new DefaultObjectSupplierB(0);

  private DefaultObjectSupplierB() {
  }

  @Override
  public final Object a() {
    return NullSupplier.INSTANCE;
  }

  /**
   * The int argument is ignored; it only lets INSTANCE be built.
   */
  public DefaultObjectSupplierB(int i) {
  }
}
