/*
 * Keeps a least-recently-used cache keyed by primitive longs, where every entry counts as one unit
 * of size. An ordered map holds the entries in recency order, and get and put move a key to the
 * end, so the eviction loops always take the first key. A parallel size tracker and the totalSize
 * counter change together in removeEntry and trimToSize(0). On construction the cache registers
 * with its MemoryManager, which can then shrink it through trimToFraction.
 */
package com.google.android.libraries.navigation.internal.hh;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.longmaps.LongMapEntry;
import com.google.android.libraries.navigation.internal.longmaps.LongOrderedMap;
import com.google.android.libraries.navigation.internal.longmaps.LongSizes;
import com.google.android.libraries.navigation.internal.providers.SpanName;
import com.google.android.libraries.navigation.internal.util.Logger;

import java.util.Iterator;

public class LongLruCache<Value> implements Trimmable {
    private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/hh/n");
    private int totalSize;
    private LongOrderedMap<Value> map;
    private LongSizes sizeTracker;
    private int maxSize;
    private final MemoryManager listener;
    private final SpanName name;

    @Override
    public synchronized int trimToFraction(float fraction) {
        // Out-of-range fractions are reported and replaced by 0.5 rather than clamped, so 1.5
        // halves the cache instead of keeping it whole.
        if (fraction < 0.0F) {
            Logger.report("fraction %f < 0", new Object[] {Float.valueOf(fraction)});
            fraction = 0.5F;
        }

        if (fraction > 1.0F) {
            Logger.report("fraction %f > 1", new Object[] {Float.valueOf(fraction)});
            fraction = 0.5F;
        }

        int oldSize = this.measuredSize();
        // Example: with totalSize 10 and fraction 0.3 the target is 3, so the seven oldest
        // one-unit entries are evicted and 7 is returned; the cast truncates, so 0.25 of 10 gives
        // 2.
        this.trimToSize((int) (oldSize * fraction));
        this.map.trim();
        this.sizeTracker.trim();
        return oldSize - this.measuredSize();
    }

    public final synchronized Value remove(long key) {
        return this.removeEntry(key, true);
    }

    public synchronized Value get(long key) {
        // A found key moves to the most recent end; unlike LruCache2, no hits or misses are
        // counted.
        return this.map.getAndMoveToLast(key);
    }

    /**
     * The constructor keeps neither the label nor the number, so constants differ only by
     * identity, which is what the span name is built from.
     */
    public enum LongCacheType {
        ALL_LONG_LRU("All Long Lru Caches", 0),
        GL_LABEL("Gl Label Cache", 1),
        LABEL_PRIMARY_BOUNDARY("Label Primary Boundary Cache", 4),
        OTHER("Other Caches", 3);

        private LongCacheType(String s, int i) {

        }
    }

    /**
     * Only a present key changes state: its recorded size leaves totalSize and onEntryEvicted
     * fires. An absent key returns null.
     */
    private final synchronized Value removeEntry(long key, boolean v) {
        Value oldValue = map.remove(key);
        if (oldValue != null) {
            totalSize -= this.sizeTracker.removeSize(key);
            this.onEntryEvicted(key, oldValue);
        }
        return oldValue;
    }

    /**
     * Hook for subclasses, empty here; it runs for removals, evictions, full trims and, in put,
     * for the value a key replaces.
     */
    public void onEntryEvicted(long key, Value value) {
    }

    @Override
    public final String describe() {
        String s3 = "numItems: ";
        String s2 = " measuredSize: ";
        return s3 + itemCount() + s2 + measuredSize();
    }

    public final synchronized void put(long key, Value value) {
        // Nulls are refused because removeEntry reads a null from the map as an absent key.
        if (value == null) {
            Logger.report("insert() was invoked with null value. key is %s", Long.valueOf(key));
            return;
        }
        // Every entry counts with a size of one.
        Value oldValue = (Value) this.map.putAndMoveToLast(key, value);
        this.totalSize = this.totalSize - this.sizeTracker.putSize(key, 1);
        if (oldValue != null) {
            this.onEntryEvicted(key, oldValue);
        } else {
            // Evicts from the oldest end until totalSize is at most maxSize - 1, leaving room for
            // the unit added below. With maxSize 3 and totalSize 3 entering the loop, one entry
            // goes and the final +1 brings it back to 3. A replaced key skips this loop.
            while (!this.map.isEmpty() && this.totalSize > this.maxSize - 1) {
                this.remove(this.map.firstLongKey());
            }
        }
        this.totalSize += 1;
    }

    private final synchronized int itemCount() {
        return this.map.size();
    }

    public final synchronized void trimToSize(int size) {
        if (size == 0) {
            // A target size of zero drops every entry at once.
            this.sizeTracker = new LongSizes();
            if (!this.map.isEmpty()) {
                Iterator entries = this.map.entries().fastIterator();

                while (entries.hasNext()) {
                    LongMapEntry entry = (LongMapEntry) entries.next();
                    this.onEntryEvicted(entry.boxedKey().longValue(), (Value) entry.getValue());
                    entry.boxedKey();
                    entry.getValue();
                }
            }

            this.map = new LongOrderedMap();
            this.totalSize = 0;
        } else {
            // Each remove lowers totalSize through removeEntry, which ends the loop; the isEmpty
            // check stops it when no entries remain.
            while (!this.map.isEmpty() && this.totalSize > size) {
                long key = this.map.firstLongKey();
                this.remove(key);
            }
        }
    }

    private final synchronized int measuredSize() {
        return this.totalSize;
    }

    private final void notifyListener() {
        if (this.listener != null) {
            this.listener.addCache(this, this.name);
        }
    }

    public LongLruCache(int maxSize, LongCacheType cacheType, MemoryManager memoryManager) {
        this(maxSize, cacheType, memoryManager, "");
    }

    /**
     * Without a suffix the name is just the cache type; suffix "x" yields the type followed by ":
     * x". Registration runs last, after every field is set.
     */
    private LongLruCache(int maxSize, LongCacheType cacheType, MemoryManager memoryManager, String nameSuffix) {
        this.map = new LongOrderedMap();
        this.sizeTracker = new LongSizes();
        this.maxSize = maxSize;
        this.listener = memoryManager;
        if (!nameSuffix.isEmpty()) {
            this.name = SpanName.append(SpanName.append(SpanName.forValue(null, cacheType), SpanName.of(": ")), SpanName.of(nameSuffix));
        } else {
            this.name = SpanName.forValue(null, cacheType);
        }
        this.notifyListener();
    }
}
