/*
 * Keeps a theme color object, first created from the context alone, and returns it through a().
 * applyConfig rebuilds it from resource colors. It replaces the fill with config.s, and the
 * background and interior with config.b and config.d blended with translucent white, so fields
 * left null fall back to resources.
 */
package com.google.android.libraries.navigation.internal.themestyle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * Holds the current theme colors and rebuilds them from a display configuration.
 */
public class ThemeColorProvider implements com.google.android.libraries.navigation.internal.ajg.a_2 {

    /**
     * Alpha 63 out of 255 is about a quarter opacity.
     */
    private static final Integer TRANSLUCENT_WHITE = Color.argb(63, 255, 255, 255);

    private final Context context;

    private com.google.android.libraries.navigation.internal.vr.a_2.b_2 colors;

    public ThemeColorProvider(Context context) {
        this.context = context;
        colors = com.google.android.libraries.navigation.internal.vq.a_2.a(context);
    }

    @Override
    public final Object a() {
        return colors;
    }

    public final void applyConfig(com.google.android.libraries.navigation.internal.wh.a_2 config) {

        Resources res = context.getResources();

        int base = res.getColor(com.google.android.libraries.navigation.internal.q.a_2.M);
        int fill = (config.s != null) ? config.s : base;

        // Configured colors are blended under a translucent white overlay.
        int background = res.getColor(com.google.android.libraries.navigation.internal.q.a_2.o);
        Integer darkFill = config.b;
        if (darkFill != null) {
            // Over opaque black the result is 0xFF3F3F3F: each channel becomes 63, and an opaque
            // base keeps alpha 255.
            background = ColorUtils.compositeColors(TRANSLUCENT_WHITE, darkFill);
        }

        int interior = res.getColor(com.google.android.libraries.navigation.internal.q.a_2.E);
        Integer lightFill = config.d;
        if (lightFill != null) {
            interior = ColorUtils.compositeColors(TRANSLUCENT_WHITE, lightFill);
        }

        // Arguments after the context are fill, background, the M resource color, fill again,
        // interior and the M color again.
        colors = com.google.android.libraries.navigation.internal.vq.a_2.a(
                context, fill, background,
                res.getColor(com.google.android.libraries.navigation.internal.q.a_2.M), fill, interior,
                res.getColor(com.google.android.libraries.navigation.internal.q.a_2.M));
    }
}
