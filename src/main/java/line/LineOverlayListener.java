package line;

/**
 * Told when a line component has drawn its line anew.
 */
public interface LineOverlayListener {
    void onLineUpdated(LineOverlay lineOverlay);
}
