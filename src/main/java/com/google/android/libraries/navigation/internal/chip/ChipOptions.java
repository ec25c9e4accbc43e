/*
 * Describes the settings a chip is drawn from as package-private abstract accessors: paddings and
 * margins, per-item readers for the icon, checked, focusable and clickable state, the state and
 * overflow actions, colors and sizes. Each reader is evaluated against an item of type T together
 * with a Context. createDefault is the only concrete member. It returns a builder prefilled with
 * defaults, two of which depend on whether the GM3 feature flag is on.
 */
package com.google.android.libraries.navigation.internal.chip;

import com.google.android.apps.gmm.ui.components.terra.chip.resources.R;
import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.ContextFieldReaderBase;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.labels2.LabelItem;
import com.google.android.libraries.navigation.internal.flags.FeatureFlags;
import com.google.android.libraries.navigation.internal.views.ChipAction;
import com.google.android.libraries.navigation.internal.views.ChipElement;
import com.google.android.libraries.navigation.internal.resources.ChipIcon;
import com.google.android.libraries.navigation.internal.resources.ColorSource;
import com.google.android.libraries.navigation.internal.resources.Dimension;
import com.google.android.libraries.navigation.internal.wx.ResourceIds;

/**
 * T fixes the item type that every reader and binding declared here is evaluated against.
 */
public abstract class ChipOptions<T extends ChipItem> {

    /**
     * Starts from a visible, non-focusable, non-compact chip with no SVG icon, a null max width, a
     * null badge, and ChipAction.defaultAction() as the badge margin. FeatureFlags.get().isGm3()
     * is read twice, once for the layout and once for the text appearance; when it is true, both
     * use the GM3 resources. Focusable and badge are passed as constant bindings rather than plain
     * values.
     */
    public static <T extends ChipItem> StatusBarComponent<T> createDefault() {
        return new IconAndTextHorizontalChipBuilder<>()
                .setIsVisible(true)
                .setIsFocusable(BindingFactory.fromValue(false))
                .setIsCompact(false)
                .setIsSvgIcon(false)
                .setIsSvgIconSelected(false)
                .setTag(R.id.horizontal_contained)
                .setMaxWidth(null)
                .setChipLayoutResId(FeatureFlags.get().isGm3() ? R.layout.terra_gm3_chip_internal : R.layout.terra_chip_internal)
                .setTextAppearance(Integer.valueOf(FeatureFlags.get().isGm3() ? R.style.TextAppearance_Geo_Comp_Button_Text_Type : ResourceIds.chipTextAppearance))
                .setBadge(BindingFactory.fromValue(null))
                .setBadgeMarginProperty(ChipAction.defaultAction());
    }

    abstract int getStartPadding();

    abstract int getEndPadding();

    abstract ContextFieldReaderBase<T, ChipIcon> getStartBackground();

    abstract ContextFieldReaderBase<T, ChipIcon> getIcon();

    abstract ContextFieldReaderBase<T, Boolean> isChecked();

    abstract ContextFieldReaderBase<T, Boolean> isFocusable();

    abstract ContextFieldReaderBase<T, Boolean> isClickable();

    abstract PropertyBinding<T, LabelItem> getStateAction();

    abstract ChipAction<T> getOverflowAction();

    abstract ChipElement<T> getTextColor();

    abstract ChipElement<T> getIconColor();

    abstract ChipElement<T> getBackgroundColor();

    abstract ChipElement<T> getStrokeColor();

    abstract ChipElement<T> getRippleColor();

    abstract ColorSource getMinHeight();

    abstract ColorSource getMinWidth();

    abstract ColorSource getMaxWidth();

    abstract ColorSource getCornerRadius();

    abstract ColorSource getElevation();

    abstract Dimension getStartMargin();

    abstract Dimension getEndMargin();

    /**
     * Boxed, unlike the primitive isEnabledFlag and isVisible, so an implementation is able to
     * return null here.
     */
    abstract Boolean getDefaultChecked();

    abstract boolean isEnabledFlag();

    abstract boolean isVisible();


}
