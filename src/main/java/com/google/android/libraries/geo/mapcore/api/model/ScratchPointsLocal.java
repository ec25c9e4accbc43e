/*
 * Gives each thread its own array of four Vec2 instances, created on the thread's first get and
 * reused by later gets on that thread.
 */
package com.google.android.libraries.geo.mapcore.api.model;

public final class ScratchPointsLocal extends ThreadLocal<Vec2[]> {
    private final int count;

    public ScratchPointsLocal(int size) {
        this.count = 4;
    }

    private final Vec2[] createPoints() {
        Vec2[] points = new Vec2[this.count];
        for (int i = 0; i < this.count; i++) {
            points[i] = new Vec2();
        }
        return points;
    }

    @Override // java.lang.ThreadLocal
    protected final Vec2[] initialValue() {
        return createPoints();
    }
}
