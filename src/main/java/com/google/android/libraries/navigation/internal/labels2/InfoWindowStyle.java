/*
 * Declares the view tree for a label bubble bound to a LabelItem. An outer wrap-content frame is
 * padded by elevation and backed by the elevated-only icon, and it holds an inner frame plus a
 * centered single-line title text view. The inner frame's size and background switch on whether
 * the title is empty. createStyle only wires the package's singleton getters, and each bound item
 * supplies the actual values; analytics params and content description sit on the outer frame.
 */
package com.google.android.libraries.navigation.internal.labels2;

import com.google.android.libraries.navigation.internal.bindings.BoundLayout;
import com.google.android.libraries.navigation.internal.bindings.ViewAttribute;
import com.google.android.libraries.navigation.internal.bindings.ViewBinders;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.layout.ElementGroups;
import com.google.android.libraries.navigation.internal.layout.LayoutNode;
import com.google.android.libraries.navigation.internal.params.ParamKey;
import com.google.android.libraries.navigation.internal.styles.TextAppearances;
import com.google.android.libraries.navigation.internal.styles.ThemeColors;
import com.google.android.libraries.navigation.internal.values.DimensionValue;

public class InfoWindowStyle extends BoundLayout<LabelItem> {
    /**
     * Minimum width and height of the inner frame when a title is present, as opposed to the fixed
     * 6 dp square used when the title is empty.
     */
    private static final float INFO_BUBBLE_MIN_SIZE_DP = 16.0f;

    @Override
    protected final LayoutNode<LabelItem> createStyle() {
        // TitleVisibilityGetter is true for an empty title, so the first branch applies then: a 6
        // dp dot on PaddingGetter's 3 dp color background. A titled label takes the second branch,
        // wrapping its text at least 16 dp square over MarginGetter's 8 dp background.
        // ContentVisibilityGetter hides the text view under the same empty-title test.
        return ViewBinders.frameLayout(ViewProperties.bindValue(ViewAttribute.LAYOUT_WIDTH, -2), ViewProperties.bindValue(ViewAttribute.LAYOUT_HEIGHT, -2), ViewBinders.padding(ElevationGetter.INSTANCE, ElevationGetter.INSTANCE, ElevationGetter.INSTANCE, ElevationGetter.INSTANCE), ViewProperties.bindCompoundProperty(ViewAttribute.BACKGROUND, IconGetter.INSTANCE), ViewBinders.frameLayout(ViewProperties.ifThenElse(TitleVisibilityGetter.INSTANCE, ElementGroups.of(ViewProperties.bindValue(ViewAttribute.LAYOUT_WIDTH, DimensionValue.dp(6.0d)), ViewProperties.bindValue(ViewAttribute.LAYOUT_HEIGHT, DimensionValue.dp(6.0d)), ViewProperties.bindValue(ViewAttribute.MIN_WIDTH, DimensionValue.dp(6.0d)), ViewProperties.bindValue(ViewAttribute.MIN_HEIGHT, DimensionValue.dp(6.0d)), ViewProperties.bindCompoundProperty(ViewAttribute.BACKGROUND, PaddingGetter.INSTANCE)), ElementGroups.of(ViewProperties.bindValue(ViewAttribute.LAYOUT_WIDTH, -2), ViewProperties.bindValue(ViewAttribute.LAYOUT_HEIGHT, -2), ViewProperties.bindValue(ViewAttribute.MIN_WIDTH, DimensionValue.dp(INFO_BUBBLE_MIN_SIZE_DP)), ViewProperties.bindValue(ViewAttribute.MIN_HEIGHT, DimensionValue.dp(INFO_BUBBLE_MIN_SIZE_DP)), ViewProperties.bindCompoundProperty(ViewAttribute.BACKGROUND, MarginGetter.INSTANCE))), ViewBinders.textView(ViewBinders.hiddenWhenTrue(ContentVisibilityGetter.INSTANCE), ViewProperties.bindValue(ViewAttribute.LAYOUT_WIDTH, -1), ViewProperties.bindValue(ViewAttribute.LAYOUT_HEIGHT, -2), ViewProperties.bindValue(ViewAttribute.LAYOUT_GRAVITY, 17), ViewProperties.bindValue(ViewAttribute.GRAVITY, 17), ViewBinders.uniformPadding(DimensionValue.dp(4.0d)), ViewProperties.bindValue(ViewAttribute.SINGLE_LINE, Boolean.TRUE), TextAppearances.label(), ViewProperties.bindValue(ViewAttribute.TEXT_COLOR, ThemeColors.labelText()), ViewProperties.bindValue(ViewAttribute.TEXT_SIZE, DimensionValue.sp(11.0d)), ViewProperties.bindValue(ViewAttribute.LETTER_SPACING, Float.valueOf(0.01f)), ViewProperties.bindCompoundProperty(ViewAttribute.TEXT, TextGetter.INSTANCE))), ViewProperties.bindParam(ParamKey.UE3_PARAMS, Ue3ParamsGetter.INSTANCE), ViewProperties.bindCompoundProperty(ViewAttribute.CONTENT_DESCRIPTION, DescriptionGetter.INSTANCE));
    }
}
