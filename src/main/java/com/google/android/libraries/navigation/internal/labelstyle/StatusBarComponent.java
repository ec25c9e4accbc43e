package com.google.android.libraries.navigation.internal.labelstyle;

/**
 * Represents the minimum and maximum longitude x and latitude y values of a geographic object.
 */
final class StatusBarComponent {
  /**
   * xStart can be greater than xEnd when the bounds wrap at longitude 180.
   */
  public int xStart = 0;
  public int xEnd = 0;
  public int yMin = 0;
  public int yMax = 0;

  public StatusBarComponent() {}
}
