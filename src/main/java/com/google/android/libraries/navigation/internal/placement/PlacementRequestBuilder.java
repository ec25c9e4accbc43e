/*
 * Builder contract for PlacementRequest: subclasses store the setter values and produce the
 * request in create, then build checks it. Each setter returns a builder, which lets addItem chain
 * its calls.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.navigation.internal.aak.Preconditions;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;
import com.google.android.libraries.navigation.internal.pi.Label;

public abstract class PlacementRequestBuilder {

    public final PlacementRequest build() {
        PlacementRequest request = create();
        // A request whose styles list is empty fails this state check, so no such request leaves
        // build.
        Preconditions.checkState(!request.getStyles().isEmpty());
        return request;
    }
    
    abstract PlacementRequest create();
    
    public abstract PlacementRequestBuilder setKey(Label key);
    public abstract PlacementRequestBuilder setCategory(DecorationLayer category);
    public abstract PlacementRequestBuilder setFilter(PlacementFilter filter);
    public abstract PlacementRequestBuilder setPriority(int priority);
    public abstract PlacementRequestBuilder setStyles(ImmutableList<Alignment> styles);
    
}
