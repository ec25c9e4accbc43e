/*
 * Holds the Projector given at construction and returns that same reference from get(), as a
 * DataProvider for MarkerManager.
 */
package com.google.android.libraries.navigation.internal.routedisplay2;

import com.google.android.libraries.navigation.internal.providers.DataProvider;
import com.google.android.libraries.navigation.internal.render2.Projector;

public final class PositionSupplier implements DataProvider {
  private Projector position;

  public PositionSupplier(Projector position) {
    this.position = position;
  }

  @Override
  public final Object get() {
    return this.position;
  }
}
