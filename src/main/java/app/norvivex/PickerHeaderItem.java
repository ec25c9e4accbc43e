/*
 * Wraps a nullable EmptyItemData as an immutable ListItem with view type 3; every instance reports
 * id 0, so only the view type and data tell instances apart.
 */
package app.norvivex;

import bargain.model.EmptyItemData;

import org.jetbrains.annotations.Nullable;

import listitem.ListItem;

public final class PickerHeaderItem implements ListItem<EmptyItemData> {
    @Nullable
    private final EmptyItemData data;

    public PickerHeaderItem(@Nullable EmptyItemData emptyItemData) {
        this.data = emptyItemData;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    @Nullable
    public EmptyItemData getData() {
        return this.data;
    }
}
