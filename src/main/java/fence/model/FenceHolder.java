package fence.model;

/**
 * Carries no state.
 */
public class FenceHolder {
}
