/*
 * Sets the owner's animator to null when its animation is cancelled or ends, so
 * FractionAnimator.isRunning then reports false and FractionUpdateListener stops copying values.
 */
package com.google.android.libraries.navigation.internal.bc;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Clears the animator of a {@link FractionAnimator} when its animation stops. */
final class AnimatorClearListener extends AnimatorListenerAdapter {

  private final FractionAnimator owner;

  AnimatorClearListener(FractionAnimator owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
    // Android reports a cancelled animation to onAnimationEnd as well, so the field is cleared
    // twice.
    FractionAnimator.clearAnimator(owner, null);
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    FractionAnimator.clearAnimator(owner, null);
  }
}
