/*
 * Maps the internal start notification to the public listener's onRemainingTimeOrDistanceChanged
 * call, reporting any Error or RuntimeException through ErrorReporter and rethrowing it. The
 * wrapped listener field is public.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.ErrorReporter;
import com.google.android.libraries.navigation.internal.routing6.StartListener;

@VisibleForTesting
final class RemainingTimeListenerAdapter implements StartListener {
  public final Navigator.RemainingTimeOrDistanceChangedListener listener;

  RemainingTimeListenerAdapter(Navigator.RemainingTimeOrDistanceChangedListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onStart() {
    try {
      listener.onRemainingTimeOrDistanceChanged();
    } catch (Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }
}
