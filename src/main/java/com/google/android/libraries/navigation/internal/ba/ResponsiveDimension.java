/*
 * Holds four dimension variants and, on every call, lets ResponsiveValue.select pick one by device
 * type and orientation, then forwards b, c or a to it. Selection is not cached, so results follow
 * the context passed in.
 */
package com.google.android.libraries.navigation.internal.ba;

import android.content.Context;

import com.google.android.libraries.navigation.internal.resources2.ag_2;
import com.google.android.libraries.navigation.internal.resources2.b_2;

/**
 * A dimension that varies with device type and screen orientation.
 */
public final class ResponsiveDimension extends ResponsiveValue<ag_2> implements ag_2 {

  /**
   * Each double is wrapped by b_2.a; argument order is mobile portrait, mobile landscape, tablet
   * portrait, tablet landscape, matching the private constructor.
   */
  public static ResponsiveDimension fromDoubles(double mobilePortrait,
      double mobileLandscape, double tabletPortrait, double tabletLandscape) {
    return new ResponsiveDimension(
        b_2.a(mobilePortrait),
        b_2.a(mobileLandscape),
        b_2.a(tabletPortrait),
        b_2.a(tabletLandscape));
  }

  /**
   * Reuses one value for both orientations, so ofSymmetric(x, y) yields x on mobile layouts and y
   * whenever select takes the tablet branch, regardless of orientation.
   */
  public static ResponsiveDimension ofSymmetric(ag_2 mobile, ag_2 tablet) {
    return new ResponsiveDimension(mobile, mobile, tablet, tablet);
  }

  private ResponsiveDimension(ag_2 mobilePortrait, ag_2 mobileLandscape,
      ag_2 tabletPortrait, ag_2 tabletLandscape) {
    super(mobilePortrait, mobileLandscape, tabletPortrait, tabletLandscape);
  }

  @Override
  public final int b(Context context) {
    return select(context).b(context);
  }

  @Override
  public final int c(Context context) {
    return select(context).c(context);
  }

  @Override
  public final float a(Context context) {
    return select(context).a(context);
  }
}
