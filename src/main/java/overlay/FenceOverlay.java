package overlay;

/**
 * A thing drawn on the map (marker, line, polygon) that the camera can fit into view together
 * with others; the map pages pass lists of them to the best-view and zoom calls.
 */
public interface FenceOverlay {
    boolean isVisible();
}
