/*
 * Implements the dot layer handle around a time animator: reset ends the animator only while it is
 * running, and setEnabled only records the requested state, both under the instance lock.
 */
package com.google.android.libraries.navigation.internal.fe;

import android.animation.TimeAnimator;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

/**
 * A dot layer whose reset ends its running animation.
 */
final class AnimatedDotLayer implements DotLayerHandle {
  private boolean active;
  private final static IntPoint3 zeroPoint;

  private TimeAnimator animator;

  static {
    zeroPoint = new IntPoint3();
  }

  @Override
  public final synchronized void reset() {
    if (animator.isRunning()) {
      animator.end();
    }
  }

  @Override
  public final synchronized void setEnabled(boolean enabled) {
    // An unchanged request returns early; otherwise storing the flag is the only effect of this
    // call.
    if (enabled == active) {
      return;
    }
    active = enabled;
  }
}
