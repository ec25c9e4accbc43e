/*
 * Holds two fixed one-letter string keys as instance fields.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class UniformNames {
  public final String firstKey = "k";
  public final String secondKey = "l";
}
