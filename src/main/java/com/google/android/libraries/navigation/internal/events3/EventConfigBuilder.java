package com.google.android.libraries.navigation.internal.events3;

import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.location.RoadInfo;

/** base builder for event configuration */
public class EventConfigBuilder<T extends EventConfigBuilder<T>> {

  public String name;

  public LocationUpdate2 segment = null;

  public boolean enabled = true;
  public boolean muted = false;

  /**
   * Returns this cast to the concrete builder type so chained calls keep subclass methods
   * available.
   */
  @SuppressWarnings("unchecked")
  public final T withName(String name) {
    this.name = name;
    return (T) this;
  }

  @SuppressWarnings("unchecked")
  public final T withMuted(boolean muted) {
    this.muted = muted;
    return (T) this;
  }

  /**
   * Sets the name to the road name of the given location update if it has a non-empty one, and
   * clears it otherwise.
   */
  @SuppressWarnings("unchecked")
  public final T withRoadName(LocationUpdate2 segment) {
    this.name = null;
    if (segment != null && segment.hasRoadInfo()) {
      RoadInfo r = segment.getRoadInfo().info;
      // An empty road name is treated the same as none.
      if ((r != null) && !TextUtils.isEmpty(r.name)) {
        this.name = r.name;
      }
    }
    return (T) this;
  }

  @SuppressWarnings("unchecked")
  public final T withSegment(LocationUpdate2 segment) {
    this.segment = segment;
    return (T) this;
  }

  @SuppressWarnings("unchecked")
  public final T withEnabled(boolean enabled) {
    this.enabled = enabled;
    return (T) this;
  }
}
