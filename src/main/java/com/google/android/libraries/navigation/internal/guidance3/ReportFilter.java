/*
 * After each route update, collects the audio outputs on the route's lane details that pass the
 * given predicate and whose threshold lies beyond the guider's current distance. onRouteUpdate
 * clears the list, records the route, reads the distance once, then tests each output in order.
 * The severity map and default limit are stored alongside the matches.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.base.Predicate;
import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails;
import com.google.android.libraries.navigation.internal.guidance2.PromptExtras;
import com.google.android.libraries.navigation.internal.locationupdate.RouteGuiderWrapper;
import com.google.android.libraries.navigation.internal.routeupdates.RouteUpdateHandler;
import com.google.android.libraries.navigation.internal.routing4.Route;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReportFilter implements RouteUpdateHandler {
    ReportFilter(Predicate<AudioOutput> filter, CategoryMap<PromptExtras, Integer> severityMap, Integer defaultLimit) {
        this.filter = filter;
        this.levelByType = severityMap;
        this.limit = defaultLimit;
        this.matches = new ArrayList<>();
    }

    @Override
    public final void onRouteUpdate(RouteGuiderWrapper data) {
        // Clearing first means a route without lane details leaves the list empty instead of
        // holding the previous route's matches.
        this.matches.clear();
        this.currentSession = data.route;
        LaneDetails laneDetails = this.currentSession.laneDetails;
        if (laneDetails != null) {
            // Read once, so every output is compared against the same distance.
            double distanceToDraw = data.guider.getDistance();
            Iterator it = laneDetails.outputs.iterator();
            while (it.hasNext()) {
                AudioOutput output = (AudioOutput) it.next();
                // Only specCase 22 casts spec to a GuidanceSpec; any other case uses the default
                // spec, and a null threshold falls back to the default threshold.
                AudioOutput.GuidanceSpec.Threshold threshold = (output.specCase == 22
                        ? (AudioOutput.GuidanceSpec) output.spec
                        : AudioOutput.GuidanceSpec.DEFAULT_INSTANCE).threshold;
                if (threshold == null) {
                    threshold = AudioOutput.GuidanceSpec.Threshold.DEFAULT_INSTANCE;
                }
                // Keep outputs still ahead of the current distance that pass the filter.
                if (threshold.value > distanceToDraw && this.filter.test(output)) {
                    // Example: with the guider at 500, an output with threshold 800 that passes
                    // the filter is kept, while ones at 300 or exactly 500 are not.
                    this.matches.add(output);
                }
            }
        }
    }

    private Route currentSession;
    private final Predicate<AudioOutput> filter;
    private final CategoryMap<PromptExtras, Integer> levelByType;
    private final Integer limit;
    /**
     * Rebuilt from scratch on every route update.
     */
    private final List<AudioOutput> matches;
}
