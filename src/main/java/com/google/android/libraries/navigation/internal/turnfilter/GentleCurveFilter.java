/*
 * Classifies a turn candidate as a gentle curve when the newest run of same-level path points
 * keeps close to the newest heading and covers enough distance; accepting, rejecting and applying
 * go to FilterConfig with proximity off.
 */
package com.google.android.libraries.navigation.internal.turnfilter;

import android.annotation.SuppressLint;

import java.util.Deque;
import java.util.Iterator;
import java.util.List;

public final class GentleCurveFilter extends TurnFilter {

  private static final float maxAngle = (float) Math.toRadians(10);

  public GentleCurveFilter(FilterConfig config, float minDistance, float maxDistance) {
    super(config, minDistance, maxDistance);
  }

  @SuppressLint("DefaultLocale")
  @Override
  public int classify(
      long timestamp, Deque<PathPoint> points, List<TurnFilter> filters, StringBuilder log) {

    if (points.size() < 3) return FilterResult.PENDING;
    PathPoint last = points.getLast();
    float angle = last.heading;

    // See if all but the last angle is similar.
    PathPoint first = last;
    // Walks from newest to oldest and stops at the first level change, so first ends as the oldest
    // point of that run; any heading more than ten degrees from the newest one rejects.
    Iterator<PathPoint> it = points.descendingIterator();
    while (it.hasNext()) {
      PathPoint pt = it.next();
      if (pt.level != last.level) break;
      first = pt;
      if (Math.abs(angleDifference(angle, pt.heading)) > maxAngle) {
        return FilterResult.REJECT;
      }
    }
    if (0.0f > maxAngle) {
      return FilterResult.REJECT;
    }

    // Example: minDistance 40 and maxDistance 60 give a mean of 50, so a 6-unit span gives 0.12,
    // which is accepted with no other filters but pending when the list is non-empty.
    float pending = filters.isEmpty() ? 0.10f : 0.20f;
    float dx = Math.abs(first.distance - last.distance);
    float frac = dx / (0.5f * (minDistance + maxDistance));
    if (frac < pending) {
      return FilterResult.PENDING;
    }

    return FilterResult.ACCEPT;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  protected boolean accepts(Candidate candidate) {
    return config.acceptsCurve(candidate, /* proximity= */ false);
  }

  @Override
  protected boolean rejects(Candidate candidate) {
    return config.rejectsCurve(candidate, /* proximity= */ false);
  }

  @Override
  protected void applyTo(Candidate candidate) {
    config.applyCurve(candidate, /* proximity= */ false);
  }
}
