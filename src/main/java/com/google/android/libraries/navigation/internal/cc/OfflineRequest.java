/*
 * Tracks one offline request's state under the object's lock. Only a PENDING request may move to
 * ERROR or SUCCESS, and any other transition is logged and leaves the state unchanged. On success,
 * the timer session is stopped, and a zero is recorded in the distribution metric only when
 * notifyWhenDone is set and SUCCESS was the expected state.
 */
package com.google.android.libraries.navigation.internal.cc;

import com.google.android.libraries.navigation.internal.jm.Logger;
import com.google.android.libraries.navigation.internal.metrics2.CounterMetric;
import com.google.android.libraries.navigation.internal.metrics2.DistributionMetric;
import com.google.android.libraries.navigation.internal.metrics2.TimerSession;

/**
 * Holds the state of an offline request.
 */
public final class OfflineRequest {

  private OfflineRequestState state;
  private OfflineRequestState expectedState;
  private DistributionMetric callback;
  private boolean notifyWhenDone;
  private TimerSession listener;
  public CounterMetric route;

  public final synchronized void onError() {
    if (state == OfflineRequestState.PENDING) {
      state = OfflineRequestState.ERROR;
    } else {
      Logger.log("Unexpected offline request state transition: %s->ERROR", state);
    }
  }

  public final synchronized void onSuccess() {
    if (state == OfflineRequestState.PENDING) {
      state = OfflineRequestState.SUCCESS;
      listener.stop();
      if (!notifyWhenDone || expectedState != OfflineRequestState.SUCCESS) {
        return;
      }
      callback.record(0L);
    } else {
      // Repeated calls land here: for example, a second onSuccess finds SUCCESS, logs, and does
      // not stop the timer again.
      Logger.log("Unexpected offline request state transition: %s->SUCCESS", state);
    }
  }
}
