package app.orientation;

/**
 * Told when a home component's view switches between its shown (portrait) and hidden
 * (landscape) layout.
 */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
