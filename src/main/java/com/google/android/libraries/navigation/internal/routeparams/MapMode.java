/*
 * Three constants, each built with a boolean; only NAVIGATION passes true.
 */
package com.google.android.libraries.navigation.internal.routeparams;

public enum MapMode {
  DEFAULT(false),
  MAP_VIEW(false),
  NAVIGATION(true);

  private MapMode(boolean param) {}
}
