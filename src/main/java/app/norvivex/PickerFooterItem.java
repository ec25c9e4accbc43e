/*
 * Wraps a nullable NoMoreItemData as an immutable ListItem with view type 4 and id 0; the view
 * type, not the id, sets it apart from the other picker items.
 */
package app.norvivex;

import bargain.model.NoMoreItemData;

import org.jetbrains.annotations.Nullable;

import listitem.ListItem;

public final class PickerFooterItem implements ListItem<NoMoreItemData> {
    @Nullable
    private final NoMoreItemData data;

    public PickerFooterItem(@Nullable NoMoreItemData noMoreItemData) {
        this.data = noMoreItemData;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    @Nullable
    public NoMoreItemData getData() {
        return this.data;
    }
}
