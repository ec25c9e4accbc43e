/*
 * Supplies the display mode for the controller's current navigation state, worked out again on
 * each a() call rather than stored. It gives SHOW_NONE until a state exists. After that, a display
 * override object in the state's d field decides. Otherwise the controller's computeDisplayMode
 * rules choose.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.callout.z_2;

final class DisplayModeSupplier implements cc_2 {

  private final NavigationMapController controller;

  DisplayModeSupplier(NavigationMapController controller) {
    this.controller = controller;
  }

  private z_2 resolveDisplayMode() {
    com.google.android.libraries.navigation.internal.vn.a_2 navigationState = this.controller.navigationState;
    if (navigationState == null) {
      return z_2.SHOW_NONE;
    }

    com.google.android.libraries.navigation.internal.fm.h displayOverride = navigationState.d;
    if (displayOverride != null) {
      return displayOverride.c();
    }

    return this.controller.computeDisplayMode(navigationState);
  }

  @Override
  public final Object a() {
    return resolveDisplayMode();
  }
}
