/*
 * A bounded least-recently-used set of int keys, guarded by this object's lock. add inserts or
 * refreshes a key and removes the first entry once the size passes maxSize, while touchIfPresent
 * refreshes only keys already held. The cache registers itself with the MemoryManager at
 * construction, so memory pressure can trim it through evictFraction.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.diagnostics.SoftErrors;
import com.google.android.libraries.navigation.internal.ints.LruCache;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.hh.Trimmable;
import com.google.android.libraries.navigation.internal.providers.SpanName;

class LabelStyledOffCache implements Trimmable {
    private final LruCache cache;
    private final MemoryManager listener;
    private final int maxSize;

    LabelStyledOffCache(int maxSize, MemoryManager listener) {
        this(maxSize, listener, new LruCache(maxSize));
    }

    @Override
    public synchronized int evictFraction(float fraction) {
        if (fraction < 0.0f || fraction > 1.0f) {
            SoftErrors.report("fraction %f outside of bounds [0, 1]", Float.valueOf(fraction));
            fraction = 0.5f;
        }
        int targetSize = (int) (this.cache.size() * (1.0f - fraction));
        if (fraction == 0.0f) {
            this.cache.clear();
        } else {
            int count = 0;
            while (count < targetSize && !this.cache.isEmpty()) {
                this.cache.removeFirst();
                count++;
            }
        }
        this.cache.trim();
        return targetSize;
    }

    /**
     * Empties the cache through the fraction-0 branch of evictFraction.
     */
    public final synchronized void clear() {
        evictFraction(0.0f);
    }

    private LabelStyledOffCache(int maxSize, MemoryManager listener, LruCache lruCache) {
        this.maxSize = maxSize;
        this.listener = listener;
        this.cache = lruCache;
        notifyListener(SpanName.of("Label Styled-off Cache"));
    }

    public final synchronized boolean touchIfPresent(int i) {
        boolean present = this.cache.contains(i);
        if (present) {
            this.cache.addAndMoveToLast(i);
        }
        return present;
    }

    @Override
    public final synchronized String describe() {
        return "size: " + this.cache.size();
    }

    /**
     * One removeFirst per call is enough to keep the size at or below maxSize, as long as it was
     * within bounds before.
     */
    public final synchronized void add(int i) {
        this.cache.addAndMoveToLast(i);
        if (this.cache.size() > this.maxSize) {
            this.cache.removeFirst();
        }
    }

    /**
     * A null MemoryManager skips registration.
     */
    private final void notifyListener(SpanName name) {
        MemoryManager listener = this.listener;
        if (listener != null) {
            listener.addCache(this, name);
        }
    }
}
