package models;

/**
 * Event posted on the EventBus to move the home bottom sheet to targetState; with a scopeState it
 * moves only when the sheet is in that state.
 */
public class BottomSheetChangeStateEvent {

    public final int targetState;
    public final Integer scopeState;

    public BottomSheetChangeStateEvent(int targetState) {
        this(targetState, null);
    }

    public BottomSheetChangeStateEvent(int targetState, Integer scopeState) {
        this.targetState = targetState;
        this.scopeState = scopeState;
    }
}
