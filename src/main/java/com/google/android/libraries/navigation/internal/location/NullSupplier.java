/*
 * A Supplier whose get() returns null. The shared INSTANCE is built through the int constructor,
 * which ignores its argument.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.base.Supplier;

/** Simple supplier implementation that always returns null. */
public final class NullSupplier implements Supplier {

  public static final NullSupplier INSTANCE = new NullSupplier(0);

  private NullSupplier() {}

  @Override
  public final Object get() {
    return null;
  }

  public NullSupplier(int unused) {}
}
