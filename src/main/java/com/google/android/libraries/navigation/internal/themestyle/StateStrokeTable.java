/*
 * Immutable lookup of a stroke and an integer width for each of the 16 combinations of four flags.
 * The values are copied from a StateStrokeTableBuilder into arrays the table owns, so later
 * builder edits don't change it. flagsToIndex turns the flags into a slot number that both getters
 * share. The static constants are the resource ids that StateStrokeTableBuilder.useDefaults places
 * in the table.
 */
package com.google.android.libraries.navigation.internal.themestyle;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.resources2.ad_2;

/**
 * Holds immutable strokes and widths for each combination of four state flags.
 */
public final class StateStrokeTable implements com.google.android.libraries.navigation.internal.vp.a_2.b_2 {

    private final ad_2[] strokes = new ad_2[16];
    private final int[] widths = new int[16];

    /**
     * Create an immutable table from the builder's values.
     */
    StateStrokeTable(StateStrokeTableBuilder builder) {
        // Each builder stroke passes through av_2.a before it is stored; widths are copied as is.
        for (int i = 0; i < 16; i++) {
            strokes[i] = av_2.a(builder.strokes[i]);
            widths[i] = builder.widths[i];
        }
    }

    /**
     * Convert boolean state to array index.
     */
    static int flagsToIndex(boolean A, boolean B, boolean C, boolean D) {
        // The flags form a four-bit number with the first flag highest, giving 0 to 15; for
        // example, true, false, true, true gives 8 + 2 + 1 = 11.
        int offset = 0;
        offset += A ? (1 << 3) : 0;
        offset += B ? (1 << 2) : 0;
        offset += C ? (1 << 1) : 0;
        offset += D ? (1 << 0) : 0;
        return offset;
    }

    @Override
    public final int a(boolean A, boolean B, boolean C, boolean D) {
        // A slot the builder never wrote has width 0, since the builder's int array starts at
        // zero.
        return widths[flagsToIndex(A, B, C, D)];
    }

    @Override
    public final ad_2 b(boolean A, boolean B, boolean C, boolean D) {
        return strokes[flagsToIndex(A, B, C, D)];
    }

    public static final int ROUTE_STROKE_WIDTH_ID = com.google.android.libraries.navigation.internal.ak.b_2.m;
    public static final int ROUTE_STROKE_WIDTH_ALT_ID = com.google.android.libraries.navigation.internal.ak.b_2.n;

    public static final int ROUTE_COLOR_ID = com.google.android.libraries.navigation.internal.fk.d_2.l;
    public static final int ROUTE_COLOR_ALT_ID = ROUTE_STROKE_WIDTH_ALT_ID;

    public static final int ROUTE_OUTLINE_COLOR_ID = com.google.android.libraries.navigation.internal.fk.d_2.m;
    public static final int ROUTE_OUTLINE_WIDTH_ID = com.google.android.libraries.navigation.internal.ak.b_2.p;

    public static final int ROUTE_ARROW_ID = com.google.android.libraries.navigation.internal.q.a_2.r;
    public static final int ROUTE_ARROW_ALT_ID = com.google.android.libraries.navigation.internal.q.a_2.s;

    public static final int ROUTE_SHADOW_ID = com.google.android.libraries.navigation.internal.fk.d_2.n;
    public static final int ROUTE_SHADOW_ALT_ID = com.google.android.libraries.navigation.internal.q.a_2.J;
}
