/*
 * Keeps one shared MapLayersSupplier, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class MapLayersHolder {
  public static final MapLayersSupplier instance = new MapLayersSupplier();
}
