/*
 * Builds fresh default style objects on each call: a marker whose two colors both come from the
 * fk.b_2.a color resource, and a layer that wraps a new jy.i_2.c_2 result.
 */
package com.google.android.libraries.navigation.internal.themestyle;

import android.content.Context;

/**
 * Factory class for standard style objects.
 */
public final class StyleFactory {

    public static com.google.android.libraries.navigation.internal.vo.a_2.a_3 createDefaultMarker(Context context) {
        int colorId;
        // colorId is assigned inside the first argument, so the second getColor reads the same
        // resource; Resources.getColor returns an ARGB int.
        return new com.google.android.libraries.navigation.internal.vo.a_2.a_3(
                true,
                context.getResources().getColor(colorId = com.google.android.libraries.navigation.internal.fk.b_2.a),
                context.getResources().getColor(colorId),
                0.60f,
                0.60f,
                0.75f,
                -1,
                -1,
                null,
                null,
                null);
    }

    public static com.google.android.libraries.navigation.internal.wj.a_2 createDefaultLayer() {
        return new com.google.android.libraries.navigation.internal.wj.a_2(
                new com.google.android.libraries.navigation.internal.jy.i_2.c_2().a());
    }
}
