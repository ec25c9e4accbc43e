/*
 * Holds a nullable SortSelection as a ListItem with view type 1 and id 0; unlike the other picker
 * items, its data can be replaced after construction.
 */
package app.norvivex;

import com.didi.gsui.economy.brarinor.model.SortSelection;

import org.jetbrains.annotations.Nullable;

import listitem.ListItem;

public final class PickerMutableItem implements ListItem<SortSelection> {
    @Nullable
    private SortSelection data;

    public PickerMutableItem(@Nullable SortSelection sortSelection) {
        this.data = sortSelection;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    @Nullable
    public SortSelection getData() {
        return this.data;
    }

    /**
     * Swaps the held selection in place; null is accepted, and getData then returns null.
     */
    public final void setData(@Nullable SortSelection sortSelection) {
        this.data = sortSelection;
    }
}
