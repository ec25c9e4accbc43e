package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.EnvironmentComponent;

/** Use to initialize dependent objects which should be notified when the navigator is ready. */
public interface ReadyCallback {
  /**
   * Called on the callback executor, once per registration, only after a navigator exists.
   */
  void onReady(Navigator navigator, EnvironmentComponent environment);
}
