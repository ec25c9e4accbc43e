/*
 * Container that draws stacked circles in its centre, which keep growing and fading like a pulsing
 * ripple. The constructor reads the styled attributes, adds one child view per ripple and builds
 * one AnimatorSet of scale and alpha animators, all before any start call. start shows the ripples
 * and runs the set; stop ends the set and hides them. The running flag keeps repeated start or
 * stop calls from acting twice. All ripples draw with one shared Paint, outlined when a stroke
 * width is set and filled otherwise.
 */
package com.didi.velvebex.business.emergency.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.didiglobal.R;

import java.util.ArrayList;

public class SfRippleAnimationLayout extends RelativeLayout {

    private AnimatorSet animatorSet;
    private ArrayList<RippleView> ripples = new ArrayList<>();
    private Paint paint;

    private boolean running = false;

    private int rippleColor;
    private float strokeWidth;
    private float rippleRadius;
    private int duration;
    private int rippleCount;
    private float maxScale;
    private int delayStep;

    public SfRippleAnimationLayout(Context context) {
        this(context, null);
    }

    public SfRippleAnimationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor the constructor returns here, so animatorSet stays null and no
        // ripples are added.
        if (isInEditMode()) {
            return;
        }

        // Attributes are read by index within the styleable. The defaults are the
        // sf_emergency_play_btn_bg_red colour, no stroke, radius 110, 1500 ms, two ripples and
        // scale 1.8.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SfRippleAnimationLayout);
        rippleColor = typedArray.getColor(0, getResources().getColor(R.color.sf_emergency_play_btn_bg_red));
        strokeWidth = typedArray.getDimension(5, 0);
        rippleRadius = typedArray.getDimension(3, 110f);
        duration = typedArray.getInt(2, 1500);
        rippleCount = typedArray.getInt(1, 2);
        maxScale = typedArray.getFloat(4, 1.8f);
        typedArray.recycle();

        // Spreads the ripple start times evenly over one cycle: with 1500 ms and two ripples, the
        // delays are 0 and 750 ms. rippleCount must be non-zero, because it is the divisor here.
        delayStep = duration / rippleCount;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(rippleColor);

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        // Each ripple view is sized to the full circle plus stroke, so radius 110 and stroke 0
        // give 220 by 220, centred in this layout. All ripples share these params.
        LayoutParams rippleParams = new LayoutParams((int) (2 * (rippleRadius + strokeWidth)), (int) (2 * (rippleRadius + strokeWidth)));
        rippleParams.addRule(CENTER_IN_PARENT, -1);
        ArrayList<Animator> animatorList = new ArrayList<>();
        for (int i = 0; i < rippleCount; i++) {
            RippleView rippleView = new RippleView(getContext());
            addView(rippleView, rippleParams);
            ripples.add(rippleView);

            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, maxScale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            // Only the first run waits for this delay; repeats restart at once, so the offset
            // between ripples holds across cycles.
            scaleXAnimator.setStartDelay(i * delayStep);
            scaleXAnimator.setDuration(duration);

            animatorList.add(scaleXAnimator);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, maxScale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * delayStep);
            scaleYAnimator.setDuration(duration);
            animatorList.add(scaleYAnimator);

            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * delayStep);
            alphaAnimator.setDuration(duration);

            animatorList.add(alphaAnimator);
        }
        animatorSet.playTogether(animatorList);
    }

    public void start() {
        if (!isRunning()) {
            for (RippleView rippleView : ripples) {
                rippleView.setVisibility(VISIBLE);
            }
            animatorSet.start();
            running = true;
        }
    }

    public void stop() {
        if (isRunning()) {
            // end() moves the animators to their final values before the views are hidden.
            animatorSet.end();
            running = false;
            for (RippleView rippleView : ripples) {
                rippleView.setVisibility(INVISIBLE);
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    private class RippleView extends View {

        public RippleView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The circle is inset by the stroke width to keep an outline inside the view. With
            // fill style and no stroke, it touches the edges.
            int radius = Math.min(getWidth(), getHeight()) / 2;
            canvas.drawCircle(radius, radius, radius - strokeWidth, paint);
        }
    }
}
