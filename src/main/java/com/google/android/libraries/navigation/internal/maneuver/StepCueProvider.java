/*
 * Builds the guidance panel for the current step of a trip's first path. createPanel finds the
 * step whose position equals the path's id and, when it is shown and has junctions, sets the
 * panel's legs. Behind a feature flag the legs come from live route guidance instead:
 * getRouteGuidance takes the current value of a stream keyed by route id, and findJunctions picks
 * the first guidance step not behind the vehicle's distance along the route. Any mismatch or
 * missing data gives no legs, and the panel keeps only its version.
 */
package com.google.android.libraries.navigation.internal.maneuver;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.instruction.PanelFactory;
import com.google.android.libraries.navigation.internal.instruction.StepListFactory;
import com.google.android.libraries.navigation.internal.tc.LaneSet;
import com.google.android.libraries.navigation.internal.event.NavigationEvent;
import com.google.android.libraries.navigation.internal.cj.FeatureFlags;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.model.GuidancePanel;
import com.google.android.libraries.navigation.internal.model.GuidancePanelBuilder;
import com.google.android.libraries.navigation.internal.sv.JunctionList;
import com.google.android.libraries.navigation.internal.sv.RoutePath;
import com.google.android.libraries.navigation.internal.sv.Trip;
import com.google.android.libraries.navigation.internal.sv.TripConfig;
import com.google.android.libraries.navigation.internal.telemetry.Measurement;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.enumcheck.RouteGuidance;
import com.google.android.libraries.navigation.internal.state.RouteState;
import com.google.android.libraries.navigation.internal.tb.StreamSupplier;

/** Utility that implements the guidance panel factory by observing the current position. */
public final class StepCueProvider implements PanelFactory {

    private final FeatureFlags featureFlags;
    private final StreamSupplier streamSupplier;
    /**
     * Converts a guidance step into its junction list for findJunctions.
     */
    private final StepListFactory stepListFactory = new LaneConverter();

    public StepCueProvider(
            StreamSupplier streamSupplier, FeatureFlags featureFlags) {
        this.streamSupplier = streamSupplier;
        this.featureFlags = featureFlags;
    }

    /** Creates a guidance panel for the current step of the first path of the given trip. */
    @Override
    public final GuidancePanel createPanel(Trip location, NavigationEvent event) {
        // A trip without paths yields the shared empty panel instead of one carrying a version.
        if (location.getPaths().isEmpty()) {
            return GuidancePanel.EMPTY;
        }
        GuidancePanelBuilder routeBuilder = GuidancePanel.builder().setVersion(location.getVersion());
        RoutePath routePath = (RoutePath) location.getPaths().get(0);
        // The path's id is used as the position of the displayed step in its step list.
        TripConfig tripConfig = (TripConfig) routePath.getSteps().get(routePath.getId());

        Optional<JunctionList> navSteps;
        if (tripConfig.isShown()) {
            if (tripConfig.getJunctions().isPresent()) {
                // With the flag on, the stored junctions are only a gate; the legs shown come from
                // the live guidance data.
                if (featureFlags.isEnabled()) {
                    // Takes the steps from the route guidance data that are not yet passed.
                    navSteps = findJunctions(event);
                } else {
                    navSteps = tripConfig.getJunctions();
                }
                if (navSteps.isPresent()) {
                    routeBuilder.setLegs(navSteps.get());
                }
            }
        }
        return routeBuilder.build();
    }

    /**
     * Returns the steps of the first guidance step that is not behind the current position, or
     * absent if the guidance data does not match the current route.
     */
    private Optional<JunctionList> findJunctions(
            NavigationEvent event) {
        // Fetched before the checks below; when the stream has nothing for this route, the default
        // instance is used.
        RouteGuidance routeGuidance =
                getRouteGuidance(event);

        // Each early return below reuses the Absent singleton through a raw cast to fit the
        // generic return type.
        LocationUpdate2 locationUpdate = event.locationUpdate;

        if (locationUpdate == null) {
            return (Optional<JunctionList>) (Optional) Absent.INSTANCE;
        }
        if (!locationUpdate.isOnRoute()) {
            return (Optional<JunctionList>) (Optional) Absent.INSTANCE;
        }
        RouteState routeState = event.tripStateSource.getCurrent();

        // The guidance data belongs to another route.
        Route route = routeState.route;
        // The guidance's timestampMs must equal the current route's id, otherwise its steps
        // describe another route.
        if (route.id != routeGuidance.timestampMs) {
            return (Optional<JunctionList>) (Optional) Absent.INSTANCE;
        }

        Measurement position = locationUpdate.getRouteProgress().positions.get(route.id);
        if (position == null) {
            return (Optional<JunctionList>) (Optional) Absent.INSTANCE;
        }

        // The reference distance, e.g. 1235 from a distance entry of 1200 plus 35, capped at the
        // current step's distance.
        double cueDistance = computeCueDistance(route, routeState, position);

        for (RouteGuidance.GuidanceStep step : routeGuidance.steps) {
            Measurement measurement = step.position;
            if (measurement == null) {
                measurement = Measurement.DEFAULT_INSTANCE;
            }
            // Steps are scanned in list order; with a cue distance of 1100, a step at 1050 is
            // skipped and the first at 1150 or more is used.
            double cep = (route.distances[measurement.quality] + measurement.speed);
            if (cep < cueDistance) {
                continue;
            }
            return stepListFactory.buildSteps(step);
        }
        // Every step lies behind the position, or there are no steps.
        return (Optional<JunctionList>) (Optional) Absent.INSTANCE;
    }

    /**
     * Returns the distance along the route of the given position, capped at the distance of the
     * current step.
     */
    private static double computeCueDistance(Route path, RouteState state, Measurement position) {
        // The route's distances entry picked by position.quality, plus position.speed.
        double cueDistance =
                path.distances[position.quality] + position.speed;

        Origin step = state.currentStep;
        if (step != null) {
            // Capping at the current step's distance keeps that step eligible even after the
            // position passes it.
            cueDistance = Math.min(path.distances[step.distanceIndex], cueDistance);
        }
        return cueDistance;
    }

    /** Retrieves the route guidance for the current route from the input stream. */
    private RouteGuidance getRouteGuidance(
            NavigationEvent event) {
        // The stream's current value is read on each call, so changes show on the next panel.
        LaneSet guidanceData = (LaneSet) streamSupplier.provideStreams().getCurrentValue();

        if (guidanceData == null) {
            return RouteGuidance.defaultInstance;
        }

        RouteGuidance value = guidanceData.items.get(event.tripStateSource.getCurrent().route.id);
        if (value == null) {
            return RouteGuidance.defaultInstance;
        }

        return value;
    }
}
