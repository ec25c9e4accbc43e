/*
 * Builder that collects a boundary position and an icon style and yields a CalloutIcon once both
 * have been set.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.guidance2.RestrictionInfo.Details.Icon.BoundaryPosition;
import com.google.android.libraries.navigation.internal.pi.Style;

final class CalloutIconBuilder extends RouteStyleKeyBuilder {
  private BoundaryPosition position;
  private Style iconStyle;

  CalloutIconBuilder() {}

  @Override
  public final RouteStyleKeyBuilder setStyle(Style iconStyle) {
    // Null is refused here, so in build a null field means its setter was never called.
    if (iconStyle == null) {
      throw new NullPointerException("Null iconStyle");
    }
    this.iconStyle = iconStyle;
    return this;
  }

  @Override
  public final RouteStyleKeyBuilder setLayerType(BoundaryPosition position) {
    if (position == null) {
      throw new NullPointerException("Null position");
    }
    this.position = position;
    return this;
  }

  @Override
  public final RouteStyleKey build() {
    // Both fields are required. Otherwise the exception lists each missing name; for example, it
    // reads "Missing required properties: iconStyle" when only setLayerType ran.
    if (position != null && iconStyle != null) {
      return new CalloutIcon(position, iconStyle);
    }
    StringBuilder sb = new StringBuilder();
    if (position == null) {
      sb.append(" position");
    }
    if (iconStyle == null) {
      sb.append(" iconStyle");
    }
    throw new IllegalStateException("Missing required properties:" + String.valueOf(sb));
  }
}
