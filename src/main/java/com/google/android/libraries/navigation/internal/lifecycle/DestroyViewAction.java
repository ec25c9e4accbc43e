package com.google.android.libraries.navigation.internal.lifecycle;

/** A {@code DestroyView} lifecycle event that can be buffered until the delegate is ready. */
final class DestroyViewAction implements DelayedAction {
  private final LifecycleHost owner;

  DestroyViewAction(LifecycleHost owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // Requires the delegate to be set before running.
    owner.delegate.destroyView();
  }

  @Override
  public final int getPriority() {
    // Dropped by suspend or stop.
    return 4;
  }
}
