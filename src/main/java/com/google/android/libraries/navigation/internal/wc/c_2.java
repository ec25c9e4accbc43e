/*
 * Copies each animated Integer width into the view's layout params and sets them back so the new
 * width is laid out; a_2's c(View) uses it.
 */
package com.google.android.libraries.navigation.internal.wc;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class c_2 implements ValueAnimator.AnimatorUpdateListener {
    private final View a;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs an int-valued animator such as ValueAnimator.ofInt, and the view must
        // already have layout params.
        int newWidth = (Integer) animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = a.getLayoutParams();
        layoutParams.width = newWidth;
        a.setLayoutParams(layoutParams);
    }

    c_2(View view) {
        this.a = view;
    }
}
