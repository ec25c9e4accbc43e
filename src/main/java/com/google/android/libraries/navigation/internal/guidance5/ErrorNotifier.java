/*
 * Delivers the init outcome to every listener in a list: each gets onNavigatorReady when a
 * navigator is present, otherwise onError with the stored code. NavigatorManager posts it on the
 * callback executor with a copy of its listener list.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;

import java.util.Iterator;
import java.util.List;

final class ErrorNotifier implements Runnable {

  private final List listeners;

  private final Navigator navigator;

  private final int errorCode;

  @Override
  public final void run() {
    Iterator listenerIt = listeners.iterator();

    while (listenerIt.hasNext()) {
      NavigationApi.NavigatorListener listener = (NavigationApi.NavigatorListener) listenerIt.next();
      if (navigator != null) {
        listener.onNavigatorReady(navigator);
      } else {
        listener.onError(errorCode);
      }
    }
  }

  ErrorNotifier(List listeners, Navigator navigator, int errorCode) {
    this.listeners = listeners;
    this.navigator = navigator;
    this.errorCode = errorCode;
  }
}
