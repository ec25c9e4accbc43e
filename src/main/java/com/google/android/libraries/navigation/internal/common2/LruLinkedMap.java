/*
 * A LinkedHashMap in access order that holds at most maxSize entries. When an insertion pushes the
 * size past maxSize, it passes the least recently used entry to the listener and then drops it.
 */
package com.google.android.libraries.navigation.internal.common2;

import androidx.annotation.NonNull;

import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruLinkedMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;
    @NonNull
    private final EvictionListener<K, V> listener;

    public LruLinkedMap(int maxSize, @NonNull EvictionListener<K, V> evictionListener) {
        // Access order, so the eldest entry is the least recently used one.
        super(maxSize, 0.75f, true);
        this.maxSize = maxSize;
        this.listener = Preconditions.checkNotNull(evictionListener, "listener");
    }

    @Override // java.util.LinkedHashMap
    protected boolean removeEldestEntry(Map.Entry<K, V> entry) {
        // LinkedHashMap calls this after each insertion. With maxSize 2, a third distinct key
        // makes the size 3, so the eldest entry is reported and removed. The listener runs while
        // that entry is still in the map.
        if (size() <= this.maxSize) {
            return false;
        }
        this.listener.onEvict(entry.getKey(), entry.getValue());
        return true;
    }

    public interface EvictionListener<K, V> {
        void onEvict(K k, @NonNull V v);
    }
}
