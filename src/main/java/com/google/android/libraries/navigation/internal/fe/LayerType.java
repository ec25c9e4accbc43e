/*
 * Dot element layers; each constant's layerOrder is passed to the feature factory as the drawing
 * order.
 */
package com.google.android.libraries.navigation.internal.fe;

/**
 * The layers that dot elements are drawn on.
 */
public enum LayerType {
  BREADCRUMB_BOTTOM(0),
  NAV_ASSISTED_DRIVE_RIPPLE(1),
  NAV_CHEVRON_BACKGROUND(2),
  NAV_CHEVRON(3),
  NAV_CALLOUT(4),
  ACCURACY_CIRCLE_FILL(5),
  ACCURACY_CIRCLE_OUTLINE(6),
  DIRECTION_POINTER(7),
  BLUE_DOT_SHADOW(8),
  BLUE_DOT(9),
  BLUE_DOT_PULSATING(10),
  PASSENGER_DISC(11),
  STALE_DOT(12),
  MARKER_AVATAR_BACKGROUND(13),
  MARKER_AVATAR(14),
  BLUE_DOT_PICKER(15),
  BREADCRUMB_DEFAULT(16),
  BREADCRUMB_TOP(17);

  /**
   * The value is stored explicitly rather than taken from ordinal, so it stays fixed if the
   * constants are reordered.
   */
  public final int layerOrder;

  LayerType(int layerOrder) {
    this.layerOrder = layerOrder;
  }
}
