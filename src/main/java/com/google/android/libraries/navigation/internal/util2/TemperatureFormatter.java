/*
 * Formats a temperature as a rounded whole number with a degree sign, converting the stored value
 * to Celsius when the scale taken from the decimals field is CELSIUS.
 */
package com.google.android.libraries.navigation.internal.util2;

import android.annotation.SuppressLint;

import com.google.android.libraries.navigation.internal.guidance2.WaypointMatchResult;

/** Formats temperatures for display. */
public final class TemperatureFormatter {
  @SuppressLint("DefaultLocale")
  public static String formatTemperature(WaypointMatchResult.TemperatureInfo temperature) {
    float degrees = temperature.temperature;
    WaypointMatchResult.TemperatureInfo.TemperatureScale scale =
        WaypointMatchResult.TemperatureInfo.TemperatureScale.forNumber(temperature.decimals);
    if (scale == null) {
      scale = WaypointMatchResult.TemperatureInfo.TemperatureScale.UNKNOWN_SCALE;
    }
    if (scale == WaypointMatchResult.TemperatureInfo.TemperatureScale.CELSIUS) {
      // The stored value is in Fahrenheit.
      degrees = fahrenheitToCelsius(degrees);
    }
    return formatDegrees(degrees);
  }

  private static float fahrenheitToCelsius(float fahrenheit) {
    // For example, 212 gives 100 and 50 gives 10.
    return 5 * (fahrenheit - 32) / 9;
  }

  /**
   * Math.round returns a long, which %d accepts; 71.6 prints as 72.
   */
  @SuppressLint("DefaultLocale")
  private static String formatDegrees(float degrees) {
    // Annotate with U+200E LEFT-TO-RIGHT MARK to ensure correct rendering in RTL locales.
    return String.format("\u200E%d°", Math.round(degrees));
  }
}
