package com.google.android.libraries.navigation.internal.labelstyle;

import java.nio.ByteBuffer;

/**
 * Fills a (width * width) square of pixels with a circle of the given color whose edge is
 * smoothed.
 */
final class RadialPixelFiller implements EventParamsFactory {

  public RadialPixelFiller(int color) {
    this.color = color;
  }

  /**
   * @return The number of rows that will be written to the {@link ByteBuffer} when passed to
   *     {@link #write(ByteBuffer,int)}.
   */
  @Override
  public final int rowCount(int width) {
    return width;
  }

  @Override
  public final void write(ByteBuffer outputBuffer, int width) {
    // The edge band runs from radius - 0.25 to radius + 0.25, compared on squared distance so no
    // square root is needed.
    float radius = ((float) width) / 2.0f;
    float minDistanceSq = (radius - 0.25f) * (radius - 0.25f);
    float maxDistanceSq = (radius + 0.25f) * (radius + 0.25f);
    float normalizationFactor = 1.0f / (maxDistanceSq - minDistanceSq);
    for (int y = 0; y < width; y++) {
      // The 0.5 offset measures from pixel centres. For width 4 the centres are at -1.5, -0.5, 0.5
      // and 1.5.
      float localY = (float) y + 0.5f - radius;
      for (int x = 0; x < width; x++) {
        float localX = (float) x + 0.5f - radius;
        // This is alpha, not a distance: 1 well inside the circle, 0 outside it, clamped between
        // the two.
        float distance = Math.max(0.0f, Math.min(1.0f, (maxDistanceSq - (localY * localY + localX * localX)) * normalizationFactor));
        // Each pixel is written as four bytes, so the buffer must have 4 * width * width bytes
        // left.
        final int colorInt = TimeFormatter.translationYProperty(this.color, distance);
        outputBuffer.putInt(colorInt);
      }
    }
  }

  private final int color;
}
