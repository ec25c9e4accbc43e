/*
 * Stores an on/off flag that starts true; setEnabled overwrites it and isEnabled returns the last
 * value set.
 */
package com.google.android.libraries.geo.navcore.service.base;

import com.google.android.libraries.navigation.internal.service.ToggleSource;

public final class Toggle implements ToggleSource {
  public Toggle(boolean enabled) {}

  private boolean enabled = true;

  @Override
  public void setEnabled(boolean _enabled) {
    this.enabled = _enabled;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }
}
