package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.drawables.DrawableBitmaps;
import com.google.android.libraries.navigation.internal.drawables.EmptyDrawable;
import com.google.android.libraries.navigation.internal.drawables.ResizedDrawables;

/**
 * Utility methods which target {@link ChipIcon} instances and allows the user to transform or even
 * generate them.
 */
public final class ChipIcons {
  /** Gets a drawable source that resizes the base drawable to the given dimension. */
  public static ChipIcon sized(ChipIcon drawable, Dimension size) {
    return new ChipIcon(new Object[] {drawable, size}) {
      @Override
      public Drawable resolveDrawable(Context context) {
        // Both inputs are resolved again on every call.
        return ResizedDrawables.resize(
            drawable.resolveDrawable(context), size.resolveSize(context));
      }
    };
  }

  /**
   * Renders the given drawable source into a bitmap and returns it as a {@link BitmapDrawable}.
   * Anti-aliasing is always off; the passed flag is not used.
   */
  public static ChipIcon bitmapped(
      ChipIcon drawable,
      Dimension size,
      Dimension padding,
      Dimension overlap,
      ColorSource color,
      boolean antiAlias) {
    // Boolean.FALSE takes the flag's place, so icons that differ only in antiAlias get equal
    // sources.
    return new ChipIcon(new Object[] {drawable, size, padding, overlap, color, Boolean.FALSE}) {
      @Override
      public Drawable resolveDrawable(Context context) {
        // The size is rounded to whole pixels. Padding and overlap are truncated offsets.
        Bitmap bitmap =
            DrawableBitmaps.render(
                drawable.resolveDrawable(context),
                size.resolveSize(context),
                padding.resolveOffset(context),
                overlap.resolveOffset(context),
                color.resolveColor(context),
                false);
        return new BitmapDrawable(context.getResources(), bitmap);
      }
    };
  }

  /** Creates a {@link ChipIcon} with no image attached to it. */
  public static ChipIcon empty() {
    // Every empty() icon has the same, empty sources.
    return new ChipIcon(new Object[0]) {
      @Override
      public Drawable resolveDrawable(Context context) {
        return new EmptyDrawable();
      }
    };
  }

  /** Creates a filled {@link ShapeDrawable} from the given shape and color. */
  public static ChipIcon shape(ShapeSpec shape, ColorSource color) {
    // FILL style with no stroke width and no alpha override.
    return shape(shape, color, Paint.Style.FILL, null, null);
  }

  /** Creates an {@link InsetDrawable} of the given drawable source with the given insets. */
  public static ChipIcon inset(
      ChipIcon iconSource,
      Dimension insetLeft,
      Dimension insetTop,
      Dimension insetRight,
      Dimension insetBottom) {
    return new ChipIcon(new Object[] {iconSource, insetLeft, insetTop, insetRight, insetBottom}) {
      @Override
      public Drawable resolveDrawable(Context context) {
        // Insets are truncated pixel offsets, e.g. 2.6px becomes 2.
        InsetDrawable drawable =
            new InsetDrawable(
                iconSource.resolveDrawable(context),
                insetLeft.resolveOffset(context),
                insetTop.resolveOffset(context),
                insetRight.resolveOffset(context),
                insetBottom.resolveOffset(context));

        return drawable;
      }
    };
  }

  /** Creates a drawable from a rounded rectangle. */
  public static ChipIcon rounded(ColorSource color, Dimension radius) {
    return rounded(color, radius, true, true, true, true);
  }

  /**
   * Creates a drawable from a rounded rectangle with all corners rounded; the corner flags are not
   * used.
   */
  private static ChipIcon rounded(
      ColorSource color,
      Dimension radius,
      boolean topLeft,
      boolean topRight,
      boolean bottomRight,
      boolean bottomLeft) {
    // All four corners are rounded whatever flags are passed.
    return shape(ShapeFactory.roundRect(radius, true, true, true, true), color);
  }

  /** Creates a {@link ShapeDrawable} from the given shape, color and paint style. */
  private static ChipIcon shape(
      ShapeSpec shape,
      ColorSource color,
      Paint.Style style,
      @Nullable Dimension strokeDimension,
      @Nullable Integer alpha) {
    return new ChipIcon(new Object[] {shape, color, style, null, null}) {
      @Override
      public Drawable resolveDrawable(Context context) {
        // Each call builds a new drawable, so no paint is shared between resolved icons.
        final ShapeDrawable drawable = new ShapeDrawable(shape.resolveShape(context));
        Paint paint = drawable.getPaint();
        paint.setColor(color.resolveColor(context));
        paint.setStyle(style);

        if (strokeDimension != null) {
          // A stroke width only matters for STROKE and FILL_AND_STROKE styles.
          paint.setStrokeWidth(strokeDimension.resolveFloat(context));
        }

        // Set after the color, so alpha replaces the color's own alpha channel.
        if (alpha != null) {
          paint.setAlpha(alpha);
        }

        return drawable;
      }
    };
  }
}
