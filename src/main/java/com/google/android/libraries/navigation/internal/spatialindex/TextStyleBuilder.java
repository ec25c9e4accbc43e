/*
 * Abstract builder returned by StrokeStyle.toBuilder. It sets outline color and width, size,
 * leading and tracking ratios, attributes and the off flag, and build then makes a new StrokeStyle
 * from them.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

/** Builder for {@link StrokeStyle}. */
public abstract class TextStyleBuilder {
  public abstract TextStyleBuilder setOutlineColor(int color);

  public abstract TextStyleBuilder setSize(int size);

  public abstract TextStyleBuilder setOutlineWidth(float outlineWidth);

  public abstract TextStyleBuilder setLeadingRatio(float leadingRatio);

  public abstract TextStyleBuilder setTrackingRatio(float trackingRatio);

  public abstract TextStyleBuilder setAttributes(int attributes);

  public abstract TextStyleBuilder setOff(boolean off);

  public abstract StrokeStyle build();
}
