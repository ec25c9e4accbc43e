package app.nav;

/**
 * Posted on the EventBus when the status bar's fold button is tapped; the bottom drawer that takes
 * it marks it consumed and toggles itself.
 */
public class DrawerPullEvent {

    private boolean consumed;

    public void consume() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
