/*
 * Abstract state exposing a LatLng2 position and an integer level; subclasses supply both.
 */
package com.google.android.libraries.navigation.internal.mapstate;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;

public abstract class MapDecorationState {
  public abstract LatLng2 getLatLng();

  public abstract int getLevel();
}
