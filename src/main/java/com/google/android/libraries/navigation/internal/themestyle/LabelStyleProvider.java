/*
 * Keeps a label style and returns it through a(); it starts from an empty builder, so every
 * attribute is null. applyConfig fills a fresh builder from config fields g to r in order and
 * swaps in the result, so an attribute missing from this config is cleared rather than kept. Font
 * paths go through Typeface.createFromFile, and a null path also gives a null typeface.
 */
package com.google.android.libraries.navigation.internal.themestyle;

import android.graphics.Typeface;

import androidx.annotation.Nullable;

/**
 * Holds the current label style and rebuilds it from a display configuration.
 *
 * <p>Typefaces that cannot be loaded from their files are left unset.
 */
public class LabelStyleProvider implements com.google.android.libraries.navigation.internal.ajg.a_2 {

    private com.google.android.libraries.navigation.internal.vp.a_2.c_2 labelStyle = new LabelStyleBuilder().build();

    @Override
    public final Object a() {
        return labelStyle;
    }

    public final void applyConfig(com.google.android.libraries.navigation.internal.wh.a_2 config) {
        LabelStyleBuilder builder = new LabelStyleBuilder();
        @Nullable String str;
        @Nullable Typeface font;
        Float sp;

        str = config.g;
        if (str != null) {
            try {
                font = Typeface.createFromFile(str);
            } catch (Exception ex) {
                font = null;
            }
        } else {
            font = null;
        }
        // setTextTypefaceOutline stores this font as the text typeface that LabelStyle.g()
        // returns.
        builder.setTextTypefaceOutline(font);
        sp = config.h;
        // Sizes are set only when present, but the fresh builder already holds null, so a null
        // size ends up unset either way.
        if (sp != null) {
            builder.setTextSize(sp);
        }
        builder.setTextColor(config.i);

        sp = config.j;
        if (sp != null) {
            builder.setTextOutlineSize(sp);
        }
        str = config.k;
        if (str != null) {
            try {
                font = Typeface.createFromFile(str);
            } catch (Exception ex) {
                font = null;
            }
        } else {
            font = null;
        }
        builder.setOutlineTypeface(font);
        builder.setOutlineColor(config.l);

        sp = config.m;
        if (sp != null) {
            builder.setShadowRadius(sp);
        }
        str = config.n;
        if (str != null) {
            try {
                font = Typeface.createFromFile(str);
            } catch (Exception ex) {
                font = null;
            }
        } else {
            font = null;
        }
        // setTextTypeface stores the font from config.n as the shadow typeface that LabelStyle.f()
        // returns.
        builder.setTextTypeface(font);
        builder.setShadowColor(config.o);

        sp = config.p;
        if (sp != null) {
            builder.setShadowOffset(sp);
        }
        builder.setShadowFillColor(config.q);
        sp = config.r;
        if (sp != null) {
            builder.setShadowSize(sp);
        }

        labelStyle = builder.build();
    }
}
