/*
 * Creates ShapeSpec values whose shapes are built only when resolved against a context, so
 * dimensions are read at resolve time.
 */
package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

/** Generates shapes used within the system. */
public final class ShapeFactory {
  /** Creates a simple oval shape. */
  public static ShapeSpec oval() {
    return new ShapeSpec(new Object[0]) {

      @Override
      public Shape resolveShape(Context target) {
        return new OvalShape();
      }
    };
  }

  /** Creates a simple round rect shape. */
  public static ShapeSpec roundRect(
      Dimension cornerRadius,
      boolean isTopLeftRounded,
      boolean isTopRightRounded,
      boolean isBottomLeftRounded,
      boolean isBottomRightRounded) {
    return new ShapeSpec(new Object[] {cornerRadius, isTopLeftRounded, isTopRightRounded,
        isBottomRightRounded, isBottomLeftRounded}) {

      @Override
      public Shape resolveShape(Context target) {
        // The radius is read as an integer pixel size and then widened to float.
        float radius = cornerRadius.resolveSize(target);
        float radiusTopLeft = isTopLeftRounded ? radius : 0;
        float radiusTopRight = isTopRightRounded ? radius : 0;
        float radiusBottomLeft = isBottomLeftRounded ? radius : 0;
        float radiusBottomRight = isBottomRightRounded ? radius : 0;

        // RoundRectShape takes an x and y radius per corner, clockwise from top-left; radius 8
        // with only top corners rounded gives {8,8,8,8,0,0,0,0}.
        float[] mRadii =
            new float[] {
              radiusTopLeft, radiusTopLeft,
              radiusTopRight, radiusTopRight,
              radiusBottomRight, radiusBottomRight,
              radiusBottomLeft, radiusBottomLeft
            };

        // Null inset and inner radii give a solid rounded rectangle with no hole.
        return new RoundRectShape(mRadii, null, null);
      }
    };
  }
}
