package com.google.android.libraries.navigation.internal.render2;

/** Models basic click types. */
public enum ClickType {
  /**
   * Only two kinds; MapController.dispatchClick takes one together with the point.
   */
  TAP,
  LONG_PRESS
}
