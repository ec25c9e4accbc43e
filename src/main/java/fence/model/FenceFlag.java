package fence.model;

/**
 * Mutable holder for an enabled flag.
 */
public class FenceFlag {
    public boolean enabled;

    public FenceFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
