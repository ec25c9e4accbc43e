/*
 * Common contract for regions that can test a point, report a bounding box, and test overlap with
 * another shape.
 */
package com.google.android.libraries.geo.mapcore.api.model;

public interface Shape {

    boolean containsPoint(IntPoint3 point);

    Bounds getBounds();

    boolean intersects(Shape2 other);

}
