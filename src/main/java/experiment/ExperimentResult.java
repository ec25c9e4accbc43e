package experiment;

/**
 * Whether an experiment or toggle is on for this user, with its parameters.
 */
public class ExperimentResult {

    private final boolean allowed;
    private final ConfigParams params;

    public ExperimentResult(boolean allowed, ConfigParams params) {
        this.allowed = allowed;
        this.params = params;
    }

    public boolean isAllowed() {
        return allowed;
    }

    /** Same as isAllowed. */
    public boolean isValid() {
        return isAllowed();
    }

    /** Same as isAllowed. */
    public boolean isAllow() {
        return isAllowed();
    }

    public boolean isEnabled() {
        return allowed;
    }

    /** Same as isAllowed. */
    public boolean isOpen() {
        return allowed;
    }

    public boolean allow() {
        return allowed;
    }

    public boolean isHit() {
        return allowed;
    }

    public ConfigParams getParams() {
        return params;
    }

    /** Same as getParams. */
    public ConfigParams getConfigParams() {
        return getParams();
    }

    /** Same as getParams. */
    public ConfigParams getConfig() {
        return getParams();
    }

    public ConfigParams getExperiment() {
        return params;
    }
}
