package com.google.android.libraries.navigation.internal.labels4;

import com.google.android.libraries.geo.mapcore.renderer.AtlasEntryList;

/** Represents the bounds of a laid out label, which can be converted to an image. */
public abstract class LabelBounds {

  public final float width;
  public final float height;

  protected LabelBounds(float width, float height) {
    this.width = width;
    this.height = height;
  }

  /**
   * Creates the {@link AtlasEntryList} for this label, or null if none could be created.
   */
  public abstract AtlasEntryList createImage();

  /** Returns the height left after subtracting the top and bottom padding. */
  public final float getContentHeight() {
    // Subclasses may override either padding; with the defaults of zero the content height equals
    // the full height.
    return height - getBottomPadding() - getTopPadding();
  }

  /** Padding above a label's content area. */
  public float getTopPadding() {
    return 0;
  }

  /** Padding below a label's content area. */
  public float getBottomPadding() {
    return 0;
  }
}
