package com.google.android.libraries.navigation.internal.overlay5;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.AspectRatio;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.collect.ListUtils;
import com.google.android.libraries.navigation.internal.collect.RectOrdering;

import java.util.ArrayList;

/**
 * Rectangle utilities for map layout.
 */
public final class MapRectUtil {

  /** Picks one of the rectangles by how closely its shape matches {@code aspectRatio}. */
  public static Rect fitRectToAspect(Rect[] rectArray, AspectRatio aspectRatio) {
    ArrayList<Rect> rects = ListUtils.toList(rectArray);
    // For example, 16:9 gives about 1.78. A zero height gives an infinite ratio, or NaN if the
    // width is also zero.
    double aspectRatioDouble = (double) aspectRatio.width / (double) aspectRatio.height;
    AspectRatioFunction function = new AspectRatioFunction(aspectRatioDouble);
    // Each rectangle is ranked by its AspectRatioFunction score under RectOrdering, and the
    // minimum is returned.
    return (Rect) RectOrdering.INSTANCE.onResultOf(function).min(rects);
  }

	/**
	 * Moves the top of {@code rect} down by the projected extent of {@code aspectRatio} below
	 * {@code anchor}, scaled to fit inside {@code rect}, plus {@code spacingPx}.
	 * @param rect rect to adjust
	 * @param spacingPx spacing added to the offset
	 * @param aspectRatio area being projected
	 * @param anchor point the area is projected from
	 */
	public static void adjustTop(Rect rect, int spacingPx, AspectRatio aspectRatio, IntPoint3 anchor) {
		double width = rect.width();
		double height = rect.height();
		double aspectRatioWidth = aspectRatio.width;
		double aspectRatioHeight = aspectRatio.height;
		// The bottom edge of the projected, rotated area, measured from the anchor.
		double aspectRatiosBottom =
			(anchor.project(aspectRatio.applyTo(new IntPoint3()))).rotate(Math.toRadians(aspectRatio.rotation)).y + aspectRatioHeight / 2.0;
		double verticalScale = Math.max(0, (height - spacingPx) / aspectRatiosBottom);
		// The negated test also catches NaN; the scale then falls back to filling the full height.
		if (!(aspectRatioHeight * verticalScale < height)) {
			verticalScale = height / aspectRatioHeight;
		}
		double scale = verticalScale;
		if (!(aspectRatioWidth * verticalScale <= width)) {
			scale = width / aspectRatioWidth;
		}
		// For a 800x1000 rect, a 400x200 area, bottom 300 and spacing 20: vertical scale
		// 980/300≈3.27; 1307 > 800 so scale=2; offset=(300-200)*2+20=220.
		double topOffset = Math.max(0, (aspectRatiosBottom - aspectRatioHeight) * scale + spacingPx);
		rect.top += (int) Math.round(topOffset);
	}
}
