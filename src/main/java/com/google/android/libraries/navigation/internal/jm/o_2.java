/*
 * Stateless numeric helpers for decay, clamped interpolation, integer divisors and powers of two,
 * byte packing, megabyte rounding and angle wrapping.
 */
package com.google.android.libraries.navigation.internal.jm;

import androidx.core.math.MathUtils;

public final class o_2 {
    /**
     * Holds 1/ln 2, so ln(f) times this is log base 2; a(8f) gives 3.
     */
    private static final float a = ((float) (1.0d / Math.log(2.0d)));

    // Halves the value for every 10 units of the second argument; the third argument is not used.
    public static double a(double value, double elapsed, double unused) {
        return value * Math.exp((Math.log(0.5d) * elapsed) / 10.0d);
    }

    public static float a(float from, float to, float min, float max, float value) {
        // The value is clamped, then mapped linearly: with from 0, to 100, min 10 and max 20, 15
        // becomes 50 and 30 becomes 100. When min equals max the result is NaN.
        return from + ((to - from) * ((MathUtils.clamp(value, min, max) - min) / (max - min)));
    }

    public static int b(int x, int y) {
        if (x <= 0 || y <= 0) {
            throw new IllegalArgumentException("Greatest common divisor should be computed on numbers greater than zero.");
        }
        // Euclid's algorithm: b(12, 18) steps through (18, 12), (12, 6), (6, 0) and returns 6.
        while (y != 0) {
            int previous = x;
            x = y;
            y = previous % y;
        }
        return x;
    }

    public static int c(int x, int y) {
        return (x * y) / b(x, y);
    }

    public static float a(float f) {
        return ((float) Math.log((double) f)) * a;
    }

    public static long a(long bytes) {
        // Rounds up to whole 1048576-byte units: 0 gives 0, 1 gives 1, 1048577 gives 2.
        return (long) Math.ceil(((double) bytes) / 1048576.0d);
    }

    public static int a(int target, int value) {
        // Doubles value until it reaches target; a(100, 3) returns 192.
        while (value < target) {
            value <<= 1;
        }
        return value;
    }

    public static int a(int b0, int b1, int b2, int b3) {
        // b0 is the lowest byte: a(1, 2, 3, 4) gives 0x04030201.
        return (((255 & b1) << 8) | ((255 & b0) << 0) | ((255 & b2) << 16) | ((255 & b3) << 24)) & -1;
    }

    public static boolean a(int i) {
        // Clearing the lowest set bit leaves 0 only for powers of two, and also for 0 itself.
        return ((i - 1) & i) == 0;
    }

    public static float c(float f) {
        if (Float.isInfinite(f) || Float.isNaN(f)) {
            return 0.0f;
        }
        // Wraps any finite angle into [0, 360): -30 becomes 330, 725 becomes 5.
        while (f < 0.0f) {
            f += 360.0f;
        }
        while (f >= 360.0f) {
            f -= 360.0f;
        }
        return f;
    }

    public static float b(float f) {
        if (Float.isInfinite(f) || Float.isNaN(f)) {
            return 0.0f;
        }
        // Applies at most one 360 shift, so 370 gives 10 but 800 gives 440.
        if (f >= 360.0f) {
            return f - 360.0f;
        }
        return f < 0.0f ? f + 360.0f : f;
    }

    public static float d(float f) {
        if (Float.isInfinite(f) || Float.isNaN(f)) {
            return 0.0f;
        }
        // Maps into [-180, 180) with one shift: 190 gives -170 and -190 gives 170.
        if (f >= 180.0f) {
            return f - 360.0f;
        }
        return f < -180.0f ? f + 360.0f : f;
    }
}
