/*
 * Gives each thread its own Vec2Pool with room for 40 vectors, created on first get.
 */
package com.google.android.libraries.geo.mapcore.api.model;

final class ThreadLocalVec2Pool extends ThreadLocal<Vec2Pool> {
    private static Vec2Pool createPool() {
        return new Vec2Pool(40);
    }

    @Override // java.lang.ThreadLocal
    protected final Vec2Pool initialValue() {
        return createPool();
    }
}
