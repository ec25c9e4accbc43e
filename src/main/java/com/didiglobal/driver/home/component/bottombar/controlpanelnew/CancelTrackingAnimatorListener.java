/*
 * Wraps Android's animator callbacks so that subclasses hear of a normal finish only when the run
 * was not canceled. Start and repeat clear the shared cancelled flag, cancel sets it, and both end
 * overloads check it. Android sends cancel and then end, so that pair yields onCancelled without
 * onEnded. Subclasses override the four adapter methods, which do nothing by default.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew;

import android.animation.Animator;

public abstract class CancelTrackingAnimatorListener implements Animator.AnimatorListener {

    /**
     * Whether the animation was canceled.
     */
    protected boolean cancelled = false;

    /**
     * The callbacks are final, so subclasses can't skip the flag bookkeeping and must hook the
     * adapter methods instead.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        cancelled = true;
        onCancelled(animation);
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        if (!cancelled) {
            onEnded(animation, isReverse);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        //restart the cancelled state
        cancelled = false;
        onRepeated(animation);
    }

    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        //restart the cancelled state
        cancelled = false;
        onStarted(animation, isReverse);
    }

    /**
     * This overload reports isReverse as false.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            onEnded(animation, false);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        //restart the cancelled state
        cancelled = false;
        onStarted(animation, false);
    }

    // Adapter Methods

    public void onStarted(Animator animation, boolean isReverse) {
    }

    public void onEnded(Animator animation, boolean isReverse) {
    }

    public void onRepeated(Animator animation) {
    }

    public void onCancelled(Animator animation) {
    }
}
