package map.settings;

/** Event posted on the EventBus: the home drawer is opened (true) or closed (false). */
public class ToggleState {

    public final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
