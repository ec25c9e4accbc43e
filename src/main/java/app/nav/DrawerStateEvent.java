package app.nav;

/**
 * Posted on the EventBus when the bottom drawer is expanded (open) or collapsed.
 */
public class DrawerStateEvent {

    public final boolean open;

    public DrawerStateEvent(boolean open) {
        this.open = open;
    }
}
