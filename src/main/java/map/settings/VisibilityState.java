package map.settings;

/** Event posted on the EventBus: the home menu (drawer) is shown or hidden. */
public class VisibilityState {

    public final boolean visible;

    public VisibilityState(boolean visible) {
        this.visible = visible;
    }
}
