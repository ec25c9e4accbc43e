package com.google.android.libraries.navigation.internal.gesture;

/**
 * One buffered touch event; the angle and distance are cached because events stay in the history
 * and are queried repeatedly.
 */
public abstract class k_2 {
    // Cached result of g()
    private Float b;
    // Cached result of f()
    private Float a;

    public abstract int c();

    public abstract float a(int index);

    public abstract float b(int index);

    public abstract float b();

    public abstract float a();

    public abstract long d();

    public abstract void e();

    // Angle of the line from the first to the last pointer
    public final float f() {
        if (a == null) {
            a = a(a(0), b(0), a(c()-1), b(c()-1));
        }
        return a;
    }

    // Distance between the first and the last pointer
    public final float g() {
        if (b == null) {
            float dx = a(0) - a(c()-1);
            float dy = b(0) - b(c()-1);
            b = (float) Math.sqrt(dx*dx + dy*dy);
        }
        return b;
    }

    /**
     * atan2 takes dx first, so 0 means the pointers are aligned along y, and ±π/2 means they are
     * aligned along x.
     */
    public static float a(float x1, float y1, float x2, float y2) {
        return (float) Math.atan2(x2 - x1, y2 - y1);
    }
}
