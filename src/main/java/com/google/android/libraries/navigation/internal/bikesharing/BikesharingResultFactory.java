/*
 * Turns route legs into a dockless bikesharing result when the route's overall travel mode is
 * BIKESHARING. buildResult reads an origin from the route summary and walks every step of every
 * route. For each BICYCLE step it passes an origin, the step's transit icon and the waypoint of
 * the step before it through the RouteConverter. A single converted step is returned as is.
 * Otherwise the summary origin alone is converted, and null is returned when there is no summary
 * origin either.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.guidance2.CueSummary;
import com.google.android.libraries.navigation.internal.guidance2.DirectionsRequest;
import com.google.android.libraries.navigation.internal.guidance2.RouteOrigin;
import com.google.android.libraries.navigation.internal.routing4.RouteData;
import com.google.android.libraries.navigation.internal.routing4.RouteLegs;
import com.google.android.libraries.navigation.internal.routing4.RouteStep;
import com.google.android.libraries.navigation.internal.routing4.RouteUtils;
import com.google.android.libraries.navigation.internal.styling2.TransitSteps;

import java.util.ArrayList;

public final class BikesharingResultFactory {
    /**
     * Used by every buildResult call to turn an origin, icon and waypoint into a
     * DocklessBikesharingResult.
     */
    private final RouteConverter assembler;

    public BikesharingResultFactory(RouteConverter routeConverter, BikesharingOptions bikesharingOptions) {
        this.assembler = routeConverter;
    }

    public final DocklessBikesharingResult buildResult(RouteLegs routeLegs) {
        DirectionsRequest directionsRequestOrigin;
        // A missing routeOrigin reads as the default instance. An unrecognized mode number gives
        // null, which is treated as DRIVE and so leads to the null return below.
        TravelMode2 travelMode2ForNumber = TravelMode2.forNumber((routeLegs.proto.routeOrigin == null ? RouteOrigin.DEFAULT_INSTANCE : routeLegs.proto.routeOrigin).travelMode);
        if (travelMode2ForNumber == null) {
            travelMode2ForNumber = TravelMode2.DRIVE;
        }
        if (travelMode2ForNumber == TravelMode2.BIKESHARING) {
            // A vehicle given in the route summary takes precedence over the vehicles of single bicycle steps.
            CueSummary cueSummary = (routeLegs.proto.routeOrigin == null ? RouteOrigin.DEFAULT_INSTANCE : routeLegs.proto.routeOrigin).cueSummary;
            if (cueSummary == null) {
                cueSummary = CueSummary.DEFAULT_INSTANCE;
            }
            // When the summary carries a present origin, that same origin is used for every
            // bicycle step. Otherwise directionsRequestOrigin stays null and each step's own
            // origin is tried.
            if (RouteUtils.isPresent(cueSummary.origin == null ? DirectionsRequest.DEFAULT_INSTANCE : cueSummary.origin)) {
                CueSummary cueSummary2 = (routeLegs.proto.routeOrigin == null ? RouteOrigin.DEFAULT_INSTANCE : routeLegs.proto.routeOrigin).cueSummary;
                if (cueSummary2 == null) {
                    cueSummary2 = CueSummary.DEFAULT_INSTANCE;
                }
                directionsRequestOrigin = cueSummary2.origin;
                if (directionsRequestOrigin == null) {
                    directionsRequestOrigin = DirectionsRequest.DEFAULT_INSTANCE;
                }
            } else {
                directionsRequestOrigin = null;
            }
            ArrayList arrayList = new ArrayList();
            for (RouteData routeData : routeLegs.routeDatas) {
                // Reset for each route, so a waypoint never carries over from the last step of the
                // previous route.
                WalkWaypoint waypointFromRequest = null;
                for (RouteStep routeStep : routeData.getStepGroups()) {
                    TravelMode2 travelMode2ForNumber2 = TravelMode2.forNumber((routeStep.proto.origin == null ? RouteOrigin.DEFAULT_INSTANCE : routeStep.proto.origin).travelMode);
                    if (travelMode2ForNumber2 == null) {
                        travelMode2ForNumber2 = TravelMode2.DRIVE;
                    }
                    if (travelMode2ForNumber2 == TravelMode2.BICYCLE) {
                        // Example: with no summary origin and a step whose origin is not present,
                        // this gives null and the step is skipped.
                        DirectionsRequest directionsRequest3 = (directionsRequestOrigin == null && RouteUtils.isPresent(routeStep.getOrigin())) ? routeStep.getOrigin() : directionsRequestOrigin;
                        if (directionsRequest3 != null) {
                            arrayList.add(this.assembler.convert(directionsRequest3, TransitSteps.getTransitIcon((routeStep.proto.origin == null ? RouteOrigin.DEFAULT_INSTANCE : routeStep.proto.origin).transitIcon), waypointFromRequest));
                        }
                    }
                    // The step before a bicycle step is the walk to the vehicle.
                    waypointFromRequest = WalkWaypoint.fromRequest(routeStep);
                }
            }
            // Example: if exactly one bicycle step converts, its result keeps that step's icon and
            // waypoint. If zero or two steps convert, control falls through to the summary-only
            // conversion.
            if (arrayList.size() == 1) {
                return (DocklessBikesharingResult) arrayList.get(0);
            }
            if (directionsRequestOrigin != null) {
                // Icon and waypoint are null because no single step was chosen.
                return this.assembler.convert(directionsRequestOrigin, null, null);
            }
        }
        // Reached for any mode other than BIKESHARING, or when no single step converted and the
        // summary has no origin.
        return null;
    }
}
