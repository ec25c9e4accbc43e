/*
 * Resets the manager's mode to -1 once a load completes, unless the manager is already destroyed.
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;
import com.google.android.libraries.navigation.internal.wp.h;
import com.google.android.libraries.navigation.internal.wp.m_2;

final class StatusLoadCallback implements m_2<as_2<String>> {

  private final MyLocationManager manager;

  @Override
  public final void a(h<as_2<String>> result) {
    bg_2.UI_THREAD.a(true);
    // Skipped for a destroyed manager, so no mode is written after teardown; the result argument
    // is not read.
    if (!manager.isDestroyed()) {
      // The value -1 goes to the mode setting, restoreMode and applyMode, in that order.
      MyLocationManager.getModeSetting(manager).a(-1);
      manager.restoreMode(-1);
      MyLocationManager.applyMode(manager, -1);
    }
  }

  StatusLoadCallback(MyLocationManager manager) {
    this.manager = manager;
  }
}
