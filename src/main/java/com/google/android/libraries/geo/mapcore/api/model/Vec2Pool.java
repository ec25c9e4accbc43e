/*
 * Recycles Vec2 instances: forCurrentThread returns the calling thread's own pool, acquire reuses
 * a released vector or allocates a new one, and release keeps vectors up to the capacity.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import com.google.android.libraries.navigation.internal.collect.gm_2;
import com.google.android.libraries.navigation.internal.aao.g_2;

import java.util.List;

public class Vec2Pool {
    private static final g_2 LOG = g_2.a("com/google/android/libraries/geo/mapcore/api/model/bg");
    private static final ThreadLocal<Vec2Pool> threadPool = new ThreadLocalVec2Pool();
    private final int capacity;
    private final List<Vec2> pool;

    Vec2Pool(int capacity) {
        this.capacity = capacity;
        this.pool = gm_2.b(capacity);
    }

    public static Vec2Pool forCurrentThread() {
        return threadPool.get();
    }

    /**
     * Takes from the end of the list; reused vectors keep their old values, so callers must set
     * them.
     */
    public final Vec2 acquire() {
        int size = this.pool.size();
        if (size == 0) {
            return new Vec2();
        }
        return this.pool.remove(size - 1);
    }

    public boolean release(Vec2 vec2) {
        // A full pool refuses the vector and returns false.
        if (this.pool.size() >= this.capacity) {
            return false;
        }
        this.pool.add(vec2);
        return true;
    }
}
