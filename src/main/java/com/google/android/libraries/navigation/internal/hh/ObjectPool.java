/*
 * Keeps a bounded stack of reusable objects. acquire pops the most recently released item or
 * builds one through the abstract create, and release pushes an item back unless maxSize is
 * reached. The pool registers with its MemoryManager on the first release and unregisters when a
 * trim leaves it empty. When no manager is passed, the static defaultListener set by CacheFactory
 * is used instead.
 */
package com.google.android.libraries.navigation.internal.hh;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.metrics.PerformanceMetrics;
import com.google.android.libraries.navigation.internal.providers.SpanName;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectPool<T> implements Trimmable {
    /**
     * CacheFactory writes this each time it builds a manager; volatile so a constructor on another
     * thread sees the latest one.
     */
    public static volatile MemoryManager defaultListener;
    private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/hh/o");
    private final List<T> pool;
    private boolean listenerNotified;
    private final PoolType policy;
    private final SpanName name;
    private int maxSize;
    private final MemoryManager listener;
    private final Throttler hitLogger;

    /**
     * Drops items from the end, keeping the first (int)(factor * count) and returning how many
     * were dropped. Example: 5 items with factor 0.5 keep 2 and return 3.
     */
    protected synchronized <T2> int trimList(List<T2> entries, float factor) {
        int countBefore = entries.size();
        int countAfter = (int) (factor * countBefore);

        while (entries.size() > countAfter) {
            entries.remove(entries.size() - 1);
        }

        // An emptied pool unregisters itself until items are added again.
        if (this.listenerNotified && this.pool.isEmpty()) {
            if (this.listener != null) {
                this.listener.removeCache(this);
            }
            this.listenerNotified = false;
        }
        return countBefore - countAfter;
    }

    public final synchronized T acquire() {
        int size = this.pool.size();
        // Counting happens only with a hit counter and an enabled type; an empty pool counts as a
        // miss.
        if (this.hitLogger != null && this.policy.enabled) {
            if (size != 0) {
                this.hitLogger.apply();
            } else {
                this.hitLogger.release();
            }
        }

        if (size == 0) {
            return this.create();
        } else {
            // Taking from the end makes the pool last-in, first-out and avoids shifting the list.
            return this.pool.remove(size - 1);
        }
    }

    public final synchronized void clear() {
        // A fraction of 0 removes every item and, if the pool was registered, unregisters it.
        this.trimToFraction(0.0F);
    }

    @Override
    public synchronized int trimToFraction(float fraction) {
        return this.trimList(this.pool, fraction);
    }

    @Override
    public final synchronized String describe() {
        String prefix = "size: ";
        int size = this.pool.size();
        String text = new StringBuilder(prefix.length() + 11).append(prefix).append(size).toString();
        return text;
    }

    public abstract T create();

    private final synchronized void addItem(List<T> pool, T item) {
        // Registration happens once: on the first item added after construction, or after a trim
        // emptied the pool. With no listener the flag stays false and the check repeats on the
        // next add.
        if (!this.listenerNotified) {
            if (this.listener != null) {
                this.listener.addCache(this, this.name);
                this.listenerNotified = true;
            }
        }

        pool.add(item);
    }

    public synchronized boolean release(T item) {
        // A full pool refuses the item and returns false, leaving the object with the caller.
        if (this.pool.size() >= this.maxSize) {
            return false;
        } else {
            this.addItem(this.pool, item);
            return true;
        }
    }

    @Override
    public synchronized String toString() {
        String text = "ObjectPool[name: " + String.valueOf(this.name) + "; " + this.pool.size() + "/" + this.maxSize + "]";
        return text;
    }

    public ObjectPool(int pool_size, String s) {
        this(pool_size, (MemoryManager) null, ObjectPool.PoolType.OTHER, s);
    }

    public ObjectPool(MemoryManager memoryManager, PoolType poolType) {
        // Uses a capacity of 256 and no name suffix.
        this(256, (MemoryManager) memoryManager, poolType, "");
    }

    private ObjectPool(int pool_size, MemoryManager memoryManager, PoolType poolType, String suffix) {
        this.pool = new ArrayList();
        this.listenerNotified = false;
        this.maxSize = pool_size;
        this.policy = poolType;
        // Registration falls back to defaultListener, but the stats recorder below comes only from
        // the manager passed in, so a pool relying on defaultListener gets no hit counting.
        this.listener = memoryManager != null ? memoryManager : defaultListener;
        if (!suffix.isEmpty()) {
            SpanName nameActual = SpanName.forValue(null, poolType);
            nameActual = SpanName.append(nameActual, SpanName.of(": "));
            nameActual = SpanName.append(nameActual, SpanName.of(suffix));
            this.name = nameActual;
        } else {
            this.name = SpanName.forValue(null, poolType);
        }

        MetricsRecorder statsRecorder = memoryManager == null ? (MetricsRecorder) null : memoryManager.statsRecorder;
        if (statsRecorder != null && poolType.enabled) {
            this.hitLogger = (new ThrottleFactory(statsRecorder)).create(poolType.typeIndex, PoolType.ALL_OBJECT_POOL.typeIndex, PerformanceMetrics.objectPoolCacheHit, PerformanceMetrics.objectPoolCacheMiss);
        } else {
            this.hitLogger = null;
        }
    }

    /**
     * typeIndex feeds the hit counter and enabled turns counting on for the type; the display name
     * is not kept.
     */
    public enum PoolType {
        ALL_OBJECT_POOL("All Object Pool Caches", 0, true),
        SHAKE_GESTURE_RECOGNIZER_IMPL("Shake Gesture Recognizer Impl Cache", 1, true),
        GENERIC_DISK_CACHE_HASH_BITS("Generic Disk Cache Hash Bits Cache", 2, true),
        RESOURCE_MANAGER_IMPL_BITMAP_POOL("Resource Manager Impl Bitmap Pool Cache", 3, true),
        RESOURCE_MANAGER_IMPL_BITMAP_OPTIONS_POOL("Resource Manager Impl Bitmap Options Pool Cache", 4, true),
        CALLOUT_LABELS("Callout Labels Cache", 5, false),
        LINE_LABELS("Line Labels Cache", 6, false),
        POINTS_LABELS("Point Labels Cache", 7, false),
        GENERIC_DISK_CACHE("Generic Disk Cache", 8, true),
        BYTE_ARRAY_POOL("Byte Array Pool Cache", 9, true),
        OTHER("Other Caches", 10, true),
        NO_LOGGING_FOR_TEST("CacheHitLogger disabled cache for testing", 11, false);

        public final int typeIndex;
        public final boolean enabled;

        private PoolType(String s, int i, boolean enabled) {
            this.typeIndex = i;
            this.enabled = enabled;
        }
    }
}
