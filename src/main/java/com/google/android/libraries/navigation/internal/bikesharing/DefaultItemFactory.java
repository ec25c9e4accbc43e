/*
 * Produces a new BikesharingVehicleConverter on every a() call made through the g_2 interface.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

/** Factory to create {@link BikesharingVehicleConverter}. */
public final class DefaultItemFactory implements com.google.android.libraries.navigation.internal.aih.g_2 {

  @Override
  public final Object a() {
    return new BikesharingVehicleConverter();
  }
}
