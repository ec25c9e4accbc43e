/*
 * Supplier task that writes a byte array to a CacheTarget's writer under the target's mode and a
 * stamp taken from the given Clock, then flushes that target.
 */
package com.google.android.libraries.navigation.internal.roadgraph;

import com.google.android.libraries.navigation.internal.common.Supplier;
import com.google.android.libraries.navigation.internal.time.Clock;

final class CacheWriteTask implements Supplier<Void> {
    private final CacheTarget store;
    private final byte[] data;
    private final Clock callback;

    CacheWriteTask(CacheTarget store, byte[] data, Clock callback) {
        this.store = store;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final Void get() {
        CacheTarget target = this.store;
        target.writer.write(data, target.mode, target.stamp(callback));
        // Flushing comes after the write, so it covers these bytes.
        this.store.flusher.flush();
        return null;
    }
}
