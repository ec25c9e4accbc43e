package map.settings;

/** Event posted on the EventBus: the driver's online status is set, on (true) or off. */
public class SwitchState {

    public final boolean enabled;

    public SwitchState(boolean enabled) {
        this.enabled = enabled;
    }
}
