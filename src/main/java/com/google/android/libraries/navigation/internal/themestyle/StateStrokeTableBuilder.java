/*
 * Mutable 16-slot stroke and width table that StateStrokeTable copies on build(). useDefaults
 * writes all 16 slots through putStroke, and setStroke then overrides single slots.
 * ArrowStyleProvider calls useDefaults first, since a slot that is never written keeps a null
 * stroke and width 0. The public arrays are final, but their contents stay writable.
 */
package com.google.android.libraries.navigation.internal.themestyle;

import com.google.android.libraries.navigation.internal.resources2.ad_2;
import com.google.android.libraries.navigation.internal.resources2.y_2;

/**
 * Mutable mapping of state to stroke and width.
 */
public final class StateStrokeTableBuilder {

    public final ad_2[] strokes = new ad_2[16];
    public final int[] widths = new int[16];

    /**
     * Set a solid stroke with zero width for a state; the third flag is always treated as set.
     */
    public StateStrokeTableBuilder setStroke(
            boolean A, boolean B, boolean C, boolean D, int resId) {
        // Because the third flag is forced to true, only slots with bit 1 set (2, 3, 6, 7, 10, 11,
        // 14, 15) can be reached here. Unlike putStroke, this wraps the id with y_2.a, and it
        // resets the width to 0.
        int index = StateStrokeTable.flagsToIndex(A, B, true, D);
        strokes[index] = y_2.a(resId);
        widths[index] = 0;
        return this;
    }

    /**
     * Create an immutable table.
     */
    public StateStrokeTable build() {
        return new StateStrokeTable(this);
    }

    /**
     * Set color and width for a given state.
     */
    private StateStrokeTableBuilder putStroke(
            boolean A, boolean B, boolean C, boolean D, int strokeResId, int widthResId) {
        int index = StateStrokeTable.flagsToIndex(A, B, C, D);
        strokes[index] = com.google.android.libraries.navigation.internal.ot.a_2.c(strokeResId);
        widths[index] = widthResId;
        return this;
    }

    /**
     * Sets default colors.
     */
    public StateStrokeTableBuilder useDefaults() {
        // Each call writes a distinct slot, so all 16 get a value: 10 and 14 here, then 11/15,
        // 8/12, 9/13, 6/2, 7/3, 4/5 and 0/1. Only slots 6, 7, 4 and 5 get width 3.
        putStroke(true, false, true, false, StateStrokeTable.ROUTE_STROKE_WIDTH_ID, 0);
        putStroke(true, true, true, false, StateStrokeTable.ROUTE_STROKE_WIDTH_ID, 0);

        putStroke(true, false, true, true, StateStrokeTable.ROUTE_STROKE_WIDTH_ALT_ID, 0);
        putStroke(true, true, true, true, StateStrokeTable.ROUTE_STROKE_WIDTH_ALT_ID, 0);

        putStroke(true, false, false, false, StateStrokeTable.ROUTE_ARROW_ID, 0);
        putStroke(true, true, false, false, StateStrokeTable.ROUTE_ARROW_ID, 0);

        putStroke(true, false, false, true, StateStrokeTable.ROUTE_ARROW_ALT_ID, 0);
        putStroke(true, true, false, true, StateStrokeTable.ROUTE_ARROW_ALT_ID, 0);

        putStroke(false, true, true, false, StateStrokeTable.ROUTE_COLOR_ID, 3);
        putStroke(false, false, true, false, StateStrokeTable.ROUTE_COLOR_ALT_ID, 0);

        putStroke(false, true, true, true, StateStrokeTable.ROUTE_OUTLINE_COLOR_ID, 3);
        putStroke(false, false, true, true, StateStrokeTable.ROUTE_OUTLINE_WIDTH_ID, 0);

        putStroke(false, true, false, false, StateStrokeTable.ROUTE_SHADOW_ID, 3);
        putStroke(false, true, false, true, StateStrokeTable.ROUTE_SHADOW_ID, 3);

        putStroke(false, false, false, false, StateStrokeTable.ROUTE_SHADOW_ALT_ID, 0);
        putStroke(false, false, false, true, StateStrokeTable.ROUTE_SHADOW_ALT_ID, 0);

        return this;
    }
}
