/*
 * Keeps two generations of cached label entries and diffs them. During a frame, addEntry fills the
 * pending maps, keyed by query index, by nonzero feature id, by label text when there is no id,
 * and by style key. rotateGenerations then pairs current entries with pending ones, reports
 * unmatched current entries as removed and unmatched pending ones as added, and makes pending the
 * new current. The index maps hold every entry of their generation, while the id and name maps
 * hold only non-hidden ones. clearAll drops both generations and hides their queries.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.ints.IntKeyedEntry;
import com.google.android.libraries.navigation.internal.ints.IntKeyedHashMap;
import com.google.android.libraries.navigation.internal.ints.IntKeyedMap;
import com.google.android.libraries.navigation.internal.ints.IntSet;
import com.google.android.libraries.navigation.internal.ints.StyleListBuilder;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.longs.LongKeyedHashMap;
import com.google.android.libraries.navigation.internal.longs.LongKeyedMap;
import com.google.android.libraries.navigation.internal.objects.FeatureMap;
import com.google.android.libraries.navigation.internal.objects.StringKeyedHashMap;
import com.google.android.libraries.navigation.internal.objects.StringKeyedMap;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class LabelCache {
    private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/qo/em");
    /**
     * Maps a style key to its pending entry, so addEntry can find and displace an earlier entry
     * with the same key within one generation; it is cleared on every rotation.
     */
    private final FeatureMap<LayoutSpec, CacheEntries.CachedFeature> byStyle = new FeatureMap<>();
    private IntKeyedMap<CacheEntries.CachedFeature> currentByIndex = new IntKeyedHashMap<>();
    private LongKeyedMap<CacheEntries.CachedFeature> currentById = new LongKeyedHashMap<>();
    private StringKeyedMap<String, CacheEntries.CachedFeature> currentByName = new StringKeyedHashMap<>();
    /**
     * Filled by addEntry and turned into the current maps by rotateGenerations, which swaps the
     * two sets instead of allocating new ones.
     */
    private IntKeyedMap<CacheEntries.CachedFeature> pendingByIndex = new IntKeyedHashMap<>();
    private LongKeyedMap<CacheEntries.CachedFeature> pendingById = new LongKeyedHashMap<>();
    private StringKeyedMap<String, CacheEntries.CachedFeature> pendingByName = new StringKeyedHashMap<>();

    /**
     * Returns a snapshot of removed, added and transitioned entries. The loops must run in this
     * order because each reads what the previous one left in currentByIndex: matched entries are
     * removed from it, so later loops see only unmatched ones.
     */
    final Snapshot rotateGenerations() {
        CacheEntries.CachedFeature cachedFeature;
        ImmutableListBuilder<CacheEntries.CachedFeature> removedBuilder = ImmutableList.builder();
        ImmutableListBuilder<CacheEntries.CachedFeature> addedBuilder = ImmutableList.builder();
        ImmutableListBuilder<Transition2> transitionsBuilder = ImmutableList.builder();
        // Indices of pending entries that were already matched to a current entry.
        IntSet matchedIndices = new StyleListBuilder();
        // First match current entries to pending entries by index.
        Iterator<IntKeyedEntry<CacheEntries.CachedFeature>> indexIterator = this.currentByIndex.intEntries().fastIterator();
        while (indexIterator.hasNext()) {
            IntKeyedEntry<CacheEntries.CachedFeature> entry = indexIterator.next();
            CacheEntries.CachedFeature oldFeature = entry.getValue();
            int index = oldFeature.getQueryRef().get().getIndex();
            CacheEntries.CachedFeature newFeature = this.pendingByIndex.get(index);
            if (newFeature != null) {
                transitionsBuilder.add(Transition2.of(oldFeature, newFeature));
                matchedIndices.add(index);
                indexIterator.remove();
            }
        }
        // Then match the rest by feature id, or by label text when there is no id.
        Iterator<IntKeyedEntry<CacheEntries.CachedFeature>> keyIterator = this.currentByIndex.intEntries().fastIterator();
        while (keyIterator.hasNext()) {
            IntKeyedEntry<CacheEntries.CachedFeature> entry = keyIterator.next();
            CacheEntries.CachedFeature oldFeature = entry.getValue();
            LabelQuery oldFeatureQuery = oldFeature.getQueryRef().get();
            // A hidden current entry is never matched by id or name; unless the first loop took
            // it, it ends in the removed list.
            if (!oldFeatureQuery.getFeature().isHiddenLabel()) {
                long id = oldFeatureQuery.getFeature().getFeatureId();
                Optional<String> oname = oldFeatureQuery.getFeature().getLabelText();
                if (id != 0 || oname.isPresent()) {
                    if (id != 0) {
                        cachedFeature = this.pendingById.get(id);
                    } else {
                        cachedFeature = this.pendingByName.get(oname.get());
                    }
                    CacheEntries.CachedFeature newFeature = cachedFeature;
                    // matchedIndices stops one pending entry from being claimed twice. If pending
                    // index 5 was already paired by index, a current entry sharing its id stays
                    // unmatched and is later reported as removed.
                    if (newFeature != null && !matchedIndices.contains(newFeature.getQueryRef().get().getIndex())) {
                        transitionsBuilder.add(Transition2.of(oldFeature, newFeature));
                        matchedIndices.add(newFeature.getQueryRef().get().getIndex());
                        keyIterator.remove();
                        // A pair matched here always has different indices, since equal indices
                        // would have matched in the first loop, so the old query is hidden;
                        // index-matched pairs are not hidden.
                        oldFeatureQuery.hide(2);
                    }
                }
            }
        }
        // Entries still in currentByIndex found no partner, so they are reported as removed and
        // their queries get hide(2); the map itself is cleared during the swap below.
        Iterator<IntKeyedEntry<CacheEntries.CachedFeature>> remainingIterator = this.currentByIndex.intEntries().fastIterator();
        while (remainingIterator.hasNext()) {
            IntKeyedEntry<CacheEntries.CachedFeature> entry = remainingIterator.next();
            CacheEntries.CachedFeature remaining = entry.getValue();
            LabelQuery remainingQuery = remaining.getQueryRef().get();
            removedBuilder.add(entry.getValue());
            remainingQuery.hide(2);
        }
        // Pending entries whose index never entered matchedIndices are reported as added.
        Iterator<IntKeyedEntry<CacheEntries.CachedFeature>> pendingIterator = this.pendingByIndex.intEntries().fastIterator();
        while (pendingIterator.hasNext()) {
            IntKeyedEntry<CacheEntries.CachedFeature> entry = pendingIterator.next();
            if (!matchedIndices.contains(entry.getValue().getQueryRef().get().getIndex())) {
                addedBuilder.add(entry.getValue());
            }
        }
        // Each map pair is swapped and the former current map is cleared to serve as the next
        // pending map, so after this call every pending map and byStyle are empty.
        LongKeyedMap<CacheEntries.CachedFeature> previousById = this.currentById;
        this.currentById = this.pendingById;
        this.pendingById = previousById;
        previousById.clear();
        StringKeyedMap<String, CacheEntries.CachedFeature> newCurrentByName = this.currentByName;
        this.currentByName = this.pendingByName;
        this.pendingByName = newCurrentByName;
        newCurrentByName.clear();
        this.byStyle.clear();
        IntKeyedMap<CacheEntries.CachedFeature> previousByIndex = this.currentByIndex;
        this.currentByIndex = this.pendingByIndex;
        this.pendingByIndex = previousByIndex;
        previousByIndex.clear();
        // The lists go to SnapshotImpl in the order removed, added, transitions.
        return new SnapshotImpl(removedBuilder.build(), addedBuilder.build(), transitionsBuilder.build());
    }

    /**
     * Probes the current generation's maps through lookup, index map first.
     */
    final Optional<CacheEntries.CachedFeature> lookupCurrent(int index, long id, Optional<String> name) {
        return lookup(index, 0L, name, this.currentByIndex, this.currentById, this.currentByName);
    }

    /**
     * Hides each current query whose index has no pending entry, so an index present in both
     * generations is hidden once, by the pending loop; then it empties every map, including
     * byStyle.
     */
    final void clearAll() {
        Iterator<IntKeyedEntry<CacheEntries.CachedFeature>> it = this.currentByIndex.intEntries().fastIterator();
        while (it.hasNext()) {
            IntKeyedEntry<CacheEntries.CachedFeature> entry = it.next();
            if (!this.pendingByIndex.containsKey(entry.getIntKey())) {
                entry.getValue().getQueryRef().get().hide(2);
            }
        }
        this.currentByIndex.clear();
        this.currentById.clear();
        this.currentByName.clear();
        Iterator<IntKeyedEntry<CacheEntries.CachedFeature>> pendingIterator = this.pendingByIndex.intEntries().fastIterator();
        while (pendingIterator.hasNext()) {
            IntKeyedEntry<CacheEntries.CachedFeature> pendingEntry = pendingIterator.next();
            pendingEntry.getValue().getQueryRef().get().hide(2);
        }
        this.pendingByIndex.clear();
        this.pendingById.clear();
        this.pendingByName.clear();
        this.byStyle.clear();
    }

    /**
     * A live read-only view over the map held as pendingByIndex at call time; after
     * rotateGenerations, that same map object is the current index map.
     */
    final Collection<CacheEntries.CachedFeature> getCurrentValues() {
        return Collections.unmodifiableCollection(this.pendingByIndex.values());
    }

    /**
     * Registers a feature in the pending generation and returns the entry it displaced by style
     * key, or absent. An uncacheable or temporary feature, or a second feature at an index already
     * pending, returns absent and changes nothing.
     */
    final Optional<CacheEntries.CachedFeature> addEntry(CacheEntries.CachedFeature feature, int prevIndex) {
        if (!feature.getParams().cacheable || feature.getFeature().isTemporary()) {
            return (Optional<CacheEntries.CachedFeature>) (Optional) Absent.INSTANCE;
        }
        LabelQuery labelQuery = feature.getQueryRef().get();
        // An entry for this index already exists in this generation.
        if (this.pendingByIndex.get(labelQuery.getIndex()) != null) {
            labelQuery.getIndex();
            return (Optional<CacheEntries.CachedFeature>) (Optional) Absent.INSTANCE;
        }
        // If the style key is already pending, the earlier entry is unlinked from the pending maps
        // first, so byStyle keeps one entry per key.
        Optional<CacheEntries.CachedFeature> oldEntry = removeEntry(labelQuery.getFeature(), prevIndex);
        if (oldEntry.isPresent()) {
            LabelQuery previous = oldEntry.get().getQueryRef().get();
            // The displaced query gets hide(2) unless the current generation still has an entry at
            // its index.
            if (!this.currentByIndex.containsKey(previous.getIndex())) {
                previous.hide(2);
            }
        }
        this.pendingByIndex.put(labelQuery.getIndex(), feature);
        long id = labelQuery.getFeature().getFeatureId();
        Optional<String> name = labelQuery.getFeature().getLabelText();
        boolean isHidden = labelQuery.getFeature().isHiddenLabel();
        // The id and name keys are exclusive: a nonzero id wins, label text is used only when the
        // id is 0, and hidden labels get neither. This matches the probe order in lookup and
        // removeEntry.
        if (id != 0 && !isHidden) {
            this.pendingById.put(id, feature);
        }
        if (id == 0 && name.isPresent() && !isHidden) {
            this.pendingByName.put(name.get(), feature);
        }
        if (labelQuery.getFeature().getKey().isPresent()) {
            this.byStyle.put(labelQuery.getFeature().getKey().get(), feature);
        }
        // show(2) is called only for an index new to this generation; a query whose index is
        // already current is left as it is.
        if (!this.currentByIndex.containsKey(labelQuery.getIndex())) {
            labelQuery.show(2);
        }
        return oldEntry;
    }

    /**
     * Unlinks the pending entry sharing the feature's style key from the index, id or name, and
     * byStyle maps, calls show(prevIndex) on its query and returns it. Returns absent when the key
     * is missing or not in byStyle.
     */
    private final Optional<CacheEntries.CachedFeature> removeEntry(Feature feature, int prevIndex) {
        if (!feature.getKey().isPresent()) {
            return (Optional<CacheEntries.CachedFeature>) (Optional) Absent.INSTANCE;
        }
        Optional<CacheEntries.CachedFeature> oldFeature = Optional.fromNullable(this.byStyle.get(feature.getKey().get()));
        if (oldFeature.isPresent()) {
            CacheEntries.CachedFeature old = oldFeature.get();
            this.pendingByIndex.remove(old.getQueryRef().get().getIndex());
            // Mirrors addEntry: an entry sits in the id map only with a nonzero id, and otherwise
            // in the name map.
            if (old.getFeature().getFeatureId() != 0) {
                this.pendingById.remove(old.getFeature().getFeatureId());
            } else if (old.getFeature().getLabelText().isPresent()) {
                this.pendingByName.remove(old.getFeature().getLabelText().get());
            }
            this.byStyle.remove(feature.getKey().get());
            oldFeature.get().getQueryRef().get().show(prevIndex);
        }
        return oldFeature;
    }

    /**
     * An index match wins; otherwise a nonzero id is tried, and the name is tried only when the id
     * is 0. For example, with index 7 absent, id 0 and a name present, the name map decides; a
     * nonzero id that misses does not fall back to the name.
     */
    private static Optional<CacheEntries.CachedFeature> lookup(int index, long id, Optional<String> name, IntKeyedMap<CacheEntries.CachedFeature> byIndex, LongKeyedMap<CacheEntries.CachedFeature> byId, StringKeyedMap<String, CacheEntries.CachedFeature> byName) {
        CacheEntries.CachedFeature entry = byIndex.get(index);
        if (entry != null) {
            return Optional.of(entry);
        }
        if (id != 0) {
            CacheEntries.CachedFeature byIdEntry = byId.get(id);
            if (byIdEntry != null) {
                return Optional.of(byIdEntry);
            }
        } else if (name.isPresent()) {
            CacheEntries.CachedFeature byNameEntry = byName.get(name.get());
            if (byNameEntry != null) {
                return Optional.of(byNameEntry);
            }
        }
        return (Optional<CacheEntries.CachedFeature>) (Optional) Absent.INSTANCE;
    }

    /**
     * Same probe order as lookup, over the pending generation.
     */
    final Optional<CacheEntries.CachedFeature> lookupPending(int index, long id, Optional<String> name) {
        return lookup(index, id, name, this.pendingByIndex, this.pendingById, this.pendingByName);
    }

    /**
     * A live read-only view over the map held as currentByIndex at call time.
     */
    final Collection<CacheEntries.CachedFeature> getPendingValues() {
        return Collections.unmodifiableCollection(this.currentByIndex.values());
    }

    /**
     * Pairs an entry from the outgoing generation with the pending entry matched to it, built
     * through TransitionImpl.
     */
    abstract static class Transition2 {
        abstract CacheEntries.CachedFeature getOld();

        abstract CacheEntries.CachedFeature getNew();

        public static Transition2 of(CacheEntries.CachedFeature old, CacheEntries.CachedFeature new2) {
            return new TransitionImpl(old, new2);
        }
    }

    /**
     * Built by rotateGenerations from its removed, added and transitions lists.
     */
    abstract static class Snapshot {
        abstract ImmutableList<CacheEntries.CachedFeature> getCurrent();

        abstract ImmutableList<CacheEntries.CachedFeature> getPending();

        abstract ImmutableList<Transition2> getTransitions();
    }
}
