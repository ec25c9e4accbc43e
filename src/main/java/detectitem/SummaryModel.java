package detectitem;

import com.didiglobal.driver.gsui.statedetected.StateDetectResult;

import listitem.ListItem;

/** The first row of the state check's result list: the outcome of the whole check. */
public class SummaryModel implements ListItem<StateDetectResult> {

    /** The view type the result list shows a summary with. */
    public static final int VIEW_TYPE = 18;

    private final StateDetectResult result;

    public SummaryModel(StateDetectResult result) {
        this.result = result;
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
    public StateDetectResult getData() {
        return result;
    }
}
