package detectitem;

import com.didiglobal.driver.gsui.statedetected.StateDetectResult;

import listitem.ListItem;

/** A row of the list shown while the state check runs: one step of the check and its status. */
public class SubItemModel implements ListItem<StateDetectResult.SubItem> {

    /** The view type the lists show a check step with. */
    public static final int VIEW_TYPE = 17;

    private final StateDetectResult.SubItem item;

    public SubItemModel(StateDetectResult.SubItem item) {
        this.item = item;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public StateDetectResult.SubItem getData() {
        return item;
    }
}
