package app.screen;

/**
 * Listener of the screen engine's state: the two flags that the screen module reports on each
 * change (for the fold/landscape state: whether it is on and whether it is active).
 */
public interface EngineCallback {

    void onChanged(boolean first, boolean second);
}
