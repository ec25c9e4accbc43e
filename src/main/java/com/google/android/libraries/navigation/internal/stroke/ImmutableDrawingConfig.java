/*
 * Immutable config made of a draw mode, a dark-mode flag and an epoch. Equality accepts any
 * DrawingConfig.Config and compares its three accessors. toBuilder returns a DrawingConfigBuilder
 * preloaded with these values, so one field can be changed and the config rebuilt.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.drawing.DrawMode;

final class ImmutableDrawingConfig extends DrawingConfig.Config {
  private final DrawMode drawMode;
  private final boolean darkModeEnabled;
  private final int epoch;

  ImmutableDrawingConfig(
      DrawMode drawMode, boolean darkModeEnabled, int epoch) {
    // drawMode is not null-checked here, yet equals and hashCode dereference it. Callers must pass
    // a non-null value, as DrawingConfigBuilder.build ensures.
    this.drawMode = drawMode;
    this.darkModeEnabled = darkModeEnabled;
    this.epoch = epoch;
  }

  @Override
  final DrawMode drawMode() {
    return this.drawMode;
  }

  @Override
  final boolean isDarkModeEnabled() {
    return this.darkModeEnabled;
  }

  @Override
  final int epoch() {
    return this.epoch;
  }

  @Override
  public final String toString() {
    return "DrawingConfig{drawMode="
        + this.drawMode
        + ", isDarkModeEnabled="
        + this.darkModeEnabled
        + ", epoch="
        + this.epoch
        + "}";
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof DrawingConfig.Config) {
      DrawingConfig.Config that = (DrawingConfig.Config) obj;
      return this.drawMode.equals(that.drawMode())
          && this.darkModeEnabled == that.isDarkModeEnabled()
          && this.epoch == that.epoch();
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.drawMode.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= this.darkModeEnabled ? 1231 : 1237;
    h *= 1000003;
    // The epoch is XORed in directly, so epoch 0 leaves h as it stood after the multiply.
    h ^= this.epoch;
    return h;
  }

  @Override
  final ConfigBuilder toBuilder() {
    return new com.google.android.libraries.navigation.internal.stroke.DrawingConfigBuilder(
        this);
  }
}
