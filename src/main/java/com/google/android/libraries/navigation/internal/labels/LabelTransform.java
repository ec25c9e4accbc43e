/*
 * Keeps a label placement from whichever camera callback came last and turns width and height
 * factors into a screen point. onBounds stores a world-space origin and two axes, onMove stores
 * screen axes scaled by the box size plus an offset, and clear resets the state. The state field
 * records which callback wrote the data, and resolveCorners switches on it to project through
 * MapProjection, combine offset and axes directly, or return false.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.navigation.internal.camera2.MapProjection;
import com.google.android.libraries.navigation.internal.camera2.MapState;

/**
 * Keeps the most recent label placement and resolves points within it.
 */
final class LabelTransform implements CameraListener {
  private final IntPoint3 origin;
  private final Vec2 offset;

  private final Vec2 axisX;
  private final Vec2 axisY;
  private int state;

  /**
   * Static scratch storage shared by every instance; each projecting resolveCorners call
   * overwrites it.
   */
  private static final IntPoint3 scratchPoint;
  private static final float[] corners;

  static {
    scratchPoint = new IntPoint3();
    corners = new float[8];
  }

  LabelTransform() {
    state = LabelKind.KIND_PRIMARY;
    origin = new IntPoint3();
    offset = new Vec2();
    axisX = new Vec2();
    axisY = new Vec2();
  }

  @Override
  public void clear() {
    state = LabelKind.KIND_PRIMARY;
  }

  @Override
  public void onMove(Vec2 point, double rot, float width, float height) {
    float cos = (float) Math.cos(rot);
    float sin = (float) Math.sin(rot);
    // With rot 0, width 10, height 4 and point (50,20), the axes become (10,0) and (0,4) and the
    // offset (45,18).
    float xAxisX = cos * width;
    float xAxisY = width * sin;
    float yAxisX = -sin * height;
    float yAxisY = cos * height;

    axisX.setXY(xAxisX, xAxisY);
    axisY.setXY(yAxisX, yAxisY);
    // The offset centers the rotated box on the given point.
    offset.setXY(point.x - (xAxisX + yAxisX) / 2.0F, point.y - (xAxisY + yAxisY) / 2.0F);
    state = LabelKind.KIND_TERTIARY;
  }

  @Override
  public void onBounds(IntPoint3 center, Vec2 screenXAxis, Vec2 screenYAxis) {
    origin.setFrom(center);
    axisX.setFrom(screenXAxis);
    axisY.setFrom(screenYAxis);
    state = LabelKind.KIND_SECONDARY;
  }

  /**
   * The origin parameter receives the result and shadows the field, which is read as this.origin.
   */
  final boolean resolveCorners(MapState camera, float width, float height, Vec2 origin) {
    // Subtracting one means case 1 matches state 2 and case 2 matches state 3.
    switch (state - 1) {
      case 1:
        // Placement set by onBounds: project the world point onto the screen.
        float ix = this.origin.x + width * axisX.x + height * axisY.x;
        float iy = this.origin.y + width * axisX.y + height * axisY.y;
        scratchPoint.setXY((int) ix, (int) iy);
        return MapProjection.projectToPoint(camera, scratchPoint, origin, corners);

      case 2:
        // Placement set by onMove: already in screen space.
        origin.setFrom(offset);
        // Factors 0.5 and 0.5 with the values above give (50,20), the point passed to onMove.
        origin.translate(width * axisX.x, width * axisX.y);
        origin.translate(height * axisY.x, height * axisY.y);
        return true;

      default:
        return false;
    }
  }
}
