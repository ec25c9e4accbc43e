package com.google.android.libraries.navigation.internal.render2;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.legend.StrokeOptions;

/**
 * Container for the definition of a render line with styles.
 */
public abstract class LineDefinition {

  public LineDefinition (){}

  /** The style of this line. */
  public abstract StrokeOptions getStrokeStyle();

  /** The bitmap for the line. */
  public abstract Bitmap getLineBitmap();

  /** The start cap bitmap. */
  public abstract Bitmap getStartCapBitmap();

  /** The end cap bitmap. */
  public abstract Bitmap getEndCapBitmap();

  public static LineDefinition create(
          StrokeOptions strokeStyle,
          Bitmap lineBitmap){
    return new BitmapLineDefinition(strokeStyle, lineBitmap, null, null);
  }

  public static LineDefinition create(
      StrokeOptions strokeStyle,
      Bitmap lineBitmap,
      Bitmap startCapBitmap,
      Bitmap endCapBitmap) {
 
    return new BitmapLineDefinition(strokeStyle, lineBitmap, startCapBitmap, endCapBitmap);
  }
}
