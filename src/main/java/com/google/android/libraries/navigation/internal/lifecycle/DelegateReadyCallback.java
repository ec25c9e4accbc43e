/*
 * Stores the ready delegate on its LifecycleHost, then replays the host's buffered lifecycle
 * actions in arrival order, empties the buffer and drops the cached saved state.
 */
package com.google.android.libraries.navigation.internal.lifecycle;

import java.util.Iterator;

/** Callback invoked when the delegate is ready to process requests. */
final class DelegateReadyCallback implements DelegateReadyListener {
  private final LifecycleHost owner;

  DelegateReadyCallback(LifecycleHost lifecycleHost) {
    this.owner = lifecycleHost;
  }

  @Override
  public final void onDelegateReady(LifecycleDelegate delegate) {
    // Set before replaying, because every buffered action calls owner.delegate.
    owner.delegate = delegate;
    for (Iterator iterator = owner.pendingActions.iterator(); iterator.hasNext(); ) {
      DelayedAction action = (DelayedAction) iterator.next();
      action.run();
    }
    owner.pendingActions.clear();
    owner.savedState = null;
  }
}
