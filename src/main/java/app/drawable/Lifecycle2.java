package app.drawable;

/**
 * Shown and dismissed callbacks of the capture requirements card, called in that order.
 */
public interface Lifecycle2 {
    void onRequestsShown();
    void onRequestsDismissed();
}
