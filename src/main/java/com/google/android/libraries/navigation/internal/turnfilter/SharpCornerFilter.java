package com.google.android.libraries.navigation.internal.turnfilter;

import android.annotation.SuppressLint;

import java.util.Deque;
import java.util.List;

/**
 * Accepts a sharp turn between the first point above level 1 and the last point, unless another
 * filter in the list is enabled.
 */
public final class SharpCornerFilter extends TurnFilter {

  private static final float smallAngle = (float) Math.toRadians(5);
  private static final float largeAngle = 2.0f * smallAngle;

  /**
   * Whether the filter is currently enabled. By default, the filter is enabled. When disabled,
   * the angle and distance checks are skipped.
   */
  public boolean enabled = true;

  public SharpCornerFilter(FilterConfig config, float minDistance, float maxDistance) {
    super(config, minDistance, maxDistance);
  }

  @SuppressLint("DefaultLocale")
  @Override
  public int classify(
      long timestamp, Deque<PathPoint> points, List<TurnFilter> filters, StringBuilder log) {

    // Yield to any other filter that is enabled.
    int nAccepting = filters.size();
    for (int i = 0; i < nAccepting; ++i) {
      TurnFilter f = filters.get(i);
      if (f.isEnabled()) return FilterResult.REJECT;
    }

    // Too few points to measure a turn; the decision is deferred.
    if (points.size() < 3) return FilterResult.PENDING;

    PathPoint start = null;
    for (PathPoint p : points) {
      if (p.level > 1) {
        start = p;
        break;
      }
    }

    PathPoint end = points.getLast();
    // With no point above level 1, or a last point at level 1 or lower, no corner is present.
    if (start == null) return FilterResult.REJECT;
    if (end.level <= 1) return FilterResult.REJECT;

    // Skip the test below, since the filter is disabled.
    if (enabled == false) {
      return FilterResult.ACCEPT;
    }

    // The threshold is 5 degrees when the filter list is empty and 10 degrees otherwise.
    float threshold = ((nAccepting == 0) ? smallAngle : largeAngle);
    float angle = Math.abs(angleDifference(start.heading, end.heading));
    if (angle < threshold) {
      return FilterResult.REJECT;
    }

    // Verify candidate is sufficiently positioned on route.
    float halfSum = 0.5f * (minDistance + maxDistance);
    // The end must lie at least 75% of the mean of the two distances along; with 100 and 300 that
    // is 150.
    float frac1 = end.distance / halfSum;
    if (frac1 < 0.75f) {
      return FilterResult.REJECT;
    }

    // Compare the turn angle with the change in relative distance.
    float frac0 = start.distance / halfSum;
    float fraction = Math.abs(frac1 - frac0);
    // A zero distance change would divide by zero, so in that case the ratio test is skipped and
    // the turn is accepted.
    if (fraction != 0.0f) {
      float rejectThreshold = 0.5f;
      float pendingThreshold = 0.9f;
      // Radians of turn per unit of relative distance: below 0.5 rejects, below 0.9 defers,
      // otherwise accepts.
      float angleRatio = angle / fraction;
      if (angleRatio < rejectThreshold) {
        return FilterResult.REJECT;
      }
      if (angleRatio < pendingThreshold) {
        return FilterResult.PENDING;
      }
    }

    return FilterResult.ACCEPT;
  }

  @Override
  protected boolean accepts(Candidate candidate) {
    return config.acceptsSharpCorner(candidate);
  }

  @Override
  protected boolean rejects(Candidate candidate) {
    return config.rejectsSharpCorner(candidate);
  }

  @Override
  protected void applyTo(Candidate candidate) {
    config.applySharpCorner(candidate);
  }
}
