/*
 * Wraps a nullable NPullOrdersResponse.QuickSwitch as an immutable ListItem of view type 5, with a
 * constant id of 0, and getData returns the value passed in.
 */
package app.norvivex;

import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse;

import org.jetbrains.annotations.Nullable;

import listitem.ListItem;

public final class QuickSwitchItem implements ListItem<NPullOrdersResponse.QuickSwitch> {
    @Nullable
    private final NPullOrdersResponse.QuickSwitch data;

    public QuickSwitchItem(@Nullable NPullOrdersResponse.QuickSwitch quickSwitch) {
        this.data = quickSwitch;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    @Nullable
    public NPullOrdersResponse.QuickSwitch getData() {
        return this.data;
    }
}
