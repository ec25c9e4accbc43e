package com.google.android.libraries.navigation.internal.resources2;

import android.animation.LayoutTransition;

/** Defines how layout transition occurs on a specific view as defined. */
public abstract class LayoutTransitionSpec extends KeyedValue {
  /** Gets the resolved layout transition. */
  public abstract LayoutTransition resolveTransition();

  /** Initializes a new instance of the {@link LayoutTransitionSpec} class. */
  protected LayoutTransitionSpec() {
    // Passes null rather than an array of sources.
    super(null);
  }
}
