/*
 * Maps the internal stop notification to the public listener's onReroutingRequestedByOffRoute
 * call. An Error or RuntimeException from the listener is reported through ErrorReporter and then
 * rethrown.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.ErrorReporter;
import com.google.android.libraries.navigation.internal.routing6.StopListener;

final class ReroutingListenerAdapter implements StopListener {
  private final Navigator.ReroutingListener listener;

  ReroutingListenerAdapter(Navigator.ReroutingListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onStop() {
    try {
      listener.onReroutingRequestedByOffRoute();
    } catch (Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }
}
