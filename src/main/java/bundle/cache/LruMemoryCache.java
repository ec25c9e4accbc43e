/*
 * Keeps bundle results in an Android LruCache whose size unit is an estimate of string bytes, and
 * answers system trim levels by emptying or halving it.
 */
package bundle.cache;

import android.content.ComponentCallbacks2;
import android.util.LruCache;

import com.didi.mait.sdk.bean.BundleResult;

class LruMemoryCache extends LruCache<CacheKey, BundleResult> implements MemoryCache {
    /**
     * Bytes taken by one ASCII character in the platform default charset, used to scale character
     * counts into sizes.
     */
    static final int BYTES_PER_CHAR = "A".getBytes().length;

    LruMemoryCache(final int maxSize) {
        super(maxSize);
    }

    @Override
    public BundleResult getBundle(final CacheKey key) {
        return super.get(key);
    }

    @Override
    public BundleResult putBundle(final CacheKey key, final BundleResult value) {
        return super.put(key, value);
    }

    @Override
    public void clearMemory() {
        this.trimToSize(0);
    }

    @Override
    protected int sizeOf(final CacheKey key, final BundleResult value) {
        return this.estimateSize(value);
    }

    private int estimateSize(final BundleResult bundle) {
        // Counts only the three strings, not the key. For example, 1000 content chars, a 20-char
        // path and a 5-char version give 1025 times BYTES_PER_CHAR, and a null bundle counts 0.
        return bundle == null ? 0 : ((bundle.jsContent == null ? 0 : bundle.jsContent.length())
                + (bundle.jsFilePath == null ? 0 : bundle.jsFilePath.length())
                + (bundle.jsVersion == null ? 0 : bundle.jsVersion.length()))
                * BYTES_PER_CHAR;
    }

    @Override
    public void trimMemory(int level) {
        // BACKGROUND and higher empties the cache. Levels from UI_HIDDEN up to BACKGROUND, or
        // RUNNING_CRITICAL, trim to half of maxSize, and other running levels change nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearMemory();
        } else {
            if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                    || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
                trimToSize(maxSize() / 2);
            }
        }
    }
}
