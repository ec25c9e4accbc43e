/*
 * Runs one placement pass each time the label manager reports an update. It copies the registry
 * entries under the registry lock, clears the shared PlacementHistory and sorts the copy with
 * DRAW_ORDER. Then, outside the lock, it points the shared PlacementCandidate at each label and
 * asks that label's filter. Accepted labels get the filter's position and anchor applied, are
 * shown once, and store that placement in their ItemState; rejected labels that were shown are
 * hidden.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.navigation.internal.pi.Label;
import com.google.android.libraries.navigation.internal.pi.LabelUpdateListener;
import com.google.android.libraries.navigation.internal.pi.UpdateContext;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.executor.ServiceProviders;

import java.util.Collections;
import java.util.Map;

final class UpdateListener implements LabelUpdateListener {

    private final LabelUpdater state;
    
    UpdateListener(LabelUpdater state) {
        this.state = state;
    }

    /*
     * Runs every label of the LabelRegistry through its PlacementFilter in draw order. Accepted labels
     * are shown, rejected labels that were shown are hidden again.
    */
    @Override
    public final void onLabelUpdate(MapState mapState, UpdateContext callback) {
        ServiceProviders.INSTANCE.verify();
        synchronized(LabelRegistry.getLock(state.owner)) {
            // Copying under the lock lets other threads add or remove labels while the pass runs;
            // a label removed meanwhile is still processed in this pass.
            state.entries.clear(); 
            state.entries.addAll(LabelRegistry.getEntries(state.owner).entrySet());
        }
        
        // Clearing before the loop means the history counts only labels processed so far in this
        // pass.
        LabelRegistry.getHistory(state.owner).clear();
        
        Collections.sort(state.entries, LabelRegistry.DRAW_ORDER);
        
        for (Map.Entry<Label, ItemState> e : state.entries) {
            Label k = e.getKey();
            ItemState item = e.getValue();
            // prepare runs for every label before its candidate is set up, whether or not the
            // filter accepts it.
            k.prepare();
            state.update(item, mapState, callback);
            if (item.filter.accept(k, state.current, state.options)) {
                state.scratch.setPosition(state.options.position);
                state.scratch.anchor = state.options.anchor; 
                // scratch is one LabelPlacement shared by all labels and refilled from options
                // before each apply.
                k.applyPlacement(state.scratch, false);
                if (!item.placed) {
                    if (item.policy != null)
                        ItemAccessors.access$16000(item.policy);
                    // With no policy the label is shown directly. With a policy, the second hook's
                    // result decides; if it returns false, placed stays false and the next pass
                    // tries again.
                    if (item.policy == null || ItemAccessors.access$18200(item.policy)) {
                        LabelRegistry.getManager(state.owner).showLabel(k);
                        item.placed = true;
                    }
                }
                // The stored placement becomes the next pass's candidate position and anchor,
                // which MatchScorer and AnchorScorer compare against.
                item.position.set(state.options.position);
                item.hasPosition = true;
                item.anchor = state.options.anchor;
                continue;
            }
            // A rejected label that was never shown needs no manager call.
            if (item.placed) {
                LabelRegistry.getManager(state.owner).hideLabel(k);
                item.placed = false;
            }
        }
    }
    
}
