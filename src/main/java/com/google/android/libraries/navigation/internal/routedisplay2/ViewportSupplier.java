/*
 * Holds the FeatureManager2 given at construction and returns that same reference from get(), as a
 * DataProvider for MarkerManager.
 */
package com.google.android.libraries.navigation.internal.routedisplay2;

import com.google.android.libraries.navigation.internal.providers.DataProvider;
import com.google.android.libraries.navigation.internal.render2.FeatureManager2;

public final class ViewportSupplier implements DataProvider {
  private FeatureManager2 viewport;

  public ViewportSupplier(FeatureManager2 viewport) {
    this.viewport = viewport;
  }

  @Override
  public final Object get() {
    return this.viewport;
  }
}
