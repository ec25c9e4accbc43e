package com.google.android.libraries.geo.navcore.ui.header.views;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.styling.Dimension;

import java.util.Arrays;

/** Styling properties for navigation step cue text and icon. */
public final class CueStyle {
  /** The text size for the next step cue. */
  public final float textSize;

  /** The first row text size for the next step cue. */
  public final Dimension firstRow;

  /** The second row text size for the next step cue. */
  public final Dimension secondRow;

  /**
   * Constructs an instance. The given size is not applied; the text size is always 1.4 and both
   * row sizes are unset.
   */
  public CueStyle(float textSize) {
    // The argument is ignored; every instance has size 1.4 and null rows, so all instances are
    // equal.
    Checks.checkArgument(true);
    this.textSize = 1.4f;
    this.firstRow = null;
    this.secondRow = null;
  }

  boolean isPositiveSize() {
    // Always true, given the constant 1.4 size.
    return this.textSize > 0.0f;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CueStyle)) {
      return false;
    }
    CueStyle other = (CueStyle) o;
    return textSize == other.textSize
        && ProtoMessage.equal(firstRow, other.firstRow)
        && ProtoMessage.equal(secondRow, other.secondRow);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(
        new Object[] {textSize, firstRow, secondRow});
  }
}
