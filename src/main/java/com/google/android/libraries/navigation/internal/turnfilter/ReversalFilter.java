/*
 * An angle filter fixed at level 2 that treats headings that run straight ahead and headings that
 * fully reverse as aligned, reading each point with x and y swapped.
 */
package com.google.android.libraries.navigation.internal.turnfilter;

public final class ReversalFilter extends AngleFilter {

  public ReversalFilter(FilterConfig config, float minDistance, float maxDistance) {
    super(2, config, minDistance, maxDistance);
    epsilon = 0.05f;
    // The tolerance is the tangent of 20 degrees, about 0.364.
    maxTangent = (float) Math.tan(Math.toRadians(20));
  }

  @Override
  protected float foldAngle(float angle) {
    double range = Math.PI;
    // Example: 3.0 rad gives min(3.0, 0.142) = 0.142, while 0.1 rad stays 0.1.
    float a = (float) Math.abs(Math.abs(angle) - range);
    return Math.min(Math.abs(angle), a);
  }

  @Override
  protected float coordX(PathPoint pt, int dim) {
    return pt.getY(dim);
  }

  @Override
  protected float coordY(PathPoint pt, int dim) {
    return pt.getX(dim);
  }

  @Override
  protected boolean accepts(Candidate candidate) {
    return config.acceptsReversal(candidate);
  }

  @Override
  protected boolean rejects(Candidate candidate) {
    return config.rejectsReversal(candidate);
  }

  @Override
  protected void applyTo(Candidate candidate) {
    config.applyReversal(candidate);
  }
}
