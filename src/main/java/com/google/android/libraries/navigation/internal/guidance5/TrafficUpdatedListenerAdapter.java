/*
 * Maps the internal finish notification to the public listener's onTrafficUpdated call. Any Error
 * or RuntimeException from the listener is reported through ErrorReporter and then rethrown.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.ErrorReporter;
import com.google.android.libraries.navigation.internal.routing6.FinishListener;

@VisibleForTesting
final class TrafficUpdatedListenerAdapter implements FinishListener {
  private final Navigator.TrafficUpdatedListener listener;

  TrafficUpdatedListenerAdapter(Navigator.TrafficUpdatedListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onFinish() {
    try {
      listener.onTrafficUpdated();
    } catch (Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }
}
