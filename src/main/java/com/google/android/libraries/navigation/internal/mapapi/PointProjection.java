package com.google.android.libraries.navigation.internal.mapapi;

import android.graphics.Point;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;

/** Defines point-to-geo conversion. */
public interface PointProjection {
  /** Convert from geo to point. */
  Point toPoint(LatLng2 latLng);

  /** Convert from point to geo. */
  LatLng2 toLatLng(Point p);
}
