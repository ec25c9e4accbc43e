/*
 * An immutable four-sided padding, with sides ordered left, top, right, bottom. Equality accepts
 * any Padding and compares all four sides through its getters. The hash mixes the sides in that
 * same order, so equal paddings hash alike.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

final class IconPadding extends Padding {
  private final int paddingLeft;
  private final int paddingTop;
  private final int paddingRight;
  private final int paddingBottom;

  /**
   * Arguments go in left, top, right, bottom order. No range check is made, so negative values are
   * kept as given.
   */
  IconPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
    this.paddingLeft = paddingLeft;
    this.paddingTop = paddingTop;
    this.paddingRight = paddingRight;
    this.paddingBottom = paddingBottom;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Padding) {
      Padding that = (Padding) o;
      return this.paddingLeft == that.getPaddingLeft()
          && this.paddingTop == that.getPaddingTop()
          && this.paddingRight == that.getPaddingRight()
          && this.paddingBottom == that.getPaddingBottom();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one side, with wrap-around on int overflow.
    // For example, the first step gives 1 * 1000003 = 1000003, and XOR with a left padding of 2
    // gives 1000001.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.paddingLeft;
    h$ *= 1000003;
    h$ ^= this.paddingTop;
    h$ *= 1000003;
    h$ ^= this.paddingRight;
    h$ *= 1000003;
    h$ ^= this.paddingBottom;
    return h$;
  }

  @Override
  public final int getPaddingBottom() {
    return this.paddingBottom;
  }

  @Override
  public final int getPaddingLeft() {
    return this.paddingLeft;
  }

  @Override
  public final int getPaddingRight() {
    return this.paddingRight;
  }

  @Override
  public final int getPaddingTop() {
    return this.paddingTop;
  }

  @Override
  public final String toString() {
    return "IconPadding{"
        + "paddingLeft="
        + this.paddingLeft
        + ", "
        + "paddingTop="
        + this.paddingTop
        + ", "
        + "paddingRight="
        + this.paddingRight
        + ", "
        + "paddingBottom="
        + this.paddingBottom
        + "}";
  }
}
