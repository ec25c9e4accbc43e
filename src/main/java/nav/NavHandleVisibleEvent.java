package nav;

/**
 * Tells the status bar to show or hide its drag handle.
 */
public class NavHandleVisibleEvent {

    public final boolean visible;

    public NavHandleVisibleEvent(boolean visible) {
        this.visible = visible;
    }
}
