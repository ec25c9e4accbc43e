package com.google.android.libraries.navigation.internal.location6;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.indoor.LevelId;

/**
 * Interface to location information as known by the navigation sub-system.
 */
public interface RouteLocation {
  public boolean isValid();
  /** Returns the point computed by the given function. */
  public GeoPoint getPointAt(long t, PositionAtDistance f);
  /** The latitude in degrees. */
  public double getLatitude();
  /** The longitude in degrees. */
  public double getLongitude();
  /**
   * Bearing, speed and accuracy are floats; latitude and longitude are doubles.
   */
  public float getBearing();
  public float getSpeed();
  public float getAccuracy();

  /**
   * Returns a LevelId from the indoor package.
   */
  public LevelId getStatus();

  public boolean isMoving();
}
