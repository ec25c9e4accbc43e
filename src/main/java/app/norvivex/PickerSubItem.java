/*
 * Wraps a nullable NPullOrdersResponse.TopTips as an immutable ListItem of view type 2, with a
 * constant id of 0, and getData returns the tips passed in.
 */
package app.norvivex;

import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse;

import org.jetbrains.annotations.Nullable;

import listitem.ListItem;

public final class PickerSubItem implements ListItem<NPullOrdersResponse.TopTips> {
    @Nullable
    private final NPullOrdersResponse.TopTips data;

    public PickerSubItem(@Nullable NPullOrdersResponse.TopTips topTips) {
        this.data = topTips;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    @Nullable
    public NPullOrdersResponse.TopTips getData() {
        return this.data;
    }
}
