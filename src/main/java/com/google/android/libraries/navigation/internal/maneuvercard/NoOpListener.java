/*
 * Listener whose onEvent does nothing, and which can be constructed only within this package.
 */
package com.google.android.libraries.navigation.internal.maneuvercard;

public final class NoOpListener implements Listener {

  @Override
  public final void onEvent() {
    // No-op
  }

  NoOpListener() {
  }
}
