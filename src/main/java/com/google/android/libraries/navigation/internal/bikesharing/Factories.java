package com.google.android.libraries.navigation.internal.bikesharing;

/**
 * Factories for converters.
 */
public final class Factories {

  /**
   * Factory to create {@link BikesharingVehicleConverter}.
   */
  public static final DefaultItemFactory factory = new DefaultItemFactory();
}
