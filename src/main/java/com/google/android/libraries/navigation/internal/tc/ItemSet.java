/*
 * Holds a final list of LaneSegment items and compares by that list. The constructor is private,
 * so EMPTY, built from a new ListBuilder, is the only instance this class creates itself.
 */
package com.google.android.libraries.navigation.internal.tc;

import com.google.android.libraries.navigation.internal.ajd.ImmutableList;
import com.google.android.libraries.navigation.internal.ajd.ListBuilder;
import com.google.android.libraries.navigation.internal.ci.LaneSegment;

import java.util.Objects;

public final class ItemSet {
    public static final ItemSet EMPTY = new ItemSet(new ListBuilder<>());
    public final ImmutableList<LaneSegment> items;

    private ItemSet(ImmutableList<LaneSegment> items) {
        this.items = items;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ItemSet) {
            return this.items.equals(((ItemSet) obj).items);
        }
        return false;
    }

    /**
     * Hashes the same list that equals compares, so ItemSets that are equal also hash equally.
     */
    public final int hashCode() {
        return Objects.hashCode(this.items);
    }
}
