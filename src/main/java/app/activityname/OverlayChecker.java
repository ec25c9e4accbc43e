package app.activityname;

/**
 * <p>
 * Overlay check
 *
 */
public interface OverlayChecker {

    /**
     * Reports whether an overlay is currently shown.
     */
    boolean hasOverlay();
}
