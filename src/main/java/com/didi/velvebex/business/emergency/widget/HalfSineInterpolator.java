/*
 * Interpolator that traces one half sine arch, from 0 up to 1 and back to 0, over inputs up to
 * range, and returns 0 beyond it.
 */
package com.didi.velvebex.business.emergency.widget;

import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;

public class HalfSineInterpolator implements Interpolator {
    @FloatRange(from = 0.0, to = 1.0)
    private final float range;

    public HalfSineInterpolator(float range) {
        this.range = Math.abs(range);
    }

    @Override
    public float getInterpolation(float input) {
        if (input > range) {
            return 0;
        }
        // With range 0.5, an input of 0.25 maps to sin(pi/2) = 1.
        double radians = Math.PI * (input / range);
        return (float) Math.sin(radians);
    }
}
