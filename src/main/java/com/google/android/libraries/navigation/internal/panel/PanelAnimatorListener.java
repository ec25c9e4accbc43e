/*
 * Watches the whole animator set. A cancel hides the panel at once. A normal end schedules the
 * hide on the owner's handler after the owner's durationMs.
 */
package com.google.android.libraries.navigation.internal.panel;

import android.animation.Animator;

final class PanelAnimatorListener implements Animator.AnimatorListener
{
    private final PanelAnimator owner;

    @Override
    public final void onAnimationCancel(Animator animator)
    {
	this.owner.listener.hide();
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        // Android also calls onAnimationEnd after a cancel, so a cancelled run hides the panel
        // twice: once now and once after the delay.
        this.owner.handler.postDelayed(
            () -> this.owner.listener.hide(), this.owner.durationMs
        );
    }

    @Override
    public final void onAnimationRepeat(Animator animator)
    {
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
    }

    PanelAnimatorListener (PanelAnimator animator)
    {
	this.owner = animator;
    }
}
