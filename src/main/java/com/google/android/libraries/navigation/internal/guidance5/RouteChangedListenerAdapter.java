/*
 * Maps the internal ready notification to the public listener's onRouteChanged call. Any Error or
 * RuntimeException thrown by the listener is reported through ErrorReporter and rethrown, so the
 * notifier still sees it.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.ErrorReporter;
import com.google.android.libraries.navigation.internal.routing6.ReadyListener;

@VisibleForTesting
final class RouteChangedListenerAdapter implements ReadyListener {
  private final Navigator.RouteChangedListener listener;

  RouteChangedListenerAdapter(Navigator.RouteChangedListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onReady() {
    try {
      listener.onRouteChanged();
    } catch (Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }
}
