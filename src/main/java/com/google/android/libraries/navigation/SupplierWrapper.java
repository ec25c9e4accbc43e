/*
 * Adapts an aig.a_2 to the ajg.a_2 interface: a() returns the wrapped supplier object itself, not
 * the result of calling it.
 */
package com.google.android.libraries.navigation;

/** Provides the wrapped supplier itself. */
public final class SupplierWrapper implements com.google.android.libraries.navigation.internal.ajg.a_2 {
  private com.google.android.libraries.navigation.internal.aig.a_2 delegate;

  /**
   * There is no null check, so a null delegate is returned as is.
   */
  public SupplierWrapper(com.google.android.libraries.navigation.internal.aig.a_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object a() {
    return this.delegate;
  }
}
