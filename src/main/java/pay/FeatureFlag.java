package pay;

/**
 * Feature flag interface.
 */
public interface FeatureFlag {
    /**
     * Reports whether a feature is on.
     */
    boolean isEnabled();
}
