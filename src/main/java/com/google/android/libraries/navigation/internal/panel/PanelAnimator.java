/*
 * Plays a one-time swap animation on a panel view when accept is called. The first call finds the
 * primary and secondary content children and plays two animators in order. The whole view slides
 * down by its own height. SwitchViewsListener swaps the children while the view is out of sight.
 * The view then slides back up. PanelAnimatorListener later hides the panel through the shared
 * listener, on the handler, after durationMs. Any later call hides the panel at once, and so does
 * a layout that lacks either child.
 */
package com.google.android.libraries.navigation.internal.panel;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.libraries.navigation.internal.animation.Interpolators;
import com.google.android.libraries.navigation.internal.collect.CollectionBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.resources.ViewIds;
import com.google.android.libraries.navigation.internal.views.ViewCallbacks;

public final class PanelAnimator implements ViewCallbacks.ViewBooleanConsumer {
  public final PanelVisibility listener;
  /**
   * How long the panel stays up after the set ends before the final hide; the public constructor
   * sets 600 ms.
   */
  public final long durationMs;
  private final AnimatorSet animatorSet;
  /**
   * Posts the delayed hide, which runs on the main looper when built through the public
   * constructor.
   */
  public final Handler handler;
  // The animation runs only once; later requests just hide the panel.
  private boolean started;

  public PanelAnimator(PanelVisibility listener) {
    this(listener, 600L, new AnimatorSet(), new Handler(Looper.getMainLooper()));
  }

  private final Animator.AnimatorListener createListener() {
    return new PanelAnimatorListener(this);
  }

  /**
   * Synchronized so that reading and setting started happen as one step. started is set before the
   * layout checks, so even a first call that fails on a missing child stops all later animation.
   */
  private final synchronized void animateIn(View view) {
    if (this.started) {
      this.listener.hide();
      return;
    }
    this.started = true;
    View firstView = view.findViewById(ViewIds.primaryContent);
    if (firstView == null) {
      this.listener.hide();
      Logger.error("Layout is badly formed. Cannot perform animation.");
      return;
    }
    View secondView = view.findViewById(ViewIds.secondaryContent);
    if (secondView == null) {
      this.listener.hide();
      Logger.error("Layout is badly formed. Cannot perform animation.");
      return;
    }
    CollectionBuilder builder = ImmutableList.builder();
    builder.add(this.createSlideOutAnimator(view, firstView, secondView));
    builder.add(createSlideInAnimator(view));
    // Sequential order matters: the slide-out must end, and its listener must swap the children,
    // before the slide-in starts.
    this.animatorSet.playSequentially((ImmutableList) builder.build());
    this.animatorSet.addListener(createListener());
    this.animatorSet.start();
  }

  private final Animator createSlideOutAnimator(View view, View view2, View view3) {
    // The height is read when the animator is built; for a view not yet laid out it is 0, so the
    // view does not visibly move.
    ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("translationY", 0.0f, (float)view.getHeight()));
    objectAnimator.setInterpolator(Interpolators.exitInterpolator);
    objectAnimator.setStartDelay(0L);
    // With the 250 ms slide-in the motion lasts 350 ms, followed by the durationMs hold.
    objectAnimator.setDuration(100L);
    objectAnimator.addListener(new SwitchViewsListener(this, view2, view3));
    return objectAnimator;
  }

  private static Animator createSlideInAnimator(View view) {
    ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("translationY", (float)view.getHeight(), 0.0f));
    objectAnimator.setInterpolator(Interpolators.standardInterpolator);
    objectAnimator.setStartDelay(0L);
    objectAnimator.setDuration(250L);
    return objectAnimator;
  }

  @Override
  public final void accept(View view, boolean flag) {
    this.animateIn(view);
  }

  private PanelAnimator(PanelVisibility listener, long durationMs, AnimatorSet animatorSet, Handler handler) {
    this.listener = listener;
    this.durationMs = durationMs;
    this.animatorSet = animatorSet;
    this.handler = handler;
    this.started = false;
  }
}
