package app.drawable;

/**
 * Start and stop callbacks, called in that order.
 */
public interface Lifecycle2 {
    void onStart();
    void onStop();
}
