package app.map3;

import java.util.ArrayList;

import app.traffic.model2.PassPointItem;

/**
 * Follows the search lifecycle: start, list updates, clear and stop.
 */
public interface SearchOffRouteCallback {

    void onStart();

    default void onStop() {
    }

    void onListUpdated(ArrayList<PassPointItem> list);

    void onClear();

    /** The off-route search was given up. */
    default void onSearchAborted() {
    }

    /** The off-route search is tried again. */
    default void onSearchRetry() {
    }
}
