/*
 * Accepts a turn candidate when the oldest and newest level-2 points in the deque are recent and
 * lie close together in both coordinate dimensions, and reports itself as enabled, final and held.
 */
package com.google.android.libraries.navigation.internal.turnfilter;

import android.annotation.SuppressLint;

import java.util.Deque;
import java.util.Iterator;
import java.util.List;

public final class ProximityFilter extends TurnFilter {

  /** Square of the maximum distance between approaches. */
  private final float thresholdSquared;

  public ProximityFilter(
      FilterConfig config, float minDistance, float maxDistance, float maxApproachRange) {
    super(config, minDistance, maxDistance);
    // Squared once here so that classify compares squared distances without taking a square root.
    thresholdSquared = maxApproachRange * maxApproachRange;
  }

  @SuppressLint("DefaultLocale")
  @Override
  public int classify(
      long timestamp, Deque<PathPoint> points, List<TurnFilter> filters, StringBuilder log) {
    // src is the oldest level-2 point and dst the newest; with only one such point they coincide
    // and the distance is zero.
    PathPoint src = null;
    for (PathPoint p : points) {
      if (p.level == 2) {
        src = p;
        break;
      }
    }
    PathPoint dst = null;
    Iterator<PathPoint> it = points.descendingIterator();
    while (it.hasNext()) {
      PathPoint p = it.next();
      if (p.level == 2) {
        dst = p;
        break;
      }
    }
    if (src == null || dst == null) return FilterResult.REJECT;

    long expiration = 300;
    // Rejects when the newest level-2 point's timestamp is more than 300 past the given timestamp.
    if ((dst.timestamp - timestamp) > expiration) {
      return FilterResult.REJECT;
    }
    float dx0 = dst.getX(0) - src.getX(0);
    float dy0 = dst.getY(0) - src.getY(0);
    float dx1 = dst.getX(1) - src.getX(1);
    float dy1 = dst.getY(1) - src.getY(1);
    // Takes the larger displacement of the two dimensions; for example, maxApproachRange 10 gives
    // a threshold of 100, so a dimension-0 offset of (6, 8) squares to 100 and still passes.
    float distanceSquared = Math.max(dx0 * dx0 + dy0 * dy0, dx1 * dx1 + dy1 * dy1);
    if (distanceSquared > thresholdSquared) {
      return FilterResult.REJECT;
    }
    return FilterResult.ACCEPT;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public boolean isFinal() {
    return true;
  }

  @Override
  public boolean isHeld() {
    return true;
  }

  @Override
  protected boolean accepts(Candidate candidate) {
    return config.acceptsCurve(candidate, /* proximity= */ true);
  }

  @Override
  protected boolean rejects(Candidate candidate) {
    return config.rejectsCurve(candidate, /* proximity= */ true);
  }

  @Override
  protected void applyTo(Candidate candidate) {
    config.applyCurve(candidate, /* proximity= */ true);
  }
}
