package com.google.android.libraries.navigation.internal.route8;

import com.google.android.libraries.navigation.internal.se.Vector3;

import java.util.ArrayList;

/** Holds the segments of a route together with a tint color. */
public final class RouteOverlay {
  static {
    new RouteOverlay(
        new ArrayList<Segment>(),
        new Vector3(),
        new Vector3());
  }
  private static final int BODY_READY = 0x0000_0001;

  public final ArrayList<Segment> segments;

  /** Half of the ambient color added to the base tint. */
  private final Vector3 tint;

  /** The largest of the first three components of the ambient color. */
  private final float maxComponent;

  public boolean isReady() {
    return (flags & BODY_READY) != 0;
  }

  private int flags;

  /**
   * Stores half the ambient color plus the base tint. For example, ambient (0.4, 0.2, 0.0) and
   * tint (0.1, 0.1, 0.1) give (0.3, 0.2, 0.1). Ambient needs at least three values.
   */
  private RouteOverlay(ArrayList<Segment> segments, Vector3 tint, Vector3 ambient) {
    // Copies the caller's list, so later changes to that list do not reach this overlay.
    this.segments = new ArrayList<Segment>();
    this.segments.addAll(segments);
    this.tint = new Vector3(ambient);
    this.tint.scale(0.5f);
    this.tint.add(tint);
    // Ambient (0.4, 0.2, 0.0) gives 0.4. Ambient (0.1, 0.5, 0.3) gives 0.5.
    this.maxComponent = ambient.values[0] > ambient.values[1]
        ? Math.max(ambient.values[0], ambient.values[2])
        : Math.max(ambient.values[1], ambient.values[2]);
  }
}
