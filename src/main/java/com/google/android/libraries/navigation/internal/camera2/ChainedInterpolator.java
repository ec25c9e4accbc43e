/*
 * Chains a TimeInterpolator with an EasingCurve: the curve adjusts the interpolator's output, and
 * an adjusted value of exactly zero falls back to the unadjusted one, e.g. 0.3 adjusted to 0
 * returns 0.3.
 */
package com.google.android.libraries.navigation.internal.camera2;

import android.animation.TimeInterpolator;

import com.google.android.libraries.navigation.internal.base.Checks;

final class ChainedInterpolator implements TimeInterpolator {
    private final EasingCurve curve;
    public TimeInterpolator interpolator;

    public ChainedInterpolator(TimeInterpolator timeInterpolator, EasingCurve easingCurve) {
        this.interpolator = Checks.checkNotNull(timeInterpolator);
        this.curve = easingCurve;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        float interpolation = this.interpolator.getInterpolation(f);
        float adjusted = this.curve.adjust(interpolation);
        return adjusted != 0.0f ? adjusted : interpolation;
    }
}
