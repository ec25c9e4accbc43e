package com.google.android.libraries.navigation.internal.xb;

/** Holds the shared {@link MapsApiProvider} instance. */
public final class MapsApiHolder {
  /**
   * One stateless instance shared by every user.
   */
  public static final MapsApiProvider MAPS_API_PROVIDER = new MapsApiProvider();
}
