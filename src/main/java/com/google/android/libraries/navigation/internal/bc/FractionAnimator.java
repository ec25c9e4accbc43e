package com.google.android.libraries.navigation.internal.bc;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.progress.a_2;
import com.google.android.libraries.navigation.internal.concurrent.bg_2;
import com.google.android.libraries.navigation.internal.concurrent.z_2;
import com.google.android.libraries.navigation.internal.bindings.cy_2;
import com.google.android.libraries.navigation.internal.zy.ag_2;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Animates an integer value from 0 to 1000 and notifies a callback once the scheduled duration
 * has passed.
 */
public class FractionAnimator implements a_2 {

  /**
   * Start value of the animation.
   */
  private static final int START_VALUE = 0;

  /**
   * End value of the animation.
   */
  private static final int END_VALUE = 1000;

  /**
   * Animator object.
   */
  private ValueAnimator animator;

  /**
   * Callback holder.
   */
  private final a_2.a_3 callback;

  /**
   * Scheduler for the completion callback.
   */
  private final bf_2 clock;

  /**
   * Executor.
   */
  private final Executor executor;

  /**
   * Pending completion action.
   */
  private com.google.android.libraries.navigation.internal.jo.c_2 cancelable;

  /**
   * Current animation value.
   */
  private int currentValue;

  /**
   * Whether the scheduled completion action has run.
   */
  private boolean finished;

  /**
   * Constructor.
   *
   * @param callback callback holder
   * @param clock scheduler
   * @param executor executor
   */
  public FractionAnimator(a_2.a_3 callback, bf_2 clock, Executor executor) {
    this.callback = callback;
    this.clock = clock;
    this.executor = executor;
  }

  /**
   * Cancels the animation.
   */
  @Override
  public void c() {
    bg_2.UI_THREAD.a(true);
    if (animator != null) {
      animator.cancel();
    }
    if (cancelable != null) {
      // Drop the pending action's target.
      cancelable.a = null;
    }
  }

  /**
   * Starts the animator.
   *
   * @param durationMs duration in milliseconds
   */
  public void startAnimation(long durationMs) {
    startAnimationFrom(durationMs, null);
  }

  /**
   * Starts the animator from the given fraction.
   *
   * @param durationMs duration in milliseconds
   * @param fractionLoaded start fraction, from the beginning when null
   */
  public void startAnimationFrom(long durationMs, Float fractionLoaded) {
    bg_2.UI_THREAD.a(true);

    // Cancels any previous animation and pending completion action.
    c();

    // Create a new animator.
    animator = ValueAnimator.ofInt(START_VALUE, END_VALUE);
    animator.setDuration(durationMs);
    if (fractionLoaded != null) {
      // Set before start(), so the animation begins at this point. Example: 0.25 starts at value
      // 250.
      animator.setCurrentFraction(fractionLoaded);
    }
    // A linear interpolator makes the value proportional to elapsed time, which matches the
    // msUntilFinish calculation below.
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(new FractionUpdateListener(this));
    // The field is cleared on end or cancel, so isRunning reports false afterwards.
    animator.addListener(ag_2.a(new AnimatorClearListener(this)));
    animator.start();

    // Completion is driven by the clock, not by the animator's end event, so the callback fires on
    // schedule even if the animator ends early or lags.
    cancelable = com.google.android.libraries.navigation.internal.jo.c_2.a(() -> {
      finished = true;
      callback.a();
      cy_2.a(this);
    });
    // finished is reset before scheduling. A completion that runs at once (fraction 1 gives 0 ms)
    // therefore cannot be overwritten by this reset.
    finished = false;

    // Remaining time of the animation.
    long msUntilFinish = fractionLoaded != null
        ? (long) (durationMs * (1 - fractionLoaded))
        : durationMs;
    // Example: 4000 ms from fraction 0.25 waits (long) (4000 * 0.75) = 3000 ms. The cast truncates
    // any fractional millisecond.
    z_2.a(clock.a(
        cancelable,
        msUntilFinish,
        TimeUnit.MILLISECONDS),
        executor);
  }

  /**
   * Returns the animation value between {@link #START_VALUE} and {@link #END_VALUE}.
   */
  @Override
  public Integer b() {
    // The value lies between 0 and 1000. It keeps the last value of a previous run until the new
    // animator's first update.
    return currentValue;
  }

  /**
   * Returns the end value of the animation.
   */
  @Override
  public Integer a() {
    return END_VALUE;
  }

  public boolean isFinished() {
    return finished;
  }

  public boolean isRunning() {
    // Returns false before the first start and after the animator has been cleared on end or
    // cancel.
    return animator != null && animator.isStarted();
  }

  static ValueAnimator getAnimator(FractionAnimator instance) {
    return instance.animator;
  }

  static void setCurrentValue(FractionAnimator instance, int value) {
    instance.currentValue = value;
  }

  static void clearAnimator(FractionAnimator instance, ValueAnimator valueAnimator) {
    // The argument is not consulted. The field is cleared whichever animator stopped.
    instance.animator = null;
  }
}
