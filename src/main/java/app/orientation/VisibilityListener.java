package app.orientation;

/**
 * Told when a home component's view switches between its shown (portrait) and hidden
 * (landscape) layout; the message cards and the message hall also take the large-text setting
 * and whether they answer taps. A view answers the calls it needs.
 */
public interface VisibilityListener {
    default void onVisibilityChanged(boolean visible) {
    }

    default void setLargeText(boolean large) {
    }

    default void setInteractive(boolean interactive) {
    }
}
