/*
 * Holds the working objects for placement: one PlacementOptions, one LabelPlacement and one
 * PlacementCandidate reused for every label, plus the sorted entry snapshot. Its UpdateListener
 * drives each pass and calls update once per label, so the shared candidate describes that label
 * before its filter runs.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.navigation.internal.pi.Label;
import com.google.android.libraries.navigation.internal.pi.LabelPlacement;
import com.google.android.libraries.navigation.internal.pi.LabelUpdateListener;
import com.google.android.libraries.navigation.internal.pi.UpdateContext;
import com.google.android.libraries.navigation.internal.camera2.MapState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LabelUpdater {
 
    public final LabelUpdateListener listener;
    public final LabelRegistry owner;
    /**
     * The slot that filters fill in; it is shared by all labels and never reset between them.
     */
    public final PlacementOptions options;
    public final LabelPlacement scratch; 
    // snapshot of the registry's entries, sorted before each pass
    public final List<Map.Entry<Label, ItemState>> entries; 
    /**
     * Created on the first update and then changed in place, so any reference kept past a filter's
     * accept call will show later labels' values.
     */
    public PlacementCandidate current;
    

    LabelUpdater(LabelRegistry registry) {
        owner = registry;
        options = new PlacementOptions();
        scratch = new LabelPlacement();
        entries = new ArrayList<>();
        listener = new UpdateListener(this);
    }
    
    final void update(ItemState item, MapState state, UpdateContext callback) {
        if (current == null)
            current = new PlacementCandidate(item.category, item.hasPosition ? item.position : null, item.anchor, state, LabelRegistry.getHistory(owner), callback, item.styles);
        else {
            current.category = item.category;
            current.withPosition(item.hasPosition ? item.position : null);
            current.anchor = item.anchor;
            current.view = state;
            // Always the registry's single history, which UpdateListener clears at the start of
            // each pass.
            current.context = LabelRegistry.getHistory(owner);
            current.callback = callback;
            current.styles = item.styles;
        }
    }
}
