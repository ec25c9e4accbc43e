/*
 * Builds a two-layer progress drawable from two colors and a corner radius, all resolved against
 * the context on every resolveDrawable call. Both layers are rounded PaintDrawables, the fill
 * clipped horizontally so only part of it shows.
 */
package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;

/**
 * Allows chip icons to serve as progress drawables. Draws a rounded background color with a
 * horizontally clipped, rounded progress color on top.
 */
public class ProgressDrawable extends ChipIcon {
  private final ColorSource backgroundColor;
  private final ColorSource progressColor;
  private final Dimension cornerRadius;

  public ProgressDrawable(
      ColorSource backgroundColor, ColorSource progressColor, Dimension cornerRadius) {
    super(new Object[] {backgroundColor, progressColor, cornerRadius});
    this.backgroundColor = backgroundColor;
    this.progressColor = progressColor;
    this.cornerRadius = cornerRadius;
  }

  @Override
  public final Drawable resolveDrawable(Context target) {
    int backgroundColor = this.backgroundColor.resolveColor(target);
    int progressColor = this.progressColor.resolveColor(target);

    PaintDrawable background = new PaintDrawable(backgroundColor);
    PaintDrawable progress = new PaintDrawable(progressColor);

    background.setCornerRadius(cornerRadius.resolveFloat(target));
    progress.setCornerRadius(cornerRadius.resolveFloat(target));

    // The clip reveals the fill from the left edge according to the drawable level; at level 5000
    // of 10000 the left half is drawn.
    Drawable progressClipped = new ClipDrawable(progress, Gravity.LEFT, ClipDrawable.HORIZONTAL);

    LayerDrawable layers =
        new LayerDrawable(
            new Drawable[] {
              background, progressClipped
            });

    // Progress widgets find the layers by these ids, so layer 0 must stay the background and layer
    // 1 the clipped fill.
    layers.setId(0, android.R.id.background);
    layers.setId(1, android.R.id.progress);

    return layers;
  }
}
