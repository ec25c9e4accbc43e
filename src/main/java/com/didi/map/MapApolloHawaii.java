package com.didi.map;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

/**
 * The navigation map's remote switches, read from the experiment results.
 */
public final class MapApolloHawaii {

    private MapApolloHawaii() {
    }

    /** Whether the route line may show its traffic bubbles. */
    public static boolean canShowRouteBubbles() {
        ExperimentResult result = ExperimentManager.getExperiment("global_map_driver_route_bubbles");
        return result != null && result.isAllowed();
    }
}
