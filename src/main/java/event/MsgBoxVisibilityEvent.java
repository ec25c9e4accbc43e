package event;

/**
 * Posted on the event bus when the status bar's message box is about to show a text (true) or
 * hide (false).
 */
public class MsgBoxVisibilityEvent {

    public final boolean visible;

    public MsgBoxVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
