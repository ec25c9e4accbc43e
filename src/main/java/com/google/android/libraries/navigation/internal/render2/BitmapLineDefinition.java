/*
 * Immutable value holding a required stroke style and three bitmaps (line, start cap and end cap)
 * that describe a drawn line; LineDefinition.create builds it. equals and hashCode both cover all
 * four fields, and two null bitmaps in the same position count as equal.
 */
package com.google.android.libraries.navigation.internal.render2;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.legend.StrokeOptions;

final class BitmapLineDefinition extends LineDefinition {
  BitmapLineDefinition(
      StrokeOptions strokeStyle, 
      Bitmap lineBitmap, 
      Bitmap startCapBitmap, 
      Bitmap endCapBitmap) {
    // Only the stroke style is checked; any bitmap may be null, and the two-argument
    // LineDefinition.create passes null for both caps.
    if (strokeStyle == null) {
      throw new NullPointerException("Null strokeStyle");
    }
    this.strokeStyle = strokeStyle;
    this.lineBitmap = lineBitmap;
    this.startCapBitmap = startCapBitmap;
    this.endCapBitmap = endCapBitmap;
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LineDefinition, not just this class, because the other side is read through its
    // abstract getters.
    if (o instanceof LineDefinition) {
      LineDefinition that = (LineDefinition) o;
      return this.strokeStyle.equals(that.getStrokeStyle())
          && (this.lineBitmap == null ? that.getLineBitmap() == null : this.lineBitmap.equals(that.getLineBitmap()))
          && (this.startCapBitmap == null ? that.getStartCapBitmap() == null : this.startCapBitmap.equals(that.getStartCapBitmap()))
          && (this.endCapBitmap == null ? that.getEndCapBitmap() == null : this.endCapBitmap.equals(that.getEndCapBitmap()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field. For example, the first step
    // yields 1000003 ^ strokeStyle.hashCode(), and a null bitmap XORs in 0 before the next
    // multiply. int overflow wraps without error.
    int h = 1;
    h *= 1000003;
    h ^= this.strokeStyle.hashCode();
    h *= 1000003;
    h ^= (lineBitmap == null) ? 0 : this.lineBitmap.hashCode();
    h *= 1000003;
    h ^= (startCapBitmap == null) ? 0 : this.startCapBitmap.hashCode();
    h *= 1000003;
    h ^= (endCapBitmap == null) ? 0 : this.endCapBitmap.hashCode();
    return h;
  }

  private final StrokeOptions strokeStyle;
  private final Bitmap lineBitmap;
  private final Bitmap startCapBitmap;
  private final Bitmap endCapBitmap;

  @Override
  public StrokeOptions getStrokeStyle() {
    return strokeStyle;
  }

  @Override
  public Bitmap getLineBitmap() {
    return lineBitmap;
  }

  @Override
  public Bitmap getStartCapBitmap() {
    return startCapBitmap;
  }

  @Override
  public Bitmap getEndCapBitmap() {
    return endCapBitmap;
  }

  @Override 
  public String toString() {
    return "BitmapLineDefinition{"
        + "strokeStyle=" + strokeStyle + ", "
        + "lineBitmap=" + lineBitmap + ", "
        + "startCapBitmap=" + startCapBitmap + ", "
        + "endCapBitmap=" + endCapBitmap
        + "}";
  }

}
