/*
 * Makes the container VISIBLE when the slide-in animation reports its start. addCustomControl sets
 * the container INVISIBLE before it posts that animation.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

final class ControlShowListener extends MapControlsController.EmptyAnimatorListener {

    private final ViewGroup container;

    ControlShowListener(ViewGroup container) {
        super();
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        container.setVisibility(View.VISIBLE);
    }
}
