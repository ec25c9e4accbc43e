/*
 * Animates the displayed number from a start value to an end value, then shows a caller-supplied
 * final string. A ValueAnimator steps through BigDecimal values with DecimalEvaluator, and each
 * frame is formatted by the LocalizationManager before it is set as the text. During the roll the
 * minimum width only grows, so the text never narrows. When the roll ends or is cancelled, the
 * minimum width is reset to zero and the final string is shown.
 */
package com.didi.gsui.economy.brarinor.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.didiglobal.driver.core.support.manager.LocalizationManager;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.ui.text.GlobalTextView;

import java.math.BigDecimal;

@SuppressLint("AppCompatCustomView")
public class NumberRollTextview extends GlobalTextView {
    private float startValue;
    private float endValue;
    private ValueAnimator rollAnimator;
    private long duration;
    /**
     * startRoll ignores any request where either bound is below this value. It is 0 by default, so
     * negative rolls are skipped, though startValue and endValue are still overwritten.
     */
    private float minAnimatedValue;
    private LocalizationManager localizationManager;

    public NumberRollTextview(Context context) {
        this(context, null);
    }

    public NumberRollTextview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NumberRollTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startValue = 0;
        endValue = 0;
        duration = 1000L;
        minAnimatedValue = 0;
        localizationManager = LocalizationManager.Companion.getInstance();
    }

    /**
     * Releases the width lock. A blank finalString leaves the last animated frame as the visible
     * text.
     */
    private void showFinalText(String finalString) {
        setMinWidth(0);
        if (ViewTextUtils.isNotBlank(finalString)) {
            setText(finalString);
        }
        rollAnimator = null;
    }

    /**
     * ValueAnimator.cancel fires onAnimationCancel and then onAnimationEnd, so cancelling a roll
     * also shows its final string.
     */
    public void cancelRoll() {
        setMinWidth(0);
        if (rollAnimator != null) {
            rollAnimator.cancel();
            rollAnimator = null;
        }
    }

    public void startRoll(float start, float end, String finalString) {
        startValue = start;
        endValue = end;

        // Returning here leaves any roll already in progress running.
        if (start < minAnimatedValue || end < minAnimatedValue) {
            return;
        }

        // Any earlier roll is cancelled first, so it shows its own final string before this one
        // starts.
        cancelRoll();
        // Going through String.valueOf gives BigDecimal the float's short decimal form, so 0.1f
        // becomes 0.1 rather than 0.100000001490116.
        rollAnimator = ValueAnimator.ofObject(new DecimalEvaluator(),
                new BigDecimal(String.valueOf(startValue)), new BigDecimal(String.valueOf(endValue)));
        rollAnimator.setDuration(duration);
        rollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                // Reserves the formatted width of the end value before the first frame.
                setMinWidthOfFinalString(endValue);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                showFinalText(finalString);
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                showFinalText(finalString);
            }
        });
        rollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // A frame that fails to format or measure is skipped and the previous text stays.
                try {
                    BigDecimal value = (BigDecimal) animation.getAnimatedValue();
                    String decimal = localizationManager.formatValue(value);
                    int minWidth = (int) getPaint().measureText(decimal);
                    // Taking the max keeps the width from shrinking mid-roll; showFinalText resets
                    // it to 0.
                    minWidth = Math.max(minWidth, getMinWidth());
                    setMinWidth(minWidth);
                    setText(decimal);
                } catch (Exception ignore) { }
            }
        });
        rollAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator once the view leaves the window.
        cancelRoll();
    }

    public void setMinWidthOfFinalString(float value) {
        try {
            // The float is formatted the same way as the frames, so the measured width matches the
            // end text.
            String decimal = localizationManager.formatValue(value);
            final int textWidth = (int) getPaint().measureText(decimal);
            if (textWidth >= 0) {
                setMinWidth(textWidth);
            }
        } catch (Exception ignore) {
        }
    }

    /** Linearly interpolates between two BigDecimal values. */
    private static class DecimalEvaluator implements TypeEvaluator<BigDecimal> {
        @Override
        public BigDecimal evaluate(float fraction, BigDecimal startValue, BigDecimal endValue) {
            // Computes (end − start) × fraction + start. For start 10, end 20 and fraction 0.25
            // this gives 10 × 0.25 + 10 = 12.5.
            return (endValue.subtract(startValue)).multiply(new BigDecimal(fraction + "")).add(startValue);
        }
    }
}
