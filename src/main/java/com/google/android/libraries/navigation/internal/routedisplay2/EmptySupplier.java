/*
 * DataProvider whose get() always returns Absent.INSTANCE. The shared EMPTY instance is the one
 * MapViewController passes to MarkerManager, and the int constructor argument is ignored.
 */
package com.google.android.libraries.navigation.internal.routedisplay2;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.providers.DataProvider;

public final class EmptySupplier implements DataProvider {
  public static final EmptySupplier EMPTY = new EmptySupplier(0);

  private EmptySupplier() {}

  @Override
  public final Object get() {
    return Absent.INSTANCE;
  }

  public EmptySupplier(int i) {}
}
