/*
 * Wraps a MemoryCache and listens for system memory callbacks, clearing the whole cache on low
 * memory and passing trim levels on to it. Instances come from the Builder. The Builder sizes an
 * LruMemoryCache from the device memory class, registers the new manager with the application
 * context and sets its cache. get and put return null while no cache is set and, unlike the
 * callbacks, do not check the thread.
 */
package bundle.cache;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;

import com.didi.mait.sdk.bean.BundleResult;

public class MemoryCacheManager implements ComponentCallbacks2 {

    private MemoryCache cache;

    MemoryCacheManager(Context context) {
        // Registration happens here, so every build adds another listener that stays registered
        // with the application context.
        context.registerComponentCallbacks(this);
    }

    /**
     * Throws IllegalArgumentException when the calling thread's Looper is not the main Looper,
     * which includes threads that have no Looper at all.
     */
    private static void checkMainThread() {
        if (!isMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    private void clearCache() {
        checkMainThread();
        if (null != cache) cache.clearMemory();
    }

    private void trimCache(int level) {
        checkMainThread();
        if (null != cache) cache.trimMemory(level);
    }

    public BundleResult get(CacheKey key) {
        if (null != cache) {
            return cache.getBundle(key);
        }
        return null;
    }

    public BundleResult put(CacheKey key, BundleResult value) {
        if (null != cache) {
            return cache.putBundle(key, value);
        }
        return null;
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private void setCache(MemoryCache cache) {
        this.cache = cache;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Do nothing
    }

    @Override
    public void onLowMemory() {
        clearCache();
    }

    @Override
    public void onTrimMemory(final int level) {
        trimCache(level);
    }

    public static class Builder {
        private MemoryCache cache;
        private Context appContext;
        private float memoryPercent;
        private float lowRamPercent;

        public Builder(Context context) {
            this.appContext = context.getApplicationContext();
            this.memoryPercent = 0.4f;
            this.lowRamPercent = 0.33f;
        }

        public MemoryCacheManager build() {
            if (cache == null) {
                final ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
                final int lruCacheSize = computeCacheSize(am, memoryPercent, lowRamPercent);
                cache = new LruMemoryCache(lruCacheSize);
            }
            MemoryCacheManager externalCache = new MemoryCacheManager(appContext);
            externalCache.setCache(cache);
            return externalCache;
        }

        private static int computeCacheSize(final ActivityManager am, float memoryPercent, float lowRamPercent) {
            // getMemoryClass is in megabytes. For example, 256 gives 268435456 bytes, and 0.4 of
            // that rounds to 107374182, which LruMemoryCache compares with its byte estimates.
            int heapSize = am.getMemoryClass() * 1048576;
            return Math.round(heapSize * (isLowRam(am) ? lowRamPercent : memoryPercent));
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        private static boolean isLowRam(ActivityManager am) {
            return am.isLowRamDevice();
        }
    }
}
