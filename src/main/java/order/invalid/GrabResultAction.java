package order.invalid;

import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse;

/**
 * A grab result for the order list: the order with its new status, or a clear of every waiting
 * order when selected is set. The grab manager posts it, the list's presenter applies it.
 */
public class GrabResultAction {
    private NPullOrdersResponse.OrderItem sortOption;
    private boolean selected;

    public NPullOrdersResponse.OrderItem getSortOption() {
        return sortOption;
    }

    public void setSortOption(NPullOrdersResponse.OrderItem sortOption) {
        this.sortOption = sortOption;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
