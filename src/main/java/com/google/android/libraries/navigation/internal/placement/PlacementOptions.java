/*
 * Filled by a PlacementFilter with the position and anchor that UpdateListener applies to an
 * accepted label. The anchor defaults to BOTTOM_LEFT, and one instance is reused across labels
 * without reset.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;

public final class PlacementOptions {
    public final IntPoint3 position;
    public Alignment anchor;
    
    public PlacementOptions() {
        position = new IntPoint3();
        anchor = Alignment.BOTTOM_LEFT;
    }
    
    /**
     * Overwrites the owned point in place and returns this for chaining.
     */
    public final PlacementOptions withPosition(IntPoint3 position) {
        this.position.set(position);
        return this;
    }
}
