package com.google.android.libraries.navigation.internal.ay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.RawRes;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.google.android.libraries.navigation.internal.imagecache.n_2;
import com.google.android.libraries.navigation.internal.imagecache.v_2;
import com.google.android.libraries.navigation.internal.resources2.ad_2;
import com.google.android.libraries.navigation.internal.resources2.ag_2;
import com.google.android.libraries.navigation.internal.resources2.b_2;
import com.google.android.libraries.navigation.internal.resources2.w_2;

/**
 * Factories for drawable sources built from colors, dimensions and raw resources.
 */
public final class ShadowBuilder {

  /**
   * Creates a drawable source for a rounded rectangle with a stroke.
   * @param fill fill color
   * @param stroke stroke color
   * @param strokeWidth stroke width
   * @param radius corner radius
   * @return drawable source
   */
  public static ad_2 createRoundedDrawable(w_2 fill, w_2 stroke,
      ag_2 strokeWidth, ag_2 radius) {
    // The values are captured by the anonymous class and resolved against the Context passed to
    // each call of a, so the colors and sizes follow that context rather than the one in use at
    // creation.
    return new ad_2(new Object[] {fill, stroke, strokeWidth, radius}) {
      @Override
      public final Drawable a(Context context) {
        int fillColor = fill.b(context);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius.c(context));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        AssitHookUtil.setColor(gradientDrawable, fillColor);
        gradientDrawable.setStroke(strokeWidth.c(context),
            stroke.b(context));
        // Each call returns a new GradientDrawable, so callers never share one mutable drawable.
        return gradientDrawable;
      }
    };
  }

  /**
   * Creates a drawable source for a rectangle with rounded top corners and a stroke.
   * The corner flags are not used; the radius is always applied to the top corners only.
   * @param fill fill color
   * @param stroke stroke color
   * @param strokeWidth stroke width
   * @param radius radius of the top corners
   * @return drawable source
   */
  public static ad_2 createCornerDrawable(w_2 fill, w_2 stroke,
      ag_2 strokeWidth, ag_2 radius, boolean topLeft, boolean topRight,
      boolean bottomRight, boolean bottomLeft) {
    // Order: top-left, top-right, bottom-right, bottom-left.
    final ag_2[] corners = new ag_2[] {radius, radius, b_2.a(0.0),
        b_2.a(0.0)};
    // The corners array is captured rather than radius alone, so every resolved corner comes from
    // this array.
    return new ad_2(new Object[] {fill, stroke, strokeWidth, corners}) {
      @Override
      public final Drawable a(Context context) {
        int fillColor = fill.b(context);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // setCornerRadii takes eight floats, an x and a y radius per corner, in the order
        // top-left, top-right, bottom-right, bottom-left. Example: radius 8 gives {8, 8, 8, 8, 0,
        // 0, 0, 0}.
        gradientDrawable.setCornerRadii(new float[] {corners[0].c(context),
            corners[0].c(context), corners[1].c(context),
            corners[1].c(context), corners[2].c(context),
            corners[2].c(context), corners[3].c(context),
            corners[3].c(context)});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        AssitHookUtil.setColor(gradientDrawable, fillColor);
        gradientDrawable.setStroke(strokeWidth.c(context),
            stroke.b(context));
        return gradientDrawable;
      }
    };
  }

  /**
   * Creates a drawable source loaded from a raw resource.
   *
   * @param rawResId raw resource ID
   * @param options load options
   * @return drawable source
   */
  public static ad_2 createRawDrawable(@RawRes int rawResId, v_2 options) {
    return new ad_2(new Object[] {rawResId, options}) {
      @Override
      public final Drawable a(Context context) {
        // The resource is loaded through the Resources of the context given to this call.
        return n_2.a().a(context.getResources(), rawResId, options);
      }
    };
  }
}
