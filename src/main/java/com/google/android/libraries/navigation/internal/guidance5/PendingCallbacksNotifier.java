/*
 * Runs each ReadyCallback in a list, in list order, with the new navigator and its environment.
 * NavigatorManager passes a copy taken under its lock, so callbacks added while this runs are not
 * in this list.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.EnvironmentComponent;

import java.util.Iterator;
import java.util.List;

final class PendingCallbacksNotifier implements Runnable {

  private final List pending;  // List<ReadyCallback>

  private final Navigator navigator;

  private final EnvironmentComponent environment;

  @Override
  public final void run() {
    Iterator callbackIt = pending.iterator();

    while (callbackIt.hasNext()) {
      ReadyCallback readyCallback = (ReadyCallback) callbackIt.next();
      readyCallback.onReady(navigator, environment);
    }
  }

  PendingCallbacksNotifier(List pending, Navigator navigator, EnvironmentComponent environment) {
    this.pending = pending;
    this.navigator = navigator;
    this.environment = environment;
  }
}
