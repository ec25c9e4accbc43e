package com.didi.map.sdk.sharetrack.external;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsSender;
import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * The Google navigators' route settings: the server's custom route token (none is set in this
 * program, so the navigators plan their own route) and the driver's route preferences, avoiding
 * tolls and the shortest route, read once from the experiment "global_map_google_nav_route_preference"
 * (params "avoid_tolls" and "shortest_route", each on at 1). A preference that a route applies is
 * tracked as "map_google_nav_route_preference" with its name.
 */
public final class ShareTrackConfig {

    private static final ShareTrackConfig INSTANCE = new ShareTrackConfig();

    private boolean avoidTolls;
    private boolean shortestRoute;

    private ShareTrackConfig() {
        ExperimentResult result = ExperimentManager.getResult("global_map_google_nav_route_preference");
        if (result != null && result.isAllowed()) {
            ConfigParams params = result.getParams();
            if (params != null) {
                avoidTolls = params.getParam("avoid_tolls", 0) == 1;
                shortestRoute = params.getParam("shortest_route", 0) == 1;
            }
        }
    }

    public static ShareTrackConfig getInstance() {
        return INSTANCE;
    }

    /** No route token reaches this program (nothing hands the server's one in). */
    public String getRouteToken() {
        return null;
    }

    public boolean isAvoidTolls() {
        return avoidTolls;
    }

    public boolean isShortestRoute() {
        return shortestRoute;
    }

    public void reportRoutePreference(String preference) {
        Map<String, Object> params = new HashMap<>();
        params.put("preference", preference);
        AnalyticsSender.trackEvent("map_google_nav_route_preference", params);
    }
}
