/*
 * Applies progress attribute values to indicator and track views during binding. applyValue
 * handles only ProgressAttribute names. It picks a branch by ordinal, checks the view type that
 * attribute needs, then accepts the value by its type. A value that is applied returns true, and
 * unmatched cases return false. resetValue reports false for every attribute.
 */
package com.google.android.libraries.navigation.internal.lb;

import android.view.View;

import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.AttributeName;
import com.google.android.libraries.navigation.internal.bindings.BindingTarget;
import com.google.android.libraries.navigation.internal.ol.ColorResolver;
import com.google.android.libraries.navigation.internal.resources2.ColorSource;
import com.google.android.libraries.navigation.internal.resources2.Dimension;
import com.google.android.libraries.navigation.internal.zr.ProgressIndicatorView;
import com.google.android.libraries.navigation.internal.zr.ProgressTrackView;

public final class ProgressPropertyHandler implements AttributeHandler {
    private ProgressHelper helper;
    private ColorResolver properties;

    public ProgressPropertyHandler(ProgressHelper helper, ColorResolver properties) {
        this.helper = helper;
        this.properties = properties;
    }

    @Override
    public final boolean applyValue(AttributeName field, Object newValue, BindingTarget<?> target) {
        View view = target.view;
        if (field instanceof ProgressAttribute) {
            // Ordinal order from ProgressAttribute: 0 INDETERMINATE, 1 INDICATOR_COLOR, 2
            // INDICATOR_INSET, 3 INDICATOR_SIZE, 4 TRACK_COLOR, 5 TRACK_THICKNESS; reordering the
            // enum changes which branch handles each attribute.
            int i = ((ProgressAttribute) field).ordinal();
            if (i == 0) {
                // Needs both a ProgressIndicatorView and a Boolean; a null value fails instanceof
                // and so is never unboxed, falling through to return false.
                if (view instanceof ProgressIndicatorView && newValue instanceof Boolean) {
                    ((ProgressIndicatorView) view).setIndeterminate((Boolean) newValue);
                    return true;
                }
            } else if (i == 1) {
                // Since view is declared as View, this test fails only when the target's view is
                // null.
                if (!(view instanceof View)) {
                    return false;
                }
                // A ColorSource is resolved against the view and handed to ProgressHelper.apply;
                // true is returned only if apply reports success, otherwise the Number test runs.
                // For example, a ColorSource whose apply returns false fails instanceof Number
                // and, being non-null, ends at return false.
                if (!(newValue instanceof ColorSource) || !ProgressHelper.apply(ColorResolver.applyColor(view, (ColorSource) newValue), view)) {
                    // A Number goes through ColorResolver.colorOf before ProgressHelper.apply,
                    // with the same success rule.
                    if (!(newValue instanceof Number) || !ProgressHelper.apply(ColorResolver.colorOf((Number) newValue), view)) {
                        // Here newValue is either null or a Number whose apply failed, and it is
                        // passed to checkNumber.
                        if (newValue == null || (newValue instanceof Number)) {
                            ColorResolver.checkNumber((Number) newValue);
                        }
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else if (i == 2) {
                // Ordinals 2 and 3 require a ProgressTrackView; any other view returns false.
                if (!(view instanceof ProgressTrackView)) {
                    return false;
                }
                // Dimension values are resolved against the view, and Integer values are converted
                // through ColorResolver.dimensionOf.
                if (newValue instanceof Dimension) {
                    ColorResolver.applyDimension(view, (Dimension) newValue);
                    ProgressTrackView trackView = (ProgressTrackView) view;
                    throw new NoSuchMethodError();
                } else if (newValue instanceof Integer) {
                    ColorResolver.dimensionOf((Integer) newValue);
                    ProgressTrackView trackView = (ProgressTrackView) view;
                    throw new NoSuchMethodError();
                } else if (newValue == null || (newValue instanceof Integer)) {
                    ColorResolver.checkColor((Integer) newValue);
                }
            } else if (i == 3) {
                if (!(view instanceof ProgressTrackView)) {
                    return false;
                }
                if (newValue instanceof Dimension) {
                    ColorResolver.applyDimension(view, (Dimension) newValue);
                    ProgressTrackView trackView = (ProgressTrackView) view;
                    throw new NoSuchMethodError();
                } else if (newValue instanceof Integer) {
                    ColorResolver.dimensionOf((Integer) newValue);
                    ProgressTrackView trackView = (ProgressTrackView) view;
                    throw new NoSuchMethodError();
                } else if (newValue == null || (newValue instanceof Integer)) {
                    ColorResolver.checkColor((Integer) newValue);
                }
            } else if (i == 4) {
                // Ordinals 4 and 5 require a ProgressIndicatorView.
                if (!(view instanceof ProgressIndicatorView)) {
                    return false;
                }
                if (newValue instanceof ColorSource) {
                    ColorResolver.applyColor(view, (ColorSource) newValue);
                    ProgressIndicatorView indicatorView = (ProgressIndicatorView) view;
                    throw new NoSuchMethodError();
                } else if (newValue instanceof Number) {
                    ColorResolver.colorOf((Number) newValue);
                    ProgressIndicatorView indicatorView = (ProgressIndicatorView) view;
                    throw new NoSuchMethodError();
                } else if (newValue == null || (newValue instanceof Number)) {
                    ColorResolver.checkNumber((Number) newValue);
                }
            } else if (i == 5) {
                if (!(view instanceof ProgressIndicatorView)) {
                    return false;
                }
                // After the Dimension is resolved against the view, updateTrackThickness is called
                // on the indicator and the value counts as applied.
                if (newValue instanceof Dimension) {
                    ColorResolver.applyDimension(view, (Dimension) newValue);
                    ((ProgressIndicatorView) view).updateTrackThickness();
                    return true;
                } else if (newValue instanceof Integer) {
                    ColorResolver.dimensionOf((Integer) newValue);
                    ((ProgressIndicatorView) view).updateTrackThickness();
                    return true;
                } else if (newValue == null || (newValue instanceof Integer)) {
                    ColorResolver.checkColor((Integer) newValue);
                }
            }
        }
        // Reached for non-progress attributes, wrong value types and colors that
        // ProgressHelper.apply did not accept.
        return false;
    }

    @Override
    public final boolean resetValue(AttributeName field, BindingTarget<?> target) {
        View view = target.view;
        // Nothing is reset here; every field reports false.
        return false;
    }
}
