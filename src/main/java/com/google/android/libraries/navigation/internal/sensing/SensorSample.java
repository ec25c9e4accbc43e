/*
 * Immutable speed reading with a timestamp and bearing, posted as a bus event that
 * SensorDispatcher.onSpeed consumes.
 */
package com.google.android.libraries.navigation.internal.sensing;

import com.google.android.libraries.navigation.internal.ho.ConfigMarker;

public final class SensorSample implements ConfigMarker {
  /**
   * Kept here, but onSpeed uses the current clock time in its place.
   */
  public final long timestamp;
  public final float speed;
  public final float bearing;

  public SensorSample(long timestamp, float speed, float bearing) {
    this.timestamp = timestamp;
    this.speed = speed;
    this.bearing = bearing;
  }
}
