/*
 * Eases the current angle a toward target c on each time tick. A value of -1 marks an unset angle,
 * and 0 in b means no tick has happened yet.
 */
package com.google.android.libraries.navigation.internal.fa;

final class t_2 {
    private long b;
    private float c = -1.0F;
    public float a = -1.0F;

    // Moves the current angle toward the target; small differences snap to the target.
    private static float a(float current, float target, float factor) {
        float delta = com.google.android.libraries.navigation.internal.jm.o_2.d(target - current);
        if (Math.abs(delta) <= 0.05F) {
            return target;
        }
        return com.google.android.libraries.navigation.internal.jm.o_2.c(current + delta * factor);
    }

    // Milliseconds since the last tick, clamped to 40 ms; 16 ms before the first tick.
    private final long b(long time) {
        long last = this.b;
        if (last == 0L) {
            return 16L;
        }
        long elapsed = time - last;
        // A clock that stood still or went backwards gives a zero factor for that tick.
        if (elapsed <= 0L) {
            return 0L;
        }
        return Math.min(elapsed, 40L);
    }

    /**
     * Before the first tick, or while a is unset, the current angle jumps straight to the raw
     * value instead of easing.
     */
    public final void a(float angle) {
        c = com.google.android.libraries.navigation.internal.jm.o_2.c(angle);
        if (this.a == -1.0F || b == 0L) {
            this.a = angle;
        }
    }

    public final void a(long time) {
        if (a()) {
            this.b = time;
            return;
        }
        float seconds = b(time) / 1000.0F;
        this.b = time;
        // The factor is seconds times 10: a 20 ms gap gives 0.2, the 40 ms cap gives 0.4, and the
        // first tick uses 16 ms, giving 0.16.
        a = a(a, c, seconds * 10.0F);
    }

    public final boolean a() {
        return Math.abs(a - c) < 0.0001F;
    }
}
