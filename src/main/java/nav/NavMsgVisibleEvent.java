package nav;

/**
 * Tells the status bar to show or hide its message box.
 */
public class NavMsgVisibleEvent {

    public final boolean visible;

    public NavMsgVisibleEvent(boolean visible) {
        this.visible = visible;
    }
}
