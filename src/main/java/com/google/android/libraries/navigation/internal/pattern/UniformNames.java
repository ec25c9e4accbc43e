/*
 * Holds three fixed single-letter names, which ShaderProgram places at slots 0, 4 and 5 of its
 * attribute array.
 */
package com.google.android.libraries.navigation.internal.pattern;

/**
 * Names bound to shader attribute slots.
 */
public final class UniformNames {
  public final String primaryName;
  public final String secondaryName;
  public final String tertiaryName;

  public UniformNames() {
    primaryName = "g";
    secondaryName = "h";
    tertiaryName = "i";
  }
}
