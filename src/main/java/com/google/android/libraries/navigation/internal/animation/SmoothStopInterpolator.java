/*
 * Eases animation progress along an exponential curve that rises fast and slows toward the end;
 * the shared DEFAULT uses base 0.01.
 */
package com.google.android.libraries.navigation.internal.animation;

import android.view.animation.Interpolator;

import com.google.android.libraries.navigation.internal.common.Checks;

public final class SmoothStopInterpolator implements Interpolator {
    public static final SmoothStopInterpolator DEFAULT = new SmoothStopInterpolator(0.01d);
    private final double base;
    private final double scale;

    private SmoothStopInterpolator(double exponent) {
        boolean valid = true;
        // Zero and one are both rejected; one would make scale zero and the division in
        // getInterpolation undefined.
        if (0.0d >= exponent || exponent >= 1.0d) {
            valid = false;
        }
        Checks.checkArgument(valid, "The exponent should be greater than 0 and less than 1, but %s was given.", Double.valueOf(exponent));
        this.base = exponent;
        this.scale = 1.0d - exponent;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        // Maps t to (1 - base^t) / (1 - base), giving 0 at t=0 and 1 at t=1; with base 0.01, t=0.5
        // gives (1 - 0.1) / 0.99 ≈ 0.909.
        return (float) ((1.0d - Math.pow(this.base, input)) / this.scale);
    }
}
