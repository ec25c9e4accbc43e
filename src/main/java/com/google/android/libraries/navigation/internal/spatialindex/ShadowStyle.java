/*
 * Immutable StrokeStyle value holding drop shadow, padding, caret and raster box settings. It is
 * created through the package-visible constructor and turned back into an editable builder by
 * toBuilder. Equality works against any StrokeStyle by reading its getters, and hashCode folds in
 * the same eight fields in the same order.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

final class ShadowStyle extends StrokeStyle {
  private final int dropShadowMajorAxisOffset;
  private final int dropShadowMinorAxisOffset;
  private final int dropShadowColor;
  private final float dropShadowBlurRadius;
  private final float majorAxisPadding;
  private final float minorAxisPadding;
  private final int caretHeight;
  private final boolean rasterBox;

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StrokeStyle)) {
      return false;
    }
    StrokeStyle that = (StrokeStyle) o;
    // Floats are compared by their bit patterns, as Float.equals does, so NaN equals NaN while
    // 0.0f and -0.0f differ; ints and booleans compare with ==.
    return this.dropShadowMajorAxisOffset == that.getDropShadowMajorAxisOffset()
        && this.dropShadowMinorAxisOffset == that.getDropShadowMinorAxisOffset()
        && this.dropShadowColor == that.getDropShadowColor()
        && Float.floatToIntBits(this.dropShadowBlurRadius)
            == Float.floatToIntBits(that.getDropShadowBlurRadius())
        && Float.floatToIntBits(this.majorAxisPadding)
            == Float.floatToIntBits(that.getMajorAxisPadding())
        && Float.floatToIntBits(this.minorAxisPadding)
            == Float.floatToIntBits(that.getMinorAxisPadding())
        && this.caretHeight == that.getCaretHeight()
        && this.rasterBox == that.isRasterBox();
  }

  @Override
  public final int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next field, starting from
    // the first field XOR 0xf4243 (which is 1000003). For example, a major offset of 1 starts the
    // chain at 1000002. Booleans contribute 1231 or 1237, the values Boolean.hashCode uses, and
    // floats contribute their bit patterns, so the hash agrees with equals. Overflow wraps around
    // as Java int arithmetic does.
    return (((((((this.dropShadowMajorAxisOffset ^ 0xf4243) * 1000003 ^ this.dropShadowMinorAxisOffset) * 1000003
        ^ this.dropShadowColor) * 1000003 ^ Float.floatToIntBits(this.dropShadowBlurRadius)) * 1000003
        ^ Float.floatToIntBits(this.majorAxisPadding)) * 1000003
        ^ Float.floatToIntBits(this.minorAxisPadding)) * 1000003 ^ this.caretHeight) * 1000003
        ^ (this.rasterBox ? 1231 : 1237);
  }

  /**
   * Stores the arguments unchanged; no range or sign checks are made, so negative offsets or a NaN
   * blur radius are kept as given.
   */
  private ShadowStyle(int dropShadowMajorAxisOffset, int dropShadowMinorAxisOffset, int dropShadowColor, float dropShadowBlurRadius, float majorAxisPadding, float minorAxisPadding, int caretHeight, boolean rasterBox) {
    this.dropShadowMajorAxisOffset = dropShadowMajorAxisOffset;
    this.dropShadowMinorAxisOffset = dropShadowMinorAxisOffset;
    this.dropShadowColor = dropShadowColor;
    this.dropShadowBlurRadius = dropShadowBlurRadius;
    this.majorAxisPadding = majorAxisPadding;
    this.minorAxisPadding = minorAxisPadding;
    this.caretHeight = caretHeight;
    this.rasterBox = rasterBox;
  }

  // Package-visible entry point; the trailing byte only sets this signature apart from the private one.
  ShadowStyle(int dropShadowMajorAxisOffset, int dropShadowMinorAxisOffset, int dropShadowColor, float dropShadowBlurRadius, float majorAxisPadding, float minorAxisPadding, int caretHeight, boolean rasterBox, byte unused) {
    this(dropShadowMajorAxisOffset, dropShadowMinorAxisOffset, dropShadowColor, dropShadowBlurRadius, majorAxisPadding, minorAxisPadding, caretHeight, rasterBox);
  }

  @Override
  public final float getMajorAxisPadding() {
    return this.majorAxisPadding;
  }

  @Override
  public final float getDropShadowBlurRadius() {
    return this.dropShadowBlurRadius;
  }

  @Override
  public final float getMinorAxisPadding() {
    return this.minorAxisPadding;
  }

  @Override
  public final int getCaretHeight() {
    return this.caretHeight;
  }

  @Override
  public final int getDropShadowMajorAxisOffset() {
    return this.dropShadowMajorAxisOffset;
  }

  @Override
  public final int getDropShadowMinorAxisOffset() {
    return this.dropShadowMinorAxisOffset;
  }

  @Override
  public final int getDropShadowColor() {
    return this.dropShadowColor;
  }

  @Override
  public final StrokeStyleBuilder toBuilder() {
    // Passes this instance to the builder as its starting point; this style itself cannot change,
    // because every field is final.
    return new StrokeStyleBuilderImpl(this);
  }

  @Override
  public final boolean isRasterBox() {
    return this.rasterBox;
  }
}
