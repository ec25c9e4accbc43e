package detectitem;

import com.didiglobal.driver.gsui.statedetected.StateDetectResult;

import listitem.ListItem;

/**
 * A row of the state check's result list: one finding, with its place in the list (the summary
 * row is 0), by which the rows are shown one after another.
 */
public class DetailItemModel implements ListItem<StateDetectResult.DetailItem> {

    /** The view type the result list shows a finding with. */
    public static final int VIEW_TYPE = 19;

    private final StateDetectResult.DetailItem item;
    private final int position;

    public DetailItemModel(StateDetectResult.DetailItem item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public int getId() {
        return position;
    }

    @Override
    public StateDetectResult.DetailItem getData() {
        return item;
    }
}
