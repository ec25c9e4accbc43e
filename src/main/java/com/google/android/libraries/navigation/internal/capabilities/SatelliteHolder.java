/*
 * Keeps one shared SatelliteSupplier, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class SatelliteHolder {
  public static final SatelliteSupplier instance = new SatelliteSupplier();
}
