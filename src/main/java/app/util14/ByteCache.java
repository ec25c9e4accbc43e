/*
 * Process-wide in-memory LRU cache of byte arrays keyed by string, with a budget counted in bytes.
 */
package app.util14;

import android.text.TextUtils;
import android.util.LruCache;

public class ByteCache {
    private static final int MAX_MEMORY = (int) Runtime.getRuntime().maxMemory();
    /**
     * One eighth of the maximum heap, e.g. 256 MiB gives a 32 MiB budget; sizeOf counts array
     * length, so evictions follow bytes rather than entry count.
     */
    private static final int CACHE_SIZE = MAX_MEMORY / 8;
    private static LruCache<String, byte[]> cache = new LruCache<String, byte[]>(CACHE_SIZE) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };

    public static byte[] get(String key) {
        if (TextUtils.isEmpty(key)) return null;
        return cache.get(key);
    }

    public static void put(String key, byte[] data) {
        if (TextUtils.isEmpty(key)) return;
        if (data == null || data.length <= 0) return;
        cache.put(key, data);
    }

    public static void remove(String key) {
        if (TextUtils.isEmpty(key)) return;
        cache.remove(key);
    }
}
