/*
 * Implements a size-weighted least-recently-used cache for object keys, with sizes from the
 * overridable sizeOf (one unit per entry by default). The ordered map keeps recency order: get and
 * put move a key to the end, peek leaves it in place, and trimming evicts from the front. put,
 * removeEntry and trimToSize(0) update totalSize and the per-key size table together. Subclasses
 * observe activity through the onEntryInserted, onEntryHit and onEntryEvicted hooks. When a
 * MemoryManager with a stats recorder is given and the type is enabled, each lookup is counted as
 * a hit or a miss.
 */
package com.google.android.libraries.navigation.internal.hh;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.metrics.PerformanceMetrics;
import com.google.android.libraries.navigation.internal.objectmaps.EntrySizes;
import com.google.android.libraries.navigation.internal.objectmaps.MapEntry;
import com.google.android.libraries.navigation.internal.objectmaps.OrderedMap;
import com.google.android.libraries.navigation.internal.providers.SpanName;
import com.google.android.libraries.navigation.internal.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class LruCache2<Key, Value> implements Trimmable {
    private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/hh/m");
    private int totalSize;
    private OrderedMap<Key, Value> map;
    private EntrySizes<Key> entrySizes;
    private int maxSize;
    private final MemoryManager listener;
    private final CacheType policy;
    private SpanName name;
    private Throttler hitLogger;

    public LruCache2(int maxSize) {
        // A cache made this way has type OTHER, no manager, no hit counting and no registration.
        this(maxSize, null, null);
    }

    @Override
    public synchronized int trimToFraction(float fraction) {
        if (fraction < 0.0F) {
            Logger.report("fraction %f < 0", new Object[] {Float.valueOf(fraction)});
            fraction = 0.5F;
        }
        if (fraction > 1.0F) {
            Logger.report("fraction %f > 1", new Object[] {Float.valueOf(fraction)});
            fraction = 0.5F;
        }
        int currentTotalSize = this.measuredSize();
        this.trimToSize((int) (currentTotalSize * fraction));
        this.map.trim();
        this.entrySizes.trim();
        return currentTotalSize - this.measuredSize();
    }

    public final synchronized int itemCount() {
        return this.map.size();
    }

    public final EntryIterator<Key, Value> snapshot() {
        // Neither synchronized nor copied: the iterator walks the entries of the map held at this
        // moment and wraps each pair in a new Entry.
        return new EntryIterator(this.map);
    }

    public final synchronized Value remove(Key key) {
        return (Value) this.removeEntry(key, true);
    }

    public synchronized void clear() {
        // Goes through trimToSize(0), so onEntryEvicted runs for every entry before the map is
        // replaced.
        trimToSize(0);
    }

    public LruCache2(int maxSize, CacheType cacheType, MemoryManager memoryManager) {
        this(maxSize, cacheType, memoryManager, (SpanName) null);
    }

    /**
     * Looks up without reordering, so a peeked entry keeps its place in eviction order. It still
     * counts as a hit or a miss and fires onEntryHit, with a null value on a miss.
     */
    public final synchronized Value peek(Key key) {
        Value value = this.map.get(key);
        recordAccess(value);
        onEntryHit(key, value);
        return value;
    }

    public synchronized Value get(Key key) {
        // A found key moves to the most recent end, so it is evicted last.
        Value value = this.map.getAndMoveToLast(key);
        recordAccess(value);
        onEntryHit(key, value);
        return value;
    }

    public final synchronized Collection<Value> values() {
        // Copies the values under the lock so callers can iterate without holding it.
        return new ArrayList(this.map.values());
    }

    private final void notifyListener() {
        if (this.listener != null) {
            this.listener.addCache(this, this.name);
        }
    }

    public LruCache2(int maxSize, CacheType cacheType, MemoryManager memoryManager, SpanName spanName) {
        this.map = new OrderedMap();
        this.entrySizes = new EntrySizes<>();
        this.maxSize = maxSize;
        this.listener = memoryManager;
        // A null type falls back to OTHER, which has counting enabled.
        if (cacheType == null) {
            this.policy = CacheType.OTHER;
        } else {
            this.policy = cacheType;
        }

        this.name = SpanName.forValue(null, this.policy);
        SpanName finalName = this.name;
        if (spanName != null) {
            finalName = SpanName.append(finalName, SpanName.of(": "));
            this.name = SpanName.append(finalName, spanName);
        }

        // Hit counting needs a manager, a stats recorder on that manager, and an enabled type. The
        // counter is built with this type's index, the ALL_LRU index, and the LRU hit and miss
        // metrics.
        this.hitLogger =
                this.listener == null
                        || !this.policy.enabled
                        || this.listener.statsRecorder == null
                        ? null
                        : new ThrottleFactory(this.listener.statsRecorder)
                        .create(
                                this.policy.typeIndex,
                                CacheType.ALL_LRU.typeIndex,
                                PerformanceMetrics.lruCacheHit,
                                PerformanceMetrics.lruCacheMiss);

        this.notifyListener();
    }

    /**
     * A non-null value counts as a hit through apply; a null one counts as a miss through release.
     */
    private final synchronized void recordAccess(Value value) {
        if (this.hitLogger != null) {
            if (value != null) {
                this.hitLogger.apply();
            } else {
                this.hitLogger.release();
            }
        }
    }

    private final synchronized void trimToSize(int size) {
        if (size == 0) {
            // A target size of zero drops every entry at once.
            this.entrySizes = new EntrySizes<>();
            if (!this.map.isEmpty()) {
                Iterator iterator = this.map.entries().fastIterator();
                while (iterator.hasNext()) {
                    MapEntry<Key, Value> entry = (MapEntry<Key, Value>) iterator.next();
                    this.onEntryEvicted((Key) entry.getKey(), (Value) entry.getValue());
                    entry.getKey();
                    entry.getValue();
                    entry.getKey();
                    entry.getValue();
                }
            }
            this.map = new OrderedMap();
            this.totalSize = 0;
            return;
        }
        // Evicts oldest-first, and each remove subtracts that entry's recorded size, so one large
        // entry can take the total well below the target.
        while (!this.map.isEmpty() && this.totalSize > size) {
            Key key = this.map.firstKey();
            this.remove(key);
        }
    }

    private final synchronized Value removeEntry(Key key, boolean v) {
        Value value = this.map.remove(key);
        if (value != null) {
            this.totalSize -= this.entrySizes.removeSize(key);
            this.onEntryEvicted(key, value);
        }
        return value;
    }

    /**
     * Override to weight entries; put reports results of zero or less but still stores the entry.
     */
    public int sizeOf(Value value) {
        return 1;
    }

    @Override
    public final String describe() {
        int numItems = this.itemCount();
        int measuredSize = this.measuredSize();
        String text1 = "numItems: ";
        String text2 = " measuredSize: ";
        String text = new StringBuilder(text1.length() + 24 + text2.length()).append(text1).append(numItems).append(text2).append(measuredSize).toString();
        return text;
    }

    public final synchronized void setMaxSize(int maxSize) {
        // Only stores the limit; the cache is trimmed to it on the next put.
        this.maxSize = maxSize;
    }

    public final synchronized void put(Key key, Value value) {
        if (value == null) {
            Logger.report("insert() was invoked with null value. key is %s", key);
            return;
        }

        int size = this.sizeOf(value);
        if (size <= 0) {
            Logger.report("Entry %s has illegal size %d", value, Integer.valueOf(size));
        }

        Value oldVal = this.map.putAndMoveToLast(key, value);
        this.totalSize = this.totalSize - this.entrySizes.putSize(key, size) + size;
        if (oldVal != null) {
            // A replaced value fires onEntryEvicted before onEntryInserted fires for the new one.
            this.onEntryEvicted(key, oldVal);
        }

        this.onEntryInserted(key, value);
        // Trimming runs after the insert, and the new entry sits last, so it goes only if the
        // older ones cannot free enough. Example: with maxSize 10 and 12 units after the insert,
        // the oldest entries go until at most 10 remain. A maxSize of 0 makes trimToSize clear the
        // whole cache.
        this.trimToSize(this.maxSize);
    }

    public final synchronized boolean isEmpty() {
        return this.map.isEmpty();
    }

    private final synchronized int measuredSize() {
        return this.totalSize;
    }

    public void onEntryEvicted(Key key, Value value) {
    }

    public void onEntryInserted(Key key, Value value) {
    }

    public void onEntryHit(Key key, Value value) {
    }

    /**
     * Detached key/value pair handed out by the snapshot iterator; both fields are public and can
     * be reassigned.
     */
    public static final class Entry<Key, Value> {
        public Key key;
        public Value value;

        public Entry(Key key, Value value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * typeIndex is the number given to the hit counter and is not the ordinal: OTHER is declared
     * last with 22, after entries numbered 23 to 25. enabled decides whether a cache of that type
     * gets hit counting; the display name is not kept.
     */
    public enum CacheType {
        ALL_LRU("All Lru Caches", 0, true),
        CURVED_SEGMENTS("Curved Segments Cache", 1, true),
        INDOOR_ACTIVE_LEVELS("Indoor Active Levels Cache", 2, true),
        PERSONAL_LABEL_FACTORY("Personal Label Factory Cache", 3, true),
        STALE_TILE("Stale Tile Cache", 4, false),
        RECENTLY_UPDATED_TILE("Recently Updated Tile Cache", 5, false),
        FETCHED_VIEWPORT("Fetched Viewport Cache", 6, false),
        IN_MEMORY_TILE("In Memory Tile Cache", 7, false),
        SOFT_IN_MEMORY_TILE("Soft In Memory Tile Cache", 8, false),
        DASH_ALPHA("Dash Alpha Cache", 9, false),
        DASH_TEXTURE("Dash Texture Cache", 10, false),
        PERSONAL_PLACE_LABEL_GENERATOR("Personal Place Label Generator Cache", 11, true),
        SVG_PICTURE("Svg Picture Cache", 12, true),
        SVG_BITMAP("Svg Bitmap Cache", 13, true),
        ODELAY("Odelay Cache", 14, true),
        PREFETCH_UPGRADES("Prefetch Upgrades Cache", 15, true),
        INDOOR_METADATA("Indoor Metadata Cache", 16, false),
        INDOOR_BUILDING("Indoor Building Cache", 17, false),
        INDOOR_LEVEL("Indoor Level Cache", 18, false),
        RESOURCE_MANAGER_BITMAP("Resource Manager Bitmap Cache", 19, true),
        RESOURCE_MANAGER_RESOURCE("Resource Manager Resource Cache", 20, true),
        RESOURCE_MANAGER_SOFT_RESOURCE("Resource Manager Soft Resource Cache", 21, true),
        TRAFFIC_TO_PLACE_MINI_MAP_BITMAP("TrafficToPlace Mini-Map Cache", 23, true),
        IN_MEMORY_VMS_TILE("In Memory VmsTile Cache", 24, true),
        IN_MEMORY_VMS_LANE_DATA("In Memory Vms Lane Data Cache", 25, true),
        OTHER("Other Caches", 22, true);

        public final int typeIndex;
        public final boolean enabled;

        private CacheType(String displayName, int index, boolean enabled) {
            this.typeIndex = index;
            this.enabled = enabled;
        }
    }

    /**
     * Read-only adapter over the map's entries that yields Entry objects.
     */
    public static final class EntryIterator<Key, Value> implements Iterator {
        private Iterator<MapEntry<Key, Value>> entries;

        public EntryIterator(OrderedMap<Key, Value> map) {
            this.entries = map.entries().fastIterator();
        }

        public final Entry<Key, Value> nextEntry() {
            MapEntry<Key, Value> nextEntry = this.entries.next();
            return new Entry(nextEntry.getKey(), nextEntry.getValue());
        }

        @Override
        public final boolean hasNext() {
            return this.entries.hasNext();
        }

        @Override
        public final Object next() {
            return this.nextEntry();
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
