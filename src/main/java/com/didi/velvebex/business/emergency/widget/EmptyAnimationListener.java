/*
 * No-op AnimationListener, so subclasses can override only the callbacks they need, as the info
 * card does with onAnimationStart.
 */
package com.didi.velvebex.business.emergency.widget;

import android.view.animation.Animation;

public class EmptyAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
