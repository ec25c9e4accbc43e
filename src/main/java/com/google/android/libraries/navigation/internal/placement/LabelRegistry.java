/*
 * Keeps the labels to place, keyed by object identity, together with one PlacementHistory and one
 * LabelUpdater. The updater's listener is registered with the LabelManager on construction.
 * Callers register labels through add or addItem, which run the onChanged callback, and drop them
 * through remove, which also hides them. UpdateListener reaches the entries through the static
 * accessors and copies them under the shared lock before each pass. close unregisters the listener
 * and stops recordCamera from storing cameras.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.collect.ComparisonChain;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;
import com.google.android.libraries.navigation.internal.ph.Camera;
import com.google.android.libraries.navigation.internal.pi.Label;
import com.google.android.libraries.navigation.internal.pi.LabelManager;

import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Map;

public final class LabelRegistry {
 
    // orders entries by category, then by priority
    public static final Comparator<Map.Entry<Label, ItemState>> DRAW_ORDER = (a, b) -> {
        
        ItemState state2 = b.getValue();
        ItemState state1 = a.getValue();
        return ComparisonChain.ACTIVE.compare(state1.category, state2.category).compare(state1.priority, state2.priority).result();

    };
    
    // guards entriesByKey
    private final Object lock; 
    /**
     * Set by close and checked only by recordCamera, so add and remove keep working after close.
     */
    private boolean closed;
    /**
     * IdentityHashMap compares labels by reference, so two distinct Label objects that are equal()
     * are stored as separate entries.
     */
    private final IdentityHashMap<Label, ItemState> entriesByKey; 
    private final PlacementHistory history;

    private final Runnable onChanged;
    private final LabelUpdater updater;
    private final LabelManager manager;
    
    public LabelRegistry(LabelManager manager, Runnable onChanged) {
        this.lock = new Object();
        this.entriesByKey = new IdentityHashMap<>();
        this.history = new PlacementHistory();
        this.updater = new LabelUpdater(this);
        this.manager = manager;
        this.onChanged = onChanged;
        this.closed = false;
        // From here on the updater's listener receives label updates; close performs the matching
        // removal.
        manager.addListener(updater.listener);
    }
    
    public final void close() {
        manager.removeListener(updater.listener);
        closed = true;
    }
    
    public final void recordCamera(Camera camera) {
        if (!closed)
            history.setCamera(camera);
    }
    
    /**
     * Removes the entry under the lock and hides the label even if it was never registered. It
     * always returns true and does not run onChanged.
     */
    public final boolean remove(Label key) {
        synchronized (lock) {
            entriesByKey.remove(key);
            
            manager.hideLabel(key); 
            return true;
        }
    }
    
    public final boolean add(PlacementRequest request) {
        Label key = request.getKey();
        final IntPoint3 position = key.getPosition();
        Alignment styles = key.getAnchor();
        // A label without an anchor is rejected before the lock is taken, so it gets no entry and
        // onChanged is not run.
        if (styles == null) {
            return false; 
        }
        
        synchronized (lock) {
            // Adding an already registered label keeps its existing ItemState, including placed
            // and its last position, yet onChanged still runs and true is returned.
            if (!entriesByKey.containsKey(key))
                entriesByKey.put(key, new ItemState(request.getFilter(), request.getCategory(), request.getPriority(), position, styles, request.getStyles(), request.getPolicy()));
        }
        // onChanged runs only after the lock has been released.
        onChanged.run();
        return true;
    }
    
    /**
     * Builds the request through PlacementRequest.builder, starting from priority 0, so build
     * fails its state check when styles is empty.
     */
    public final boolean addItem(Label item, PlacementFilter filter, DecorationLayer category, int priority, ImmutableList<Alignment> styles) {
        PlacementRequest request = PlacementRequest.builder().setKey(item).setFilter(filter).setCategory(category).setPriority(priority).setStyles(styles).build();
        return add(request);
    }

    /**
     * Static accessors for LabelUpdater and UpdateListener. getEntries returns the live map, so
     * readers must hold the object from getLock while touching it.
     */
    static LabelManager getManager(LabelRegistry registry) {
        return registry.manager;
    }

    static PlacementHistory getHistory(LabelRegistry registry) {
        return registry.history;
    }

    static Object getLock(LabelRegistry registry) {
        return registry.lock;
    }

    static IdentityHashMap<Label, ItemState> getEntries(LabelRegistry registry) {
        return registry.entriesByKey;
    }
    
}
