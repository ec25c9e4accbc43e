/*
 * Receives route search results as pass point items plus the next road name. Start and cancel
 * notices are optional.
 */
package app.map3;

import java.util.ArrayList;

import app.traffic.model2.PassPointItem;

public interface RouteListener {

    void onResult(ArrayList<PassPointItem> res, String nextRoadName);

    /** A search has started. */
    default void onSearchStart() {
    }

    default void onCancel() {
    }
}
