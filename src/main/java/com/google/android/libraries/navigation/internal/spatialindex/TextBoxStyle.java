/*
 * Immutable FillStyle value describing a text box: fill color, an outline rule, drop shadow,
 * padding, caret geometry, corner radius, allowed anchor points, pin shape and two flags.
 * Instances are created through the package-visible constructor, which delegates to the private
 * one without any checks. equals accepts any FillStyle and compares all sixteen properties through
 * its getters. hashCode combines the same sixteen properties in the same order, and toString
 * prints each of them.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.PinStyle;

/** Immutable value holding the appearance of a text box. */
final class TextBoxStyle extends FillStyle {
  private final int fillColor;
  /**
   * Must be non-null in practice: equals and hashCode call methods on it directly, as they do on
   * supportedAnchorPoints and shapeType, so a null in any of the three makes those calls throw
   * NullPointerException.
   */
  private final LabelRule outline;
  private final int dropShadowMajorAxisOffset;
  private final int dropShadowMinorAxisOffset;
  private final int dropShadowColor;
  private final float dropShadowBlurRadius;
  private final float majorAxisPadding;
  private final float minorAxisPadding;
  private final int caretHeight;
  private final int caretHeightCorner;
  private final int caretCornerOffsetDistance;
  private final float cornerRadius;
  /**
   * Compared and hashed through the list's own equals and hashCode, so whether two styles match
   * depends on the list's equality rule.
   */
  private final ImmutableList<Decoration.Alignment> supportedAnchorPoints;
  private final PinStyle.PinShape shapeType;
  private final boolean allowIconNestling;
  private final boolean rasterBox;

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FillStyle)) {
      // Any object that is not a FillStyle, including null, is unequal, since instanceof is false
      // for null.
      return false;
    }
    // Casting to FillStyle rather than TextBoxStyle lets this match other FillStyle
    // implementations; whether they match back depends on their own equals.
    FillStyle that = (FillStyle) o;
    // Float fields compare by bit pattern, so NaN matches NaN and 0.0f does not match -0.0f;
    // outline, the anchor list and shape type use equals on the values returned by the other
    // style's getters.
    return this.fillColor == that.getFillColor()
        && this.outline.equals(that.getOutline())
        && this.dropShadowMajorAxisOffset == that.getDropShadowMajorAxisOffset()
        && this.dropShadowMinorAxisOffset == that.getDropShadowMinorAxisOffset()
        && this.dropShadowColor == that.getDropShadowColor()
        && Float.floatToIntBits(this.dropShadowBlurRadius)
            == Float.floatToIntBits(that.getDropShadowBlurRadius()) && Float.floatToIntBits(this.majorAxisPadding)
            == Float.floatToIntBits(that.getMajorAxisPadding())
        && Float.floatToIntBits(this.minorAxisPadding)
            == Float.floatToIntBits(that.getMinorAxisPadding())
        && this.caretHeight == that.getCaretHeight()
        && this.caretHeightCorner == that.getCaretHeightCorner()
        && this.caretCornerOffsetDistance == that.getCaretCornerOffsetDistance()
        && Float.floatToIntBits(this.cornerRadius)
            == Float.floatToIntBits(that.getCornerRadius())
        && this.supportedAnchorPoints.equals(that.getSupportedAnchorPoints())
            && this.shapeType.equals(that.getShapeType())
            && this.allowIconNestling == that.getAllowIconNestling()
        && this.rasterBox == that.isRasterBox();
  }

  @Override
  public final int hashCode() {
    // Starts with fillColor XOR 0xf4243 (equal to 1000003), then for each later field multiplies
    // by 1000003 and XORs in the field's int form. Floats contribute their bit patterns, booleans
    // 1231 or 1237, and objects their hashCode. For example, a fillColor of 0 gives 1000003, which
    // is multiplied by 1000003 before the outline hash is XORed in. Overflow wraps around as Java
    // int arithmetic does.
    return (((((((((((((((this.fillColor ^ 0xf4243) * 1000003 ^ this.outline.hashCode()) * 1000003
        ^ this.dropShadowMajorAxisOffset) * 1000003 ^ this.dropShadowMinorAxisOffset) * 1000003
        ^ this.dropShadowColor) * 1000003 ^ Float.floatToIntBits(this.dropShadowBlurRadius)) * 1000003
        ^ Float.floatToIntBits(this.majorAxisPadding)) * 1000003
        ^ Float.floatToIntBits(this.minorAxisPadding)) * 1000003 ^ this.caretHeight) * 1000003
        ^ this.caretHeightCorner) * 1000003 ^ this.caretCornerOffsetDistance) * 1000003
        ^ Float.floatToIntBits(this.cornerRadius)) * 1000003 ^ this.supportedAnchorPoints.hashCode()) * 1000003
        ^ this.shapeType.hashCode()) * 1000003
        ^ (this.allowIconNestling ? 1231 : 1237)) * 1000003 ^ (this.rasterBox ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    // Prints every field in declaration order; the rasterBox field appears under the label
    // isRasterBox, matching its getter name.
    return "TextBoxStyle{fillColor="
        + this.fillColor
        + ", outline="
        + this.outline
        + ", dropShadowMajorAxisOffset="
        + this.dropShadowMajorAxisOffset
        + ", dropShadowMinorAxisOffset="
        + this.dropShadowMinorAxisOffset
        + ", dropShadowColor="
        + this.dropShadowColor
        + ", dropShadowBlurRadius="
        + this.dropShadowBlurRadius
        + ", majorAxisPadding="
        + this.majorAxisPadding
        + ", minorAxisPadding="
        + this.minorAxisPadding
        + ", caretHeight="
        + this.caretHeight
        + ", caretHeightCorner="
        + this.caretHeightCorner
        + ", caretCornerOffsetDistance="
        + this.caretCornerOffsetDistance
        + ", cornerRadius="
        + this.cornerRadius
        + ", supportedAnchorPoints="
        + this.supportedAnchorPoints
        + ", shapeType="
        + this.shapeType
        + ", allowIconNestling="
        + this.allowIconNestling
        + ", isRasterBox="
        + this.rasterBox
        + "}";
  }

  /**
   * Stores each argument as given; the list is kept by reference, so its immutability rests on the
   * ImmutableList passed in.
   */
  private TextBoxStyle(int fillColor, LabelRule outline, int dropShadowMajorAxisOffset, int dropShadowMinorAxisOffset, int dropShadowColor, float dropShadowBlurRadius, float majorAxisPadding, float minorAxisPadding, int caretHeight, int caretHeightCorner, int caretCornerOffsetDistance, float cornerRadius, ImmutableList<Decoration.Alignment> supportedAnchorPoints, PinStyle.PinShape shapeType, boolean allowIconNestling, boolean rasterBox) {
    this.fillColor = fillColor;
    this.outline = outline;
    this.dropShadowMajorAxisOffset = dropShadowMajorAxisOffset;
    this.dropShadowMinorAxisOffset = dropShadowMinorAxisOffset;
    this.dropShadowColor = dropShadowColor;
    this.dropShadowBlurRadius = dropShadowBlurRadius;
    this.majorAxisPadding = majorAxisPadding;
    this.minorAxisPadding = minorAxisPadding;
    this.caretHeight = caretHeight;
    this.caretHeightCorner = caretHeightCorner;
    this.caretCornerOffsetDistance = caretCornerOffsetDistance;
    this.cornerRadius = cornerRadius;
    this.supportedAnchorPoints = supportedAnchorPoints;
    this.shapeType = shapeType;
    this.allowIconNestling = allowIconNestling;
    this.rasterBox = rasterBox;
  }

  // Package-visible entry point; the trailing byte only sets this signature apart from the private one.
  TextBoxStyle(int fillColor, LabelRule outline, int dropShadowMajorAxisOffset, int dropShadowMinorAxisOffset, int dropShadowColor, float dropShadowBlurRadius, float majorAxisPadding, float minorAxisPadding, int caretHeight, int caretHeightCorner, int caretCornerOffsetDistance, float cornerRadius, ImmutableList supportedAnchorPoints, PinStyle.PinShape shapeType, boolean allowIconNestling, boolean rasterBox, byte unused) {
    this(fillColor, outline, dropShadowMajorAxisOffset, dropShadowMinorAxisOffset, dropShadowColor, dropShadowBlurRadius, majorAxisPadding, minorAxisPadding, caretHeight, caretHeightCorner, caretCornerOffsetDistance, cornerRadius, supportedAnchorPoints, shapeType, allowIconNestling, rasterBox);
  }

  @Override
  public final float getCornerRadius() {
    return this.cornerRadius;
  }

  @Override
  public final float getDropShadowBlurRadius() {
    return this.dropShadowBlurRadius;
  }

  @Override
  public final float getMajorAxisPadding() {
    return this.majorAxisPadding;
  }

  @Override
  public final float getMinorAxisPadding() {
    return this.minorAxisPadding;
  }

  @Override
  public final int getCaretCornerOffsetDistance() {
    return this.caretCornerOffsetDistance;
  }

  @Override
  public final int getCaretHeight() {
    return this.caretHeight;
  }

  @Override
  public final int getCaretHeightCorner() {
    return this.caretHeightCorner;
  }

  @Override
  public final int getDropShadowColor() {
    return this.dropShadowColor;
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
  public final int getFillColor() {
    return this.fillColor;
  }

  @Override
  public final LabelRule getOutline() {
    return this.outline;
  }

  @Override
  public final ImmutableList<Decoration.Alignment> getSupportedAnchorPoints() {
    // Returns the same list instance that was stored at construction.
    return this.supportedAnchorPoints;
  }

  @Override
  public final PinStyle.PinShape getShapeType() {
    return this.shapeType;
  }

  @Override
  public final boolean getAllowIconNestling() {
    return this.allowIconNestling;
  }

  @Override
  public final boolean isRasterBox() {
    return this.rasterBox;
  }
}
