/*
 * Shared cubic Bezier easing curves built through AndroidX PathInterpolatorCompat, created once
 * when the class loads and reusable by any animation.
 */
package com.google.android.libraries.navigation.internal.animation;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public final class Interpolators {
    static {
        // Created and discarded; no field keeps this curve.
        PathInterpolatorCompat.create(0.25f, 0.0f, 0.0f, 1.0f);
    }

    public static final Interpolator standardInterpolator = PathInterpolatorCompat.create(0.4f, 0.0f, 0.2f, 1.0f);
    /**
     * The second control point's y equals the end value, so this curve flattens as input nears 1
     * and stays within 0 to 1.
     */
    public static final Interpolator decelerateInterpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 0.2f, 1.0f);
    public static final Interpolator accelerateInterpolator = PathInterpolatorCompat.create(0.4f, 0.0f, 1.0f, 1.0f);
}
