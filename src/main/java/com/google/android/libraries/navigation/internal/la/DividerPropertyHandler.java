/*
 * Applies divider attribute values to views during binding. applyValue accepts only
 * DividerAttribute names and only DividerView targets, choosing a branch by the attribute's
 * ordinal and then testing the value's type. Any other attribute, view or value type ends in a
 * false result. resetValue reports false for every attribute.
 */
package com.google.android.libraries.navigation.internal.la;

import android.view.View;

import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.AttributeName;
import com.google.android.libraries.navigation.internal.bindings.BindingTarget;
import com.google.android.libraries.navigation.internal.ol.ColorResolver;
import com.google.android.libraries.navigation.internal.resources2.ColorSource;
import com.google.android.libraries.navigation.internal.resources2.Dimension;
import com.google.android.libraries.navigation.internal.zo.DividerView;

public final class DividerPropertyHandler implements AttributeHandler {
    /**
     * Supplied at construction; DividerBindings passes ColorResolver.DEFAULT.
     */
    private ColorResolver properties;

    public DividerPropertyHandler(ColorResolver properties) {
        this.properties = properties;
    }

    @Override
    public final boolean applyValue(AttributeName field, Object newValue, BindingTarget<?> target) {
        // The target's view is read once here and type-checked inside each attribute branch.
        View view = target.view;
        if (field instanceof DividerAttribute) {
            // The branches depend on declaration order in DividerAttribute: 0 is
            // DIVIDER_THICKNESS, 1 DIVIDER_COLOR, 2 DIVIDER_INSET_START and 3 DIVIDER_INSET_END,
            // so reordering or inserting constants changes which branch runs.
            int i = ((DividerAttribute) field).ordinal();
            if (i == 0) {
                // Any view that is not a DividerView, including a null view, is rejected with
                // false before the value is examined.
                if (!(view instanceof DividerView)) {
                    return false;
                }
                // Thickness accepts a Dimension, resolved against the view, or an Integer,
                // converted by ColorResolver.dimensionOf.
                if (newValue instanceof Dimension) {
                    ColorResolver.applyDimension(view, (Dimension) newValue);
                    DividerView dividerView = (DividerView) view;
                    throw new NoSuchMethodError();
                } else if (newValue instanceof Integer) {
                    ColorResolver.dimensionOf((Integer) newValue);
                    DividerView dividerView = (DividerView) view;
                    throw new NoSuchMethodError();
                } else if (newValue == null || (newValue instanceof Integer)) {
                    ColorResolver.checkColor((Integer) newValue);
                }
            } else if (i == 1) {
                if (!(view instanceof DividerView)) {
                    return false;
                }
                if (newValue instanceof ColorSource) {
                    ColorResolver.applyColor(view, (ColorSource) newValue);
                    DividerView dividerView = (DividerView) view;
                    throw new NoSuchMethodError();
                } else if (newValue instanceof Number) {
                    ColorResolver.colorOf((Number) newValue);
                    DividerView dividerView = (DividerView) view;
                    throw new NoSuchMethodError();
                } else if (newValue == null || (newValue instanceof Number)) {
                    ColorResolver.checkNumber((Number) newValue);
                }
            } else if (i == 2) {
                if (!(view instanceof DividerView)) {
                    return false;
                }
                if (newValue instanceof Dimension) {
                    ColorResolver.applyDimension(view, (Dimension) newValue);
                    DividerView dividerView = (DividerView) view;
                    throw new NoSuchMethodError();
                } else if (newValue instanceof Integer) {
                    ColorResolver.dimensionOf((Integer) newValue);
                    DividerView dividerView = (DividerView) view;
                    throw new NoSuchMethodError();
                } else if (newValue == null || (newValue instanceof Integer)) {
                    ColorResolver.checkColor((Integer) newValue);
                }
            } else if (i == 3) {
                if (!(view instanceof DividerView)) {
                    return false;
                }
                if (newValue instanceof Dimension) {
                    ColorResolver.applyDimension(view, (Dimension) newValue);
                    DividerView dividerView = (DividerView) view;
                    throw new NoSuchMethodError();
                } else if (newValue instanceof Integer) {
                    ColorResolver.dimensionOf((Integer) newValue);
                    DividerView dividerView = (DividerView) view;
                    throw new NoSuchMethodError();
                } else if (newValue == null || (newValue instanceof Integer)) {
                    ColorResolver.checkColor((Integer) newValue);
                }
            }
        }
        // Reached for non-divider attributes and for values of any other type.
        return false;
    }

    @Override
    public final boolean resetValue(AttributeName field, BindingTarget<?> target) {
        View view = target.view;
        // No attribute is reset here; false is returned whatever the field.
        return false;
    }
}
