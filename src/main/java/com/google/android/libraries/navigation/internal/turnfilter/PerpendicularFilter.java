/*
 * An angle filter at a caller-given level that scores how close a turn is to a right angle, using
 * unswapped coordinates and the perpendicular rules of FilterConfig.
 */
package com.google.android.libraries.navigation.internal.turnfilter;

public final class PerpendicularFilter extends AngleFilter {

  public PerpendicularFilter(
      int level, FilterConfig config, float minDistance, float maxDistance) {
    super(level, config, minDistance, maxDistance);
  }

  @Override
  protected float foldAngle(float angle) {
    // Folds to the distance from a quarter turn, so ±π/2 gives 0 and -1.4 rad gives about 0.171.
    double range = 0.5 * Math.PI;
    return (float) Math.abs(Math.abs(angle) - range);
  }

  @Override
  protected float coordX(PathPoint point, int dim) {
    return point.getX(dim);
  }

  @Override
  protected float coordY(PathPoint point, int dim) {
    return point.getY(dim);
  }

  @Override
  protected boolean accepts(Candidate candidate) {
    return config.acceptsPerpendicular(candidate);
  }

  @Override
  protected boolean rejects(Candidate candidate) {
    return config.rejectsPerpendicular(candidate);
  }

  @Override
  protected void applyTo(Candidate candidate) {
    config.applyPerpendicular(candidate);
  }
}
