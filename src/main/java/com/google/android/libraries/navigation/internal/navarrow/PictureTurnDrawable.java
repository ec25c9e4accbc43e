/*
 * Holds one loaded turn-arrow picture together with the tile size, insets and arrow width that
 * TurnArrowDrawer.createArrow computed for it, and turns them into a drawable on request through
 * the owning drawer.
 */
package com.google.android.libraries.navigation.internal.navarrow;

import android.content.res.Resources;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.geometry2.RectF2;
import com.google.android.libraries.navigation.internal.pictures.PictureOptions;

/**
 * A turn arrow drawable backed by a scaled picture.
 */
final class PictureTurnDrawable implements TurnDrawable {
  final private Picture picture;

  private final Resources resources;
  private final int width;
  private final int height;
  private final RectF2 insets;
  private final int offset;

  @Override
  public final int getWidth() {
    // Reports the arrow width received as strokeOffset, not the tile width; createArrow passes the
    // ceiling of sizeScale times the scaled picture width.
    return offset;
  }

  @Override
  public final Drawable getDrawable() {
    // A new drawable is built on every call through the parent's drawableBuilder; nothing here
    // keeps the result.
    return outer.drawableBuilder.createDrawable(
        resources,
        picture,
        PictureOptions.builder()
            .setPreserveSize(true)
            .setWidth(width)
            .setHeight(height)
            .setBounds(insets)
            .build());
  }

  final private TurnArrowDrawer outer;

  PictureTurnDrawable(TurnArrowDrawer parent, Resources resources, Picture picture, int width,
      int height, RectF2 insets, int strokeOffset) {
    this.outer = parent;
    this.resources = resources;
    this.picture = picture;
    this.width = width;
    this.height = height;
    this.insets = insets;
    this.offset = strokeOffset;
  }
}
