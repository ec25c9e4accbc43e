/*
 * When a Navigator becomes available, stores it on the DirectionsListView and then runs the
 * deferred work the view flagged in its b, c and d fields, in that order.
 */
package com.google.android.libraries.navigation;

import android.os.Bundle;

import com.google.android.libraries.navigation.internal.guidance5.do__2;
import com.google.android.libraries.navigation.internal.guidance5.dp_2;

/** Applies pending state to a {@link DirectionsListView} once a {@link Navigator} is available. */
final class DirectionsViewAttacher implements dp_2 {
  private final DirectionsListView view;
  private final Bundle bundle;

  @Override
  public final void a(
      Navigator navigator,
      com.google.android.libraries.navigation.environment.p_2 environmentComponent) {
    // The cast requires the navigator to also be a do__2; otherwise a ClassCastException is thrown
    // before any flag is checked.
    this.view.a = (do__2) navigator;

    DirectionsListView view = this.view;
    if (view.b) {
      // The bundle captured at construction is used only here, and only when b is set.
      view.a(this.bundle, environmentComponent);
    }

    if (this.view.c) {
      view = this.view;
      DirectionsListView.access$18200(view);
    }

    if (this.view.d) {
      view = this.view;
      DirectionsListView.access$16000(view);
    }
  }

  DirectionsViewAttacher(DirectionsListView view, Bundle bundle) {
    this.view = view;
    this.bundle = bundle;
  }
}
