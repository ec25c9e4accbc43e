package navcallback;

import java.util.ArrayList;

import app.traffic.model2.PassPointItem;

/**
 * Receives a navigator's off-route events: leaving the route, then the new route's points or a
 * failed search.
 */
public interface SearchOffRouteCallback {
    void onOffRoute();

    void onOffRouteSearchFail();

    void onOffRouteResult(ArrayList<PassPointItem> arrayList);
}
