package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.viewport.Viewport;

/** A model which describes a particular view of the map. */
public final class MapRequest {

  public final Viewport request;

  public MapRequest(Viewport request) {
    this.request = request;
  }

  /**
   * coord is accepted but dropped; only the viewport is kept.
   */
  public MapRequest(Viewport request, IntPoint3 coord) {
    this(request);
  }
}
