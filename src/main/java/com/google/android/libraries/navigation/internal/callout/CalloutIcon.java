/*
 * Immutable value that pairs a boundary position with an icon style and serves as a RouteStyleKey;
 * equality and hashing cover both fields.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.guidance2.RestrictionInfo.Details.Icon.BoundaryPosition;
import com.google.android.libraries.navigation.internal.pi.Style;

final class CalloutIcon extends RouteStyleKey {

  private final BoundaryPosition position;
  private final Style iconStyle;

  CalloutIcon(BoundaryPosition position, Style iconStyle) {
    this.position = position;
    this.iconStyle = iconStyle;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Compares through the RouteStyleKey accessors, so any RouteStyleKey subclass that reports the
    // same layer type and style counts as equal.
    if (object instanceof RouteStyleKey) {
      RouteStyleKey that = (RouteStyleKey) object;
      return position.equals(that.getLayerType()) && iconStyle.equals(that.getStyle());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes each field's hash by multiplying by 1000003 and XOR-ing, so an equal position and
    // style give equal hashes, as equals requires.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= position.hashCode();
    h$ *= 1000003;
    h$ ^= iconStyle.hashCode();
    return h$;
  }

  @Override
  final Style getStyle() {
    return iconStyle;
  }

  @Override
  final BoundaryPosition getLayerType() {
    return position;
  }

  @Override
  public final String toString() {
    return "CalloutIcon{position=" + position + ", iconStyle=" + iconStyle + "}";
  }
}
