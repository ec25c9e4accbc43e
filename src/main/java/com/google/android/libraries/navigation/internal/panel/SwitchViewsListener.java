/*
 * Runs at the end of the slide-out step, while the panel is off-screen. It reports the panel as
 * shown, then swaps which content child is visible, so the slide-in reveals the second view.
 */
package com.google.android.libraries.navigation.internal.panel;

import android.animation.Animator;
import android.view.View;

final class SwitchViewsListener
    implements Animator.AnimatorListener
{
    private final PanelAnimator owner;
    private final View firstView;
    private final View secondView;

    @Override
    public final void onAnimationEnd(Animator animator)
    {
	// show() is called before the children are swapped, so the panel counts as visible while the
	// first view still shows.
	this.owner.listener.show();
        this.firstView.setVisibility(View.GONE);
        this.secondView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationCancel(Animator animator)
    {}

    @Override
    public final void onAnimationRepeat(Animator animator)
    {}

    @Override
    public final void onAnimationStart(Animator animator)
    {}

    SwitchViewsListener (PanelAnimator animator, View firstView, View secondView)
    {
        this.owner = animator;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
