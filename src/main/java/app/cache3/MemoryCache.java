/*
 * Thread-safe wrapper over an androidx LruCache of up to 32 entries, since the default size counts
 * each entry as one. Each value is stored with a duration and a creation time. Every map access
 * holds the map's own monitor.
 */
package app.cache3;

import androidx.collection.LruCache;

class MemoryCache<T> {

    private class MemoryEntry {
        private T value;
        private long duration;
        private long timestamp;

        public MemoryEntry(T v, long duration) {
            this.value = v;
            this.duration = duration;
            timestamp = System.currentTimeMillis();
        }

        public T getValue() {
            return value;
        }
    }

    private LruCache<String, MemoryEntry> cache = new LruCache<>(32);

    private MemoryEntry getEntry(String key) {
        synchronized (cache) {
            return cache.get(key);
        }
    }

    public T get(String key) {
        MemoryEntry entry = getEntry(key);
        return entry == null ? null : entry.getValue();
    }

    public void put(String key, T value, long duration) {
        MemoryEntry entry = new MemoryEntry(value, duration);
        synchronized (cache) {
            cache.put(key, entry);
        }
    }

    public void remove(String key) {
        synchronized (cache) {
            cache.remove(key);
        }
    }

    /**
     * Checks a snapshot copy, so unlike get it does not move the key to most-recently-used.
     */
    public boolean contains2(String key) {
        return cache.snapshot().keySet().contains(key);
    }

}
