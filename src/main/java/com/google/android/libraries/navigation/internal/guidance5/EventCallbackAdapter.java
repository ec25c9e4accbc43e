/*
 * Forwards each segment notification's route, unchanged, to an EventCallback. Any Error or
 * RuntimeException is reported through ErrorReporter and then rethrown, so the segment source
 * still sees the failure.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.environment.ErrorReporter;
import com.google.android.libraries.navigation.internal.routing6.SegmentListener;
import com.google.android.libraries.navigation.internal.routing4.Route;

@VisibleForTesting
final class EventCallbackAdapter implements SegmentListener {
  private final EventCallback callback;

  EventCallbackAdapter(EventCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onSegment(Route route) {
    try {
      callback.accept(route);
    } catch (Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }
}
