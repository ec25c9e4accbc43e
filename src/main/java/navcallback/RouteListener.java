package navcallback;

import java.util.ArrayList;

import app.traffic.model2.PassPointItem;

/**
 * Receives a navigator's route searches: their start, then the route's points with the search
 * method.
 */
public interface RouteListener {
    void onSearchStart();

    void onSearchResult(ArrayList<PassPointItem> arrayList, String method);
}
