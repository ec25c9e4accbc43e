package com.google.android.libraries.navigation.internal.cache4;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A map that holds its values through references; entries are dropped once their values have
 * been collected.
 */
public abstract class ReferenceMap<K, V> {
    private final Map<K, Reference<V>> map = new HashMap();
    /**
     * Reverse lookup from a reference to its key, so a polled reference can find its entry.
     */
    private final Map<Reference<V>, K> keysByReference = new WeakHashMap();
    private final ReferenceQueue<V> queue = new ReferenceQueue();

    ReferenceMap() {}

    public final V get(K key) {
        // Drops entries whose values were collected before reading.
        expunge();
        Reference<V> ref = this.map.get(key);
        // May return null for a present key whose value was collected but not yet queued.
        return ref == null ? null : ref.get();
    }

    public final void put(K key, V value) {
        expunge();

        Reference<V> ref = this.map.get(key);
        if (ref != null) {
            // Unlinks the replaced reference, so a later enqueue of it cannot remove the new
            // entry.
            this.keysByReference.remove(ref);
        }
        ref = createReference(value, this.queue);
        this.map.put(key, ref);
        this.keysByReference.put(ref, key);
    }

    private void expunge() {
        while (true) {
            // Non-blocking poll; the loop ends once the queue is empty.
            Reference<? extends V> ref = this.queue.poll();
            if (ref != null) {
                K key = this.keysByReference.remove(ref);
                if (key != null) {
                    this.map.remove(key);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Create the appropriate reference.
     *
     * @param object the value object
     * @param queue the reference queue for when the object is garbage collected
     */
    protected abstract Reference<V> createReference(V object, ReferenceQueue<V> queue);
}
