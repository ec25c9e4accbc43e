/*
 * Singleton check that returns true exactly when Guidance.Step.Cue.Element.PointType2.forNumber
 * maps the given int to a constant, and false when it returns null.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class RoadNameTypeVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new RoadNameTypeVerifier();

    private RoadNameTypeVerifier() {
    }

    @Override
    public final boolean a(int value) {
        return Guidance.Step.Cue.Element.PointType2.forNumber(value) != null;
    }
}
