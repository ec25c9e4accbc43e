/*
 * Builds chip elements that bind a divider's color and thickness to given values, routing both
 * through one shared handler.
 */
package com.google.android.libraries.navigation.internal.la;

import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.ol.ColorResolver;
import com.google.android.libraries.navigation.internal.binding.ChipElement;
import com.google.android.libraries.navigation.internal.resources2.ColorSource;
import com.google.android.libraries.navigation.internal.resources2.Dimension;

public final class DividerBindings {
    /**
     * Built once with ColorResolver.DEFAULT and passed as the converter for both bindings below,
     * so each element they return carries this same handler for DIVIDER_COLOR and
     * DIVIDER_THICKNESS values.
     */
    private static final AttributeHandler converter = new DividerPropertyHandler(ColorResolver.DEFAULT);

    /**
     * Binds DIVIDER_COLOR to the given color source; DividerFactory passes its theme margin color
     * here.
     */
    static <T extends ChipItem> ChipElement<T> dividerColor(ColorSource value) {
        return ViewProperties.bindValueWithDefault(DividerAttribute.DIVIDER_COLOR, value, converter);
    }

    /**
     * Binds DIVIDER_THICKNESS to the given dimension; DividerFactory passes 1dp here.
     */
    static <T extends ChipItem> ChipElement<T> dividerThickness(Dimension value) {
        return ViewProperties.bindValueWithDefault(DividerAttribute.DIVIDER_THICKNESS, value, converter);
    }
}
