package com.google.android.libraries.navigation.internal.render2;

/** A marker that can be selected. */
public interface MarkerSelection extends Styled {
  /** Whether the marker is selected. */
  boolean isSelected();
}
