/*
 * Style built by create from an Interval: the start offset becomes the priority, the end offset
 * with its sign bit flipped becomes the layer, and the z-index is fixed at 6. It also keeps the
 * extension bytes and the range, and takes the render context's zoom level as its index.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.geo.mapcore.api.model.FillColor;
import com.google.android.libraries.navigation.internal.legend.Interval;
import com.google.android.libraries.navigation.internal.legend.SimpleResponse;

/** Style built from an {@link Interval}, carrying its serialized extension and its range. */
public final class PackedStyle extends BaseStyle {

  private final int widthCode;
  /**
   * With the flip, endOffset 0 is stored as Integer.MIN_VALUE and -1 as Integer.MAX_VALUE, so
   * signed comparison of layers follows the unsigned order.
   */
  private final int heightCode;

  public final byte[] data;
  public final SimpleResponse extras;

  private PackedStyle(
      int widthCode,
      int heightCode,
      int on,
      byte[] data,
      Style owner,
      int index,
      SimpleResponse extras) {
    super(owner, index);
    this.widthCode = widthCode;
    this.heightCode = heightCode;
    this.data = data;
    this.extras = extras;
  }

  public static PackedStyle create(Interval interval, RenderContext rc) {
    int zoomLevel = rc.settings.zoomLevel;
    Style owner = Style.builder().setInterval(interval).build();

    SimpleResponse range;
    // Flip the sign bit of the end offset so it orders as an unsigned value.
    PackedStyle result =
        new PackedStyle(
            interval.startOffset,
            interval.endOffset ^ Integer.MIN_VALUE,
            0,
            interval.extension.toByteArray(),
            owner,
            zoomLevel,
            (range = interval.range) == null ? SimpleResponse.DEFAULT_INSTANCE : range);
    return result;
  }

  @Override
  public final int getZIndex() {
    return 6;
  }

  @Override
  public final int getPriority() {
    return (widthCode);
  }

  @Override
  public final int getLayer() {
    return heightCode;
  }

  @Override
  public final FillColor getFillColor() {
    return FillColor.DEFAULT;
  }
}
