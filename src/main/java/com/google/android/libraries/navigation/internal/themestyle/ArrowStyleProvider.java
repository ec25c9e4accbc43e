/*
 * Keeps a route stroke table, first built from StateStrokeTableBuilder defaults, and returns it
 * through a(). applyConfig starts a fresh default table. For each config field a to d that is
 * non-null, it sets that color at two slots that differ only in the second flag, then swaps in the
 * new table.
 */
package com.google.android.libraries.navigation.internal.themestyle;

/**
 * Holds the current stroke table and rebuilds it from a display configuration.
 */
public class ArrowStyleProvider implements com.google.android.libraries.navigation.internal.ajg.a_2 {

    private com.google.android.libraries.navigation.internal.vp.a_2.b_2 styleSet =
            new StateStrokeTableBuilder().useDefaults().build();

    @Override
    public final Object a() {
        return styleSet;
    }

    public final void applyConfig(com.google.android.libraries.navigation.internal.wh.a_2 config) {
        StateStrokeTableBuilder editor = new StateStrokeTableBuilder().useDefaults();
        Integer resId;

        resId = config.a;
        if (resId != null) {
            // These are slots 10 and 14; config.b below writes slots 2 and 6, and the width of 3
            // that slot 6 has by default drops to 0.
            editor.setStroke(true, false, true, false, resId);
            editor.setStroke(true, true, true, false, resId);
        }

        resId = config.b;
        if (resId != null) {
            editor.setStroke(false, false, true, false, resId);
            editor.setStroke(false, true, true, false, resId);
        }

        resId = config.c;
        if (resId != null) {
            editor.setStroke(true, false, true, true, resId);
            editor.setStroke(true, true, true, true, resId);
        }

        resId = config.d;
        if (resId != null) {
            editor.setStroke(false, false, true, true, resId);
            editor.setStroke(false, true, true, true, resId);
        }

        styleSet = editor.build();
    }
}
