/*
 * Relays sensor events and enabled-state changes to at most one SubscriberCallback, queuing every
 * delivery on the supplied executor. subscribe and unsubscribe pass a location-dispatcher thread
 * check and swap a volatile field. Each queued task reads that field only when it runs, so a
 * callback removed before the task executes is not called.
 */
package com.google.android.libraries.navigation.internal.sensordispatch;

import com.google.android.libraries.navigation.internal.diagnostics.Logger;
import com.google.android.libraries.navigation.internal.sensors.SensorEvent;
import com.google.android.libraries.navigation.internal.sensors.SensorEventListener;
import com.google.android.libraries.navigation.internal.threading.ThreadKind;

import java.util.concurrent.Executor;

/**
 * {@link SensorEventListener} that sits between the event producer and {@link SubscriberCallback}
 * to dispatch events through the given executor.
 */
public final class ExecutingListener implements SensorEventListener {
  private final Executor executor;
  private volatile SubscriberCallback subscriber;

  ExecutingListener(Executor executor) {
    this.executor = executor;
  }

  @Override
  public final void onEvent(SensorEvent event) {
    executor.execute(
        () -> {
          // Reading the field once into a local keeps the null check and the call on the same
          // subscriber even if another thread replaces it meanwhile.
          SubscriberCallback current = subscriber;
          if (current != null) {
            current.onUpdate();
          }
        });
  }

  @Override
  public final void onEnabledChanged(boolean enabled) {
    executor.execute(
        () -> {
          SubscriberCallback current = subscriber;
          if (current != null) {
            current.onStateChanged();
          }
        });
  }

  /** Unsubscribe the specified {@link SubscriberCallback}. */
  public final void unsubscribe(SubscriberCallback subscriber) {
    ThreadKind.LOCATION_DISPATCHER.checkThread(true);
    // A mismatch is only logged; the field is cleared anyway, so unsubscribing with the wrong
    // callback still drops the current one.
    if (this.subscriber != subscriber) {
      Logger.logError(
          "Invalid unsubscription current:%s unsubscribed:%s",
          this.subscriber == null ? "null" : this.subscriber, subscriber);
    }
    this.subscriber = null;
  }

  /** Subscribe the specified {@link SubscriberCallback}. */
  public final void subscribe(SubscriberCallback subscriber) {
    ThreadKind.LOCATION_DISPATCHER.checkThread(true);
    // A second subscribe logs and then replaces the earlier callback, which gets no further
    // events.
    if (this.subscriber != null) {
      Logger.logError("Duplicate subscription current:%s subscribed:%s", this.subscriber, subscriber);
    }
    this.subscriber = subscriber;
  }
}
