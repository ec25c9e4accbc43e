/*
 * Defines the get, put, full-clear and level-based trim operations that MemoryCacheManager
 * delegates to.
 */
package bundle.cache;

import com.didi.mait.sdk.bean.BundleResult;

/**
 * Description: <内存缓存接口>
 */
interface MemoryCache {
    BundleResult getBundle(CacheKey key);

    BundleResult putBundle(CacheKey key, BundleResult value);

    void clearMemory();

    void trimMemory(int level);
}
