/*
 * Singleton supplier whose a() always returns the shared NullSupplier.INSTANCE, so every call
 * yields the same object.
 */
package com.google.android.libraries.navigation;

/**
 * Provides {@link NullSupplier#INSTANCE}.
 */
public final class DefaultObjectSupplierC
    implements com.google.android.libraries.navigation.internal.ajg.a_2 {

  public static final DefaultObjectSupplierC INSTANCE = new DefaultObjectSupplierC(0);

  private DefaultObjectSupplierC() {
  }

  @Override
  public final Object a() {
    return NullSupplier.INSTANCE;
  }

  /**
   * The int argument is ignored; it only lets INSTANCE be built.
   */
  public DefaultObjectSupplierC(int i) {
  }
}
