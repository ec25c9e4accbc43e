/*
 * Describes one label under evaluation: its category, optional position, anchor, map state,
 * placement history, update context and allowed styles. LabelUpdater keeps a single instance and
 * overwrites its public fields for each label. The position lives in an owned point with a flag,
 * so an absent position reads back as null.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;
import com.google.android.libraries.navigation.internal.pi.UpdateContext;
import com.google.android.libraries.navigation.internal.camera2.MapState;

public final class PlacementCandidate {
    public DecorationLayer category;
    /**
     * Allocated once per candidate and overwritten through set; hasPosition decides whether
     * getPosition exposes it.
     */
    private final IntPoint3 position;
    private boolean hasPosition;
    public Alignment anchor;
    public MapState view;
    public PlacementHistory context;
    public UpdateContext callback;
    public ImmutableList<Alignment> styles;
    
    public PlacementCandidate(DecorationLayer category, IntPoint3 position, Alignment anchor, MapState state, PlacementHistory context, UpdateContext callback, ImmutableList<Alignment> styles) {
        this.position = new IntPoint3();
        hasPosition = false;
        this.category = category;
        if (position != null) {
            this.position.set(position);
            hasPosition = true;
        }
        this.anchor = anchor;
        this.view = state;
        this.context = context;
        this.callback = callback;
        this.styles = styles;
    }
    
    /**
     * Returns the internal point itself, so a caller that mutates it changes the candidate's
     * position.
     */
    public final IntPoint3 getPosition() {
        return hasPosition ? position : null;
    }
    
    /**
     * A null argument only clears the flag and leaves the old coordinates in place; getPosition
     * hides them by returning null.
     */
    final PlacementCandidate withPosition(IntPoint3 position) {
        if (position != null) {
            this.position.set(position);
            hasPosition = true;
        } else {
            hasPosition = false;
        }
        return this;
    }
}
