/*
 * Delivers one ReadyCallback when the navigator already exists. NavigatorManager.addCallback
 * builds it from values read under its lock and posts it to the callback executor, so onReady runs
 * there rather than on the caller's thread.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.EnvironmentComponent;

final class ReadyCallbackRunner implements Runnable {

  private final ReadyCallback callback;

  private final Navigator navigator;

  private final EnvironmentComponent environment;

  ReadyCallbackRunner(ReadyCallback callback, Navigator navigator, EnvironmentComponent environment) {
    this.callback = callback;
    this.navigator = navigator;
    this.environment = environment;
  }

  @Override
  public final void run() {
    callback.onReady(navigator, environment);
  }
}
