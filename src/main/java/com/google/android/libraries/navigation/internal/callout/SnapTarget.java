package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.Polyline;

/** Snap target and the zoom at which a placement for it was last accepted. */
public class SnapTarget {

  /** Route line to snap to. */
  public final Polyline point;

  /** Zoom at which a placement was last accepted, or null if none yet. */
  public Float distanceAlong;

  /**
   * No zoom is recorded yet, so the first placement is never blocked by the zoom threshold.
   */
  public SnapTarget(Polyline point) {
    this.point = point;
    this.distanceAlong = null;
  }

  /** Records the zoom at which a placement was accepted. */
  public final void setDistanceAlong(float v) {
    this.distanceAlong = v;
  }
}
