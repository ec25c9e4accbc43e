package com.google.android.libraries.navigation.internal.aco;

import com.google.android.libraries.navigation.internal.aaw.b_2;
import com.google.android.libraries.navigation.internal.aaw.j_2;

public final class DistanceCalculator {
    public static double distanceBetween(j_2 a, j_2 b) {
        return arcLengthMeters(a.b(b));
    }

    // Converts the angle between two points into meters along the Earth's surface.
    private static double arcLengthMeters(b_2 a) {
        return a.a * 6371010.0d;
    }
}
