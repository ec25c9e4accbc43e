package com.didichuxing.driver.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Three dots that light up one after another while something loads.
 */
public class DotLoadingView extends LinearLayout {

    private final View[] dots = new View[3];
    private ValueAnimator animator;

    public DotLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < dots.length; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            dots[i] = new View(context);
            dots[i].setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMarginStart(i == 0 ? 0 : size);
            addView(dots[i], params);
        }
    }

    public void startLoading() {
        stopLoading();
        animator = ValueAnimator.ofInt(0, dots.length);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            int lit = Math.min((int) a.getAnimatedValue(), dots.length - 1);
            for (int i = 0; i < dots.length; i++) {
                dots[i].setAlpha(i == lit ? 1f : 0.4f);
            }
        });
        animator.start();
    }

    public void stopLoading() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public boolean isLoading() {
        return animator != null;
    }
}
