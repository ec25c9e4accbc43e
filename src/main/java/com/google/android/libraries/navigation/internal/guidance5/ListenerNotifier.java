/*
 * Hands an existing navigator to a single listener; NavigatorManager posts it on the callback
 * executor when requestNavigator is called after init already succeeded, so that listener skips
 * the terms checks entirely.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;

/** Notify the nav listener that they have the navigator. */
final class ListenerNotifier implements Runnable {
  private final NavigationApi.NavigatorListener listener;

  private final Navigator navigator;

  @Override
  public final void run() {
    listener.onNavigatorReady(navigator);
  }

  ListenerNotifier(NavigationApi.NavigatorListener listener, Navigator navigator) {
    this.listener = listener;
    this.navigator = navigator;
  }
}
