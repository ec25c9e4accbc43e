/*
 * Turns each internal reset notification into a call to the public listener's
 * onNewNavigationSession. An Error or RuntimeException thrown by the listener is reported through
 * ErrorReporter and then rethrown to the reset source.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.ErrorReporter;
import com.google.android.libraries.navigation.internal.routing6.ResetListener;

@VisibleForTesting
final class NavigationSessionListenerAdapter implements ResetListener {
  private final Navigator.NavigationSessionListener listener;

  NavigationSessionListenerAdapter(Navigator.NavigationSessionListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onReset() {
    try {
      listener.onNewNavigationSession();
    } catch (Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }
}
