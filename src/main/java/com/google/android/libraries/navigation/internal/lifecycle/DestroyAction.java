package com.google.android.libraries.navigation.internal.lifecycle;

/** A {@code Destroy} lifecycle event that can be buffered until the delegate is ready. */
final class DestroyAction implements DelayedAction {
  private final LifecycleHost owner;

  DestroyAction(LifecycleHost owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.delegate.destroy();
  }

  @Override
  public final int getPriority() {
    // The highest priority, so every dropping call removes a trailing Destroy.
    return 5;
  }
}
