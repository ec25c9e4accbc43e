/*
 * Growable list of primitive longs: add doubles the backing array when it is full, and toArray
 * returns a copy trimmed to size.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import java.util.Arrays;

final class LongArrayList {
    private long[] values = new long[16];
    /**
     * Counts the stored values and is also the next write index.
     */
    public int size = 0;

    LongArrayList() {
        this(16);
    }

    final void add(long value) {
        if (this.size == this.values.length) {
            this.values = Arrays.copyOf(this.values, this.values.length * 2);
        }
        this.values[this.size++] = value;
    }

    private LongArrayList(int initialCapacity) {}

    final long[] toArray() {
        return Arrays.copyOf(this.values, this.size);
    }
}
