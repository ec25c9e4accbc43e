package com.google.android.libraries.navigation.internal.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A {@code CreateView} lifecycle event that can be buffered until the delegate is ready. */
final class CreateViewAction implements DelayedAction {
  private final LifecycleHost owner;
  private final FrameLayout container;
  private final LayoutInflater inflater;
  private final ViewGroup parent;
  private final Bundle savedState;

  CreateViewAction(
      LifecycleHost owner,
      FrameLayout container,
      LayoutInflater inflater,
      ViewGroup parent,
      Bundle savedState) {
    this.owner = owner;
    this.container = container;
    this.inflater = inflater;
    this.parent = parent;
    this.savedState = savedState;
  }

  @Override
  public final void run() {
    // Replace the current content of the container with the delegate's view.
    container.removeAllViews();
    // Assumes the delegate is non-null when run, so this must only run after it is set.
    container.addView(owner.delegate.createView(inflater, parent, savedState));
  }

  @Override
  public final int getPriority() {
    // Dropped by resume and start when they arrive while it is still pending at the end of the
    // buffer.
    return 2;
  }
}
