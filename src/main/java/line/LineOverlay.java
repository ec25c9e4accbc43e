package line;

import java.util.List;

import overlay.FenceOverlay;

/**
 * A line that a line component draws on the map.
 */
public interface LineOverlay {
    void setListener(LineListener listener);

    /** Told each time the line is drawn anew. */
    void setOverlayListener(LineOverlayListener listener);

    void start();

    void setLineVisible(boolean visible);

    void destroy();

    /** The map elements the line is drawn with. */
    List<FenceOverlay> getLines();
}
