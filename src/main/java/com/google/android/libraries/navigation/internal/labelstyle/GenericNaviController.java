package com.google.android.libraries.navigation.internal.labelstyle;

import java.nio.ByteBuffer;

/**
 * Writes a fixed number of rows filled with a single color.
 */
final class GenericNaviController implements EventParamsFactory {
  /**
   * @param color The color that we want to apply to this object.
   * @param rowCount The number of rows to generate; each row's width is provided at write time.
   */
  public GenericNaviController(int color, int rowCount) {
    this.rowCount = rowCount;
    // The color is premultiplied once here, because every pixel written uses the same value.
    this.color = TimeFormatter.translationYProperty(color, 1.0f);
  }

  /**
   * Returns the fixed row count, whatever the width.
   */
  @Override
  public final int rowCount(int width) {
    return rowCount;
  }

  @Override
  public final void write(ByteBuffer outputBuffer, int width) {
    // Writes width * rowCount ints, so the buffer needs four times that many bytes left.
    for (int i = 0, count = width * rowCount; i < count; i++) {
      outputBuffer.putInt(color);
    }
  }

  private final int color;
  private final int rowCount;
}
