/*
 * Listener that the controller registers with its listener registry in y_() and removes in z_();
 * its callback ignores every event.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

public final class NoOpStateListener implements com.google.android.libraries.navigation.internal.wp.m_2 {

  private NavigationMapController controller;

  public NoOpStateListener(NavigationMapController controller) {
    this.controller = controller;
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.wp.h event) {
  }
}
