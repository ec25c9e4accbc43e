/*
 * Runs on each animation frame, copying the animator's current integer (0 to 1000) into
 * FractionAnimator, then passing the owner to cy_2.a.
 */
package com.google.android.libraries.navigation.internal.bc;

import android.animation.ValueAnimator;

import com.google.android.libraries.navigation.internal.bindings.cy_2;

/** Copies the animated value into the {@link FractionAnimator}. */
final class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private final FractionAnimator owner;

  @Override
  public final void onAnimationUpdate(ValueAnimator ignored) {
    // Skips frames after AnimatorClearListener has cleared the animator, leaving the last copied
    // value.
    if (FractionAnimator.getAnimator(owner) != null) {
      // The cast holds because FractionAnimator builds the animator with ValueAnimator.ofInt.
      FractionAnimator.setCurrentValue(owner,
          (Integer) FractionAnimator.getAnimator(owner).getAnimatedValue());
      cy_2.a(owner);
    }
  }

  FractionUpdateListener(FractionAnimator owner) {
    this.owner = owner;
  }
}
