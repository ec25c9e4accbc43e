/*
 * Adapts a boolean terms event into a ViewHost: the constructor subscribes to the event, each
 * update stores the latest value, and isActive reports it. notifyHost forwards to a HostCallback
 * that is held only weakly, so this object does not keep the callback alive. start, update and
 * release do nothing.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import java.lang.ref.WeakReference;

import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.observable.CallbackEvent;
import com.google.android.libraries.navigation.internal.viewmodel.ViewHost;

/** Weakly observes the terms state and forwards the callbacks to the listener. */
public final class WeakTermsStateListener implements ViewHost {
  private final WeakReference<HostCallback> listenerRef;
  /**
   * False until the first terms event arrives.
   */
  private boolean accepted;

  public WeakTermsStateListener(
          CallbackEvent<Boolean> termsEvent, WeakReference<HostCallback> listener) {
    this.listenerRef = listener;

    // register for terms state callbacks.
    termsEvent.addObserver(this::updateAccepted, DirectExecutor.INSTANCE);
  }

  @Override
  public final void notifyHost() {
    HostCallback listener = listenerRef.get();
    // The callback has already been collected, so notifying does nothing.
    if (listener == null) {
      return;
    }
    listener.onNotified();
  }

  @Override
  public final void start() {
    // Do nothing.
  }

  @Override
  public final void update(int value) {
    // Do nothing.
  }

  final void updateAccepted(CallbackEvent<Boolean> termsState) {
    this.accepted = termsState.value();
  }

  @Override
  public final boolean isActive() {
    return accepted;
  }

  @Override
  public final void release() {
    // Do nothing.
  }
}
