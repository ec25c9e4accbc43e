/*
 * Immutable snapshot of twelve nullable label attributes, copied from a LabelStyleBuilder when
 * build() runs; later edits to the builder do not reach it. Zero-argument getters return sizes and
 * typefaces as stored. The boolean getters return a stored color when their flag is true and null
 * otherwise. A null result means the builder never set that attribute, which holds for every
 * attribute in the style LabelStyleProvider starts with.
 */
package com.google.android.libraries.navigation.internal.themestyle;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.resources2.as_2;
import com.google.android.libraries.navigation.internal.resources2.w_2;

/**
 * Defines label style attributes.
 */
public final class LabelStyle implements com.google.android.libraries.navigation.internal.vp.a_2.c_2 {

    private final @Nullable as_2 textTypeface;
    private final @Nullable w_2 textColor;
    private final @Nullable com.google.android.libraries.navigation.internal.ot.b_2 textSize;

    private final @Nullable com.google.android.libraries.navigation.internal.ot.b_2 textOutlineSize;
    private final @Nullable as_2 outlineTypeface;
    private final @Nullable w_2 outlineColor;

    private final @Nullable com.google.android.libraries.navigation.internal.ot.b_2 shadowRadius;
    private final @Nullable as_2 shadowTypeface;
    private final @Nullable w_2 shadowColor;

    private final @Nullable com.google.android.libraries.navigation.internal.ot.b_2 shadowOffset;
    private final @Nullable w_2 shadowFillColor;
    private final @Nullable com.google.android.libraries.navigation.internal.ot.b_2 shadowSize;

    /**
     * Create a LabelStyle immutable with the given state.
     */
    LabelStyle(LabelStyleBuilder builder) {
        textTypeface = builder.textTypeface;
        textColor = builder.textColor;
        textSize = builder.textSize;

        textOutlineSize = builder.textOutlineSize;
        outlineTypeface = builder.outlineTypeface;
        outlineColor = builder.outlineColor;

        shadowRadius = builder.shadowRadius;
        shadowTypeface = builder.shadowTypeface;
        shadowColor = builder.shadowColor;

        shadowOffset = builder.shadowOffset;
        shadowFillColor = builder.shadowFillColor;
        shadowSize = builder.shadowSize;
    }

    /**
     * Overloads that share a letter return unrelated attributes: a() is the shadow size, while
     * a(true) is the shadow fill color.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ot.b_2 a() {
        return shadowSize;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ot.b_2 b() {
        return shadowOffset;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ot.b_2 c() {
        return textSize;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ot.b_2 d() {
        return textOutlineSize;
    }

    /**
     * With false every color getter returns null, even when the color was set; with true the
     * result can still be null if the color was never set.
     */
    @Override
    public final w_2 a(boolean A) {
        return A ? shadowFillColor : null;
    }

    @Override
    public final w_2 b(boolean B) {
        return B ? shadowColor : null;
    }

    @Override
    public final w_2 c(boolean C) {
        return C ? textColor : null;
    }

    @Override
    public final w_2 d(boolean D) {
        return D ? outlineColor : null;
    }

    /**
     * e() returns the shadow radius, and f, g and h return the shadow, text and outline typefaces
     * in that order.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ot.b_2 e() {
        return shadowRadius;
    }

    @Override
    public final as_2 f() {
        return shadowTypeface;
    }

    @Override
    public final as_2 g() {
        return textTypeface;
    }

    @Override
    public final as_2 h() {
        return outlineTypeface;
    }
}
