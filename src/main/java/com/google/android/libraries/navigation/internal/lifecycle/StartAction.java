package com.google.android.libraries.navigation.internal.lifecycle;

import android.os.Bundle;

/** A {@code Create} lifecycle event that can be buffered until the delegate is ready. */
final class StartAction implements DelayedAction {
  private final LifecycleHost owner;
  private final Bundle bundle;

  StartAction(LifecycleHost lifecycleHost, Bundle bundle) {
    this.owner = lifecycleHost;
    this.bundle = bundle;
  }

  @Override
  public final void run() {
    owner.delegate.create(bundle);
  }

  @Override
  public final int getPriority() {
    // Ranks with create-level drops; only an Attach (0) has a lower priority.
    return 1;
  }
}
