package map.settings;

/** Event posted on the EventBus: the tips fee prompt is switched on or off. */
public class FeatureFlag {

    public final boolean enabled;

    public FeatureFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
