package com.google.android.libraries.navigation.internal.lifecycle;

import android.app.Activity;
import android.os.Bundle;

/** Realizes an {@code Attach} lifecycle event that can be buffered until the delegate is ready. */
final class AttachAction implements DelayedAction {
  private final LifecycleHost owner;
  private final Activity activity;
  private final Bundle bundle;
  private final Bundle savedState;

  AttachAction(LifecycleHost owner, Activity activity, Bundle bundle, Bundle savedState) {
    this.owner = owner;
    this.activity = activity;
    this.bundle = bundle;
    this.savedState = savedState;
  }

  @Override
  public final void run() {
    owner.delegate.attach(activity, bundle, savedState);
  }

  @Override
  public final int getPriority() {
    // The lowest priority, so no dropPendingFrom call ever removes it.
    return 0;
  }
}
