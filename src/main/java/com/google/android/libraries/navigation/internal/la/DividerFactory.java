/*
 * Creates divider layout components from the terra_divider_internal layout, each with top and
 * bottom margins, a 1dp thickness and a theme color bound by default. Callers get a component
 * directly from create or createWithMargins, or a LayoutBuilder from createDefault. That builder's
 * DividerSpacing subclass rebuilds the component through createWithMargins with the margins it
 * stored.
 */
package com.google.android.libraries.navigation.internal.la;

import com.google.android.apps.gmm.ui.components.terra.divider.resources.R;
import com.google.android.libraries.navigation.internal.constants.ColorIds;
import com.google.android.libraries.navigation.internal.styles.ThemeColors;
import com.google.android.libraries.navigation.internal.az.StylePairs;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.LayoutBuilder;
import com.google.android.libraries.navigation.internal.bindings.ViewAttribute;
import com.google.android.libraries.navigation.internal.bindings.ViewBinders;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.binding.ChipAttribute;
import com.google.android.libraries.navigation.internal.binding.ChipComponent;
import com.google.android.libraries.navigation.internal.resources2.ChipIcon;
import com.google.android.libraries.navigation.internal.resources2.ColorApplier;
import com.google.android.libraries.navigation.internal.resources2.ColorSource;
import com.google.android.libraries.navigation.internal.resources2.Dimension;
import com.google.android.libraries.navigation.internal.resources2.DimensionValue;
import com.google.android.libraries.navigation.internal.resources2.IconLayout;

public final class DividerFactory {
    /**
     * Dip dimensions shared by the builders below; zeroDp is the default margin and oneDp the
     * divider thickness.
     */
    private static final Dimension zeroDp = DimensionValue.ofDip(0.0d);
    private static final Dimension oneDp = DimensionValue.ofDip(1.0d);
    private static final Dimension eightDp = DimensionValue.ofDip(8.0d);
    private static final Dimension twentyDp = DimensionValue.ofDip(20.0d);
    /**
     * Default divider color, bound to every component that createWithMargins returns.
     */
    private static final ColorSource defaultColor = ThemeColors.marginPair();
    private static final ColorSource insetPair = StylePairs.themedColorOf(ColorApplier.fixed(ColorIds.DIVIDER_PRIMARY), ColorApplier.fixed(ColorIds.DIVIDER_SECONDARY));

    static {
        // Results are discarded.
        IconLayout.setMargins(IconLayout.setSize((ChipIcon) defaultColor, oneDp), twentyDp, DimensionValue.ofDip(0.0d), twentyDp, DimensionValue.ofDip(0.0d));
        IconLayout.setSize((ChipIcon) defaultColor, oneDp);
        IconLayout.setSize((ChipIcon) insetPair, eightDp);
    }

    /**
     * Returns a builder with zero top and bottom margins; unlike create, it takes no extra
     * attributes, because DividerSpacing builds with an empty spec.
     */
    public static <T extends ChipItem> LayoutBuilder<T> createDefault() {
        Dimension dimension = zeroDp;
        return new DividerSpacing<>(dimension, dimension);
    }

    /**
     * Same as createWithMargins with both margins zero; spec is forwarded unchanged.
     */
    public static <T extends ChipItem> ChipComponent<T> create(ChipAttribute<T>... spec) {
        Dimension dimension = zeroDp;
        return createWithMargins(dimension, dimension, spec);
    }

    /**
     * marginStart becomes the top margin and marginEnd the bottom margin, so the divider is spaced
     * vertically; for example createWithMargins(8dp, 20dp) leaves 8dp above and 20dp below. The
     * caller's spec goes to ViewBinders.layout, and the margin, thickness and color bindings are
     * then added through withAttributes.
     */
    public static <T extends ChipItem> ChipComponent<T> createWithMargins(Dimension marginStart, Dimension marginEnd, ChipAttribute<T>... spec) {
        return (ChipComponent) ViewBinders.layout(R.layout.terra_divider_internal, spec).withAttributes(ViewProperties.bindValue(ViewAttribute.LAYOUT_MARGIN_TOP, marginStart), ViewProperties.bindValue(ViewAttribute.LAYOUT_MARGIN_BOTTOM, marginEnd), DividerBindings.dividerThickness(oneDp), DividerBindings.dividerColor(defaultColor));
    }

    /**
     * Builder that keeps its own copy of the two margins, besides passing them to the
     * LayoutBuilder constructor, so getLayoutModel can rebuild the component from them.
     */
    private static final class DividerSpacing<T extends ChipItem> extends LayoutBuilder<T> {
        private final Dimension endMargin;
        private final Dimension startMargin;

        DividerSpacing(Dimension marginStart, Dimension marginEnd) {
            super(marginStart, marginEnd);
            this.startMargin = marginStart;
            this.endMargin = marginEnd;
        }

        @Override
        protected final ChipComponent<T> getLayoutModel() {
            // Passes no spec attributes, so the result carries only the margin, thickness and
            // color bindings.
            return DividerFactory.createWithMargins(this.startMargin, this.endMargin);
        }
    }
}
