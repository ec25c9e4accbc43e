/*
 * Mutable builder for ImmutableDrawingConfig. initBits records which primitive properties were
 * set: bit 1 for dark mode and bit 2 for epoch. drawMode is tracked by being non-null. build
 * succeeds only when initBits is 3 and drawMode is set; otherwise it throws, naming every missing
 * property.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.drawing.DrawMode;

final class DrawingConfigBuilder extends ConfigBuilder {
  private DrawMode drawMode;
  private boolean darkModeEnabled;
  private int epoch;
  private byte initBits;

  DrawingConfigBuilder() {}

  DrawingConfigBuilder(DrawingConfig.Config source) {
    this.drawMode = source.drawMode();
    this.darkModeEnabled = source.isDarkModeEnabled();
    this.epoch = source.epoch();
    // Copying from an existing config marks both primitive properties as set.
    this.initBits = (byte) 3;
  }

  @Override
  public final ConfigBuilder setDarkModeEnabled(boolean darkModeEnabled) {
    this.darkModeEnabled = darkModeEnabled;
    this.initBits = (byte) (this.initBits | 1);
    return this;
  }

  @Override
  public final ConfigBuilder setEpoch(int epoch) {
    this.epoch = epoch;
    this.initBits = (byte) (this.initBits | 2);
    return this;
  }

  @Override
  public final DrawingConfig.Config build() {
    if (this.initBits == 3 && this.drawMode != null) {
      return new ImmutableDrawingConfig(
          this.drawMode, this.darkModeEnabled, this.epoch);
    } else {
      // Example: if only setDrawMode was called, initBits is 0 and the message is "Missing
      // required properties: isDarkModeEnabled epoch".
      StringBuilder sb = new StringBuilder();
      if (this.drawMode == null) {
        sb.append(" drawMode");
      }
      if ((this.initBits & 1) == 0) {
        sb.append(" isDarkModeEnabled");
      }
      if ((this.initBits & 2) == 0) {
        sb.append(" epoch");
      }
      throw new IllegalStateException("Missing required properties:" + sb);
    }
  }

  @Override
  public final ConfigBuilder setDrawMode(DrawMode drawMode) {
    if (drawMode == null) {
      throw new NullPointerException("Null drawMode");
    }
    this.drawMode = drawMode;
    return this;
  }
}
