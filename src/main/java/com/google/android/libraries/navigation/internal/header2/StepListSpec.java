/*
 * Describes the scrolling step list for a ThemeSource model. getLayoutModel builds a recycler
 * pipeline that takes its items from StepListFetcher. That fetcher calls buildSteps, which calls
 * buildEntries, so each rebind walks the model's groups again and returns a new flat list of
 * BinderItems. The first group yields a header row followed by its later steps. Each later group
 * yields either one collapsed row or two rows per step when expanded.
 */
package com.google.android.libraries.navigation.internal.header2;

import com.google.android.apps.gmm.base.components.gmmrecyclerview.GmmRecyclerView;
import com.google.android.libraries.navigation.internal.binding.ChipAttribute;
import com.google.android.libraries.navigation.internal.binding.ChipComponent;
import com.google.android.libraries.navigation.internal.bindings.AttributeName;
import com.google.android.libraries.navigation.internal.bindings.BinderItem;
import com.google.android.libraries.navigation.internal.bindings.LayoutBuilder;
import com.google.android.libraries.navigation.internal.bindings.ViewAttribute;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.cards.ItemInfo2;
import com.google.android.libraries.navigation.internal.cards.ItemState;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.navui.HeaderState;
import com.google.android.libraries.navigation.internal.styles.Icons;
import com.google.android.libraries.navigation.internal.theme.ThemeSource;
import com.google.android.libraries.navigation.internal.widgetcompat.ComponentAttribute;

import java.util.List;

public final class StepListSpec extends LayoutBuilder<ThemeSource> {
    /**
     * Flattens the groups into rows, in order. Take a non-null style set and three groups: A with
     * 3 items, B with 2 items and collapsed, C with 2 items and expanded. A gives 1 header row
     * plus 2 rows each for items 1 and 2, B gives 1 row and C gives 4, for 10 rows in total.
     */
    private static ImmutableList<BinderItem<?>> buildEntries(ThemeSource model) {
        ImmutableListBuilder builder = ImmutableList.builder();
        List<? extends ItemInfo2> list = model.getGroups();
        // With no groups there are no rows at all, even when getStyleSet is non-null.
        if (list.isEmpty()) {
            return (ImmutableList) builder.build();
        }
        List<ItemState> step = list.get(0).getItems();
        for (int i = 0; i < step.size(); i++) {
            // Item 0 of the first group is not bound itself; its slot goes to a
            // ManeuverHeaderBuilder row over getStyleSet, which is skipped when that is null. An
            // empty first group therefore gets no header.
            if (i == 0) {
                HeaderState styles = model.getStyleSet();
                if (styles != null) {
                    builder.add(BinderItem.of(new ManeuverHeaderBuilder(), styles, null, true));
                }
            } else {
                ItemState card = step.get(i);
                builder.add(BinderItem.of(new FixedTrueStateSource(), card, null, true));
                builder.add(BinderItem.of(new TransitStepLoader(), card, null, true));
            }
        }
        for (int j = 1; j < list.size(); j++) {
            ItemInfo2 info = list.get(j);
            List<ItemState> items = info.getItems();
            for (int k = 0; k < items.size(); k++) {
                ItemState inner = items.get(k);
                // A collapsed group gets its single row only when it has at least one item,
                // because the check depends on k == 0.
                if (k == 0 && !info.isExpanded()) {
                    builder.add(BinderItem.of(new FixedTrueValueSource(), info, null, true));
                }
                if (info.isExpanded()) {
                    builder.add(BinderItem.of(new FixedTrueStateSource(), inner, null, true));
                    builder.add(BinderItem.of(new TransitStepLoader(), inner, null, true));
                }
            }
        }
        return (ImmutableList) builder.build();
    }

    @Override // com.google.android.libraries.navigation.internal.bindings.LayoutBuilder
    protected final ChipComponent<ThemeSource> getLayoutModel() {
        return GmmRecyclerView.buildPipeline(StepListFetcher.INSTANCE, new ChipAttribute[] {ViewProperties.bindValue(ViewAttribute.BACKGROUND, Icons.createTertiary()), ViewProperties.bindValue(ViewAttribute.SCROLLBARS, false), ViewProperties.bindValue((AttributeName) ViewAttribute.DIVIDER, (Object) null), ViewProperties.bindValue(ViewAttribute.LAYOUT_HEIGHT, -2), ViewProperties.bindValue(ViewAttribute.LAYOUT_WIDTH, -1), ViewProperties.bindValue((AttributeName) ComponentAttribute.ITEM_ANIMATOR, (Object) null)});
    }

    public static ImmutableList buildSteps(ThemeSource model) {
        return buildEntries(model);
    }
}
