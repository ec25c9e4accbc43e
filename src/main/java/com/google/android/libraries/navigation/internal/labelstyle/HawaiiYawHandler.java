package com.google.android.libraries.navigation.internal.labelstyle;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** Builds bitmaps from stacked rows of pixels. */
public final class HawaiiYawHandler {

  /**
   * @param dpSize The width of the bitmap, before scaling by the measurement unit
   * @param measurementUnit The divisor applied to all sizes
   */
  public HawaiiYawHandler(float dpSize,
      float measurementUnit) {
    // The size is in units of 1/8 dp. For example, dpSize 2 with measurementUnit 1 gives width 16.
    this.width = Math.round(dpSize * 8 / measurementUnit);
    this.measurementUnit = measurementUnit;
  }

  /** Constructs a bitmap using the current generator state; a 1x1 bitmap if it would be empty. */
  public final Bitmap build() {
    int rowCount = 0;
    for (EventParamsFactory filler : parts) {
      rowCount += filler.rowCount(this.width);
    }

    // Bitmap.createBitmap rejects zero sizes, so an empty result falls back to a 1x1 bitmap.
    if (rowCount == 0 || width == 0) {
      return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    // Draw the rows
    ByteBuffer buffer = ByteBuffer.allocate(4 * width * rowCount);
    for (EventParamsFactory filler : parts) {
      filler.write(buffer, width);
    }

    // Write the pixel data to a bitmap
    buffer.position(0);
    Bitmap bitmap = Bitmap.createBitmap(width, rowCount, Bitmap.Config.ARGB_8888);
    // Copies the buffer's RGBA bytes as they stand, so the fillers must write premultiplied
    // values.
    bitmap.copyPixelsFromBuffer(buffer);

    return bitmap;
  }

  /**
   * Adds white rows, their number depending on dpHeight. The given color is not used.
   */
  public final HawaiiYawHandler addRows(
      int uvWrapMode, float dpHeight) {
    // The color -1 is white with full alpha.
    parts.add(new GenericNaviController(-1,
        Math.round(dpHeight * 8 / measurementUnit)));
    return this;
  }

  /**
   * Adds a white smoothed circle. The given color is not used.
   */
  public final HawaiiYawHandler addRadial(int uvWrapMode) {
    parts.add(new RadialPixelFiller(-1));
    return this;
  }

  /**
   * Adds transparent rows, their number depending on dpHeight.
   */
  public final HawaiiYawHandler addSpacer(float dpHeight) {
    // The color 0 gives fully transparent pixels.
    parts.add(new GenericNaviController(0,
        Math.round(dpHeight * 8 / measurementUnit)));
    return this;
  }

  private final int width;
  private final float measurementUnit;
  private final List<EventParamsFactory> parts = new ArrayList<>();
}
