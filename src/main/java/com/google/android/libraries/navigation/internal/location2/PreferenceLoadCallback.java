/*
 * Handles the completion of a load by reading a stored setting from the manager. An empty setting
 * hides the layer; otherwise the manager's current location, if any, is posted on the event bus.
 * The result argument is never read.
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;
import com.google.android.libraries.navigation.internal.wp.h;
import com.google.android.libraries.navigation.internal.wp.m_2;

/**
 * Callback run on the UI thread when a load completes.
 */
final class PreferenceLoadCallback implements m_2<as_2<String>> {

  private final MyLocationManager manager;

  @Override
  public final void a(h<as_2<String>> result) {
    bg_2.UI_THREAD.a(true);

    // Nothing stored: hide the layer.
    String bytes = MyLocationManager.getSettings(manager).a(com.google.android.libraries.navigation.internal.je.s_2.J, "");
    // An empty stored value sets the alpha to 0 and returns before any event is posted.
    if (bytes.isEmpty()) {
      manager.setAlpha(0.0F);
      return;
    }

    // With no location yet, nothing is posted; otherwise a new el.s_2 that wraps the location goes
    // to the manager's event bus.
    if (MyLocationManager.getLocation(manager) != null) {
      MyLocationManager.getEventBus(manager).a(
          new com.google.android.libraries.navigation.internal.el.s_2(MyLocationManager.getLocation(manager)));
    }
  }

  PreferenceLoadCallback(MyLocationManager manager) {
    this.manager = manager;
  }
}
