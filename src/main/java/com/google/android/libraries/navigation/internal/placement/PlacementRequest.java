/*
 * Describes one label to register; LabelRegistry.add reads its values to build the label's
 * ItemState, and instances come from builder.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;
import com.google.android.libraries.navigation.internal.pi.Label;

public abstract class PlacementRequest {

    /**
     * Every builder starts at priority 0, so a request that never sets priority sorts with 0 after
     * its category in DRAW_ORDER.
     */
    public static PlacementRequestBuilder builder() {
        return new PlacementRequestBuilderImpl().setPriority(0);
    }
    
    public abstract int getPriority();
    public abstract Label getKey();
    public abstract ItemAccessors getPolicy();
    public abstract PlacementFilter getFilter();
    public abstract DecorationLayer getCategory();
    public abstract ImmutableList<Alignment> getStyles();
}
