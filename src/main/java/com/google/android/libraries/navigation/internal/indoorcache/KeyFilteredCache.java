/*
 * Extends BaseCache with a second plain map that holds entries for a chosen set of keys. The
 * putIfAllowed hook copies an entry into that map only when its key is currently allowed. getValue
 * falls back to the map whenever the base cache returns null. Changing the allowed keys discards
 * map entries outside the new set, and clear() resets both stores.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.collect.kz_2;
import com.google.android.libraries.navigation.internal.cache.BaseCache;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class KeyFilteredCache<K, V> extends BaseCache<K, V> {
    private Collection<K> allowedKeys = (Collection<K>) kz_2.a;
    // Keeps entries for allowed keys after the base cache drops them.
    private final Map<K, V> option = new HashMap<>();

    @Override // com.google.android.libraries.navigation.internal.cache.BaseCache
    protected final synchronized void putIfAllowed(K k, V v) {
        if (this.allowedKeys.contains(k)) {
            this.option.put(k, v);
        }
    }

    @Override // com.google.android.libraries.navigation.internal.cache.BaseCache
    public final synchronized V getValue(K k) {
        V value = super.getValue(k);
        // A null from the base cache is treated as a miss, so a stored null value cannot be told
        // apart from one.
        if (value != null) {
            return value;
        }
        return this.option.get(k);
    }

    public KeyFilteredCache(int size, BaseCache.Policy policy, MemoryManager memoryManager) {
        super(size, policy, memoryManager);
    }

    public final synchronized void setAllowedKeys(Collection<K> collection) {
        // The collection is kept by reference, so later changes by the caller alter later contains
        // checks.
        this.allowedKeys = collection;
        // retainAll removes held entries whose keys are no longer allowed.
        this.option.keySet().retainAll(this.allowedKeys);
    }

    @Override // com.google.android.libraries.navigation.internal.cache.BaseCache
    public final synchronized void clear() {
        // The allowed keys are reset to eb_2.h(), pruning the side map, before the base cache is
        // cleared.
        setAllowedKeys(eb_2.h());
        super.clear();
    }
}
