package com.google.android.libraries.navigation.internal.themestyle;

import android.graphics.Typeface;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.resources2.ar_2;
import com.google.android.libraries.navigation.internal.resources2.as_2;
import com.google.android.libraries.navigation.internal.resources2.w_2;
import com.google.android.libraries.navigation.internal.resources2.y_2;

/**
 * Mutable builder for {@link LabelStyle}.
 */
public final class LabelStyleBuilder {

    /**
     * Every field starts null and each setter stores null when given null, so a built style can
     * hold any mix of set and unset values.
     */
    public @Nullable as_2 textTypeface;
    public @Nullable w_2 textColor;
    public @Nullable com.google.android.libraries.navigation.internal.ot.b_2 textSize;

    public @Nullable com.google.android.libraries.navigation.internal.ot.b_2 textOutlineSize;
    public @Nullable as_2 outlineTypeface;
    public @Nullable w_2 outlineColor;

    public @Nullable com.google.android.libraries.navigation.internal.ot.b_2 shadowRadius;
    public @Nullable as_2 shadowTypeface;
    public @Nullable w_2 shadowColor;

    public @Nullable com.google.android.libraries.navigation.internal.ot.b_2 shadowOffset;
    public @Nullable w_2 shadowFillColor;
    public @Nullable com.google.android.libraries.navigation.internal.ot.b_2 shadowSize;

    /**
     * Sets the shadow typeface, or clears it when null.
     */
    public LabelStyleBuilder setTextTypeface(@Nullable Typeface value) {
        // Writes shadowTypeface, not textTypeface; the text typeface is set through
        // setTextTypefaceOutline.
        shadowTypeface = value != null ? ar_2.a(value) : null;
        return this;
    }
    /**
     * Sets the shadow color, or clears it when null.
     */
    public LabelStyleBuilder setShadowColor(@Nullable Integer value) {
        // The value is unboxed only after the null check, so null clears the field rather than
        // throwing.
        shadowColor = value != null ? y_2.a(value.intValue()) : null;
        return this;
    }

    /**
     * Sets the text size, or clears it when null.
     */
    public LabelStyleBuilder setTextSize(@Nullable Float value) {
        textSize = value != null ? com.google.android.libraries.navigation.internal.ot.b_2.b(value.floatValue()) : null;
        return this;
    }
    /**
     * Sets the text outline size, or clears it when null.
     */
    public LabelStyleBuilder setTextOutlineSize(@Nullable Float value) {
        textOutlineSize = value != null ? com.google.android.libraries.navigation.internal.ot.b_2.b(value.floatValue()) : null;
        return this;
    }

    /**
     * Sets the shadow fill color, or clears it when null.
     */
    public LabelStyleBuilder setShadowFillColor(@Nullable Integer value) {
        shadowFillColor = value != null ? y_2.a(value.intValue()) : null;
        return this;
    }
    /**
     * Sets the shadow offset, or clears it when null.
     */
    public LabelStyleBuilder setShadowOffset(@Nullable Float value) {
        shadowOffset = value != null ? com.google.android.libraries.navigation.internal.ot.b_2.b(value.floatValue()) : null;
        return this;
    }

    /**
     * Sets the text color, or clears it when null.
     */
    public LabelStyleBuilder setTextColor(@Nullable Integer value) {
        textColor = value != null ? y_2.a(value.intValue()) : null;
        return this;
    }
    /**
     * Sets the outline color, or clears it when null.
     */
    public LabelStyleBuilder setOutlineColor(@Nullable Integer value) {
        outlineColor = value != null ? y_2.a(value.intValue()) : null;
        return this;
    }

    /**
     * Sets the shadow size, or clears it when null.
     */
    public LabelStyleBuilder setShadowSize(@Nullable Float value) {
        shadowSize = value != null ? com.google.android.libraries.navigation.internal.ot.b_2.b(value.floatValue()) : null;
        return this;
    }
    /**
     * Sets the text typeface, or clears it when null.
     */
    public LabelStyleBuilder setTextTypefaceOutline(@Nullable Typeface value) {
        // Writes textTypeface; setTextTypeface writes shadowTypeface instead.
        textTypeface = value != null ? ar_2.a(value) : null;
        return this;
    }
    /**
     * Sets the outline typeface, or clears it when null.
     */
    public LabelStyleBuilder setOutlineTypeface(@Nullable Typeface value) {
        outlineTypeface = value != null ? ar_2.a(value) : null;
        return this;
    }

    /**
     * Create a LabelStyle immutable with the given colors.
     */
    public LabelStyle build() {
        // The style copies the field values, so changing this builder afterwards does not change a
        // built style.
        return new LabelStyle(this);
    }

    /**
     * Sets the shadow radius, or clears it when null.
     */
    public LabelStyleBuilder setShadowRadius(@Nullable Float value) {
        shadowRadius = value != null ? com.google.android.libraries.navigation.internal.ot.b_2.b(value.floatValue()) : null;
        return this;
    }
}
