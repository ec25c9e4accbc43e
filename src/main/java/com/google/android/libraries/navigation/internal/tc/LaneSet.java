/*
 * Holds a final list of RouteGuidance items; the constructor is private, which leaves EMPTY, built
 * from a new ListBuilder, as the only instance. It does not override equals, so it compares by
 * identity.
 */
package com.google.android.libraries.navigation.internal.tc;

import com.google.android.libraries.navigation.internal.enumcheck.RouteGuidance;
import com.google.android.libraries.navigation.internal.ajd.ImmutableList;
import com.google.android.libraries.navigation.internal.ajd.ListBuilder;

public final class LaneSet {
    public static final LaneSet EMPTY = new LaneSet(new ListBuilder<>());
    public final ImmutableList<RouteGuidance> items;

    private LaneSet(ImmutableList<RouteGuidance> items) {
        this.items = items;
    }
}
