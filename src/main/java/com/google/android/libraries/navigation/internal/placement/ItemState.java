/*
 * Holds one registered label's placement settings and its mutable placement result.
 * LabelRegistry.add creates it, and UpdateListener updates it after each filter decision.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;

final class ItemState {
    
    /**
     * An owned point whose contents count only while hasPosition is true; the constructor copies a
     * non-null input into it, and each accepted placement overwrites it.
     */
    public final IntPoint3 position; 
    public final DecorationLayer category;
    /**
     * Starts as the label's own anchor and is replaced by the anchor in PlacementOptions on each
     * accepted placement.
     */
    public Alignment anchor; 
    public final PlacementFilter filter;
    public final int priority; 
    public final ItemAccessors policy; 
    // immutable
    public final ImmutableList<Alignment> styles;
    public boolean hasPosition;
    /**
     * True while the manager has been told to show this label, so UpdateListener shows a label
     * once and hides only labels that were shown.
     */
    public boolean placed;

    ItemState(PlacementFilter filter, DecorationLayer category, int priority, IntPoint3 position, Alignment anchor, ImmutableList<Alignment> styles, ItemAccessors policy) {
        this.position = new IntPoint3();
        this.hasPosition = false;
        this.filter = filter;
        this.category = category;
        this.priority = priority;
        this.policy = policy;
        if (position != null) {
            this.position.set(position);
            this.hasPosition = true;
        }
        this.anchor = anchor;
        this.styles = styles;
        this.placed = false;        
    }
}
