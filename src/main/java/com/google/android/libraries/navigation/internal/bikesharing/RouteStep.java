/*
 * Keeps no state; its constructor takes a Placeholder2 without storing it.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

public final class RouteStep {
  public RouteStep(Placeholder2 placeholder) {
  }
}
