/*
 * List-item layout for one step row: createLayout asks the ListItemLayout base for a layout built
 * with fixed options and the STEP_ITEM key. StepListSpec pairs each step's ItemState with a new
 * instance.
 */
package com.google.android.libraries.navigation.internal.header2;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.binding.ChipComponent;
import com.google.android.libraries.navigation.internal.cards.ItemState;
import com.google.android.libraries.navigation.internal.flags.ProtoFieldKeys;
import com.google.android.libraries.navigation.internal.listitem.ListItemLayout;

public final class TransitStepLoader extends ListItemLayout {
    public TransitStepLoader() {
    }
    @Override
    public final ChipComponent<ItemState> createLayout() {
        return buildLayout(true, false, Optional.of(ProtoFieldKeys.STEP_ITEM));
    }
}
