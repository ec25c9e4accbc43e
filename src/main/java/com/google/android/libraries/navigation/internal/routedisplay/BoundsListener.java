/*
 * Receives a label's screen-space result and hands it, keyed by that label's route, to the
 * renderer's bounds tracker. It does nothing while the renderer has no tracker.
 */
package com.google.android.libraries.navigation.internal.routedisplay;

import com.google.android.libraries.navigation.internal.callout.DurationLabel;
import com.google.android.libraries.navigation.internal.callout.LabelListener;
import com.google.android.libraries.navigation.internal.geometry.RenderTarget;

/** Listener that forwards updates to the bounds tracker. */
final class BoundsListener implements LabelListener {
  private final DurationLabel source;
  private final RouteRenderer controller;

  @Override
  public final void onResult(RenderTarget data) {
    // The tracker is read once into a local, so the null check and the call use the same
    // reference.
    BoundsTracker overlayHelper = controller.overlayHelper;
    if (overlayHelper != null) {
      overlayHelper.updateBounds(source.route, data);
    }
  }

  BoundsListener(RouteRenderer controller, DurationLabel source) {
    this.controller = controller;
    this.source = source;
  }
}
