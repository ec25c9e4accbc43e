/*
 * Checker handed to each incident card by MapControlsController.createIncidentCard. It captures
 * the incident's timestamp and stays enabled only while the controller's current route carries
 * that same timestamp.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.incident.IncidentCardPresenter;
import com.google.android.libraries.navigation.internal.traffic.TrafficIncidentMetadata;

final class RouteIdMatcher implements IncidentCardPresenter.Checker {
    private final long routeId;
    private final MapControlsController controller;

    @Override
    public final boolean isEnabled() {
        // Reads the field live. After clearIncident sets the route to null, or a newer incident
        // replaces it (say timestamp 7 replaced by 9), a card made for 7 reports false.
        TrafficIncidentMetadata route = this.controller.route;
        return route != null && route.getTimestamp() == this.routeId;
    }

    RouteIdMatcher(MapControlsController controller, long routeId) {
        this.controller = controller;
        this.routeId = routeId;
    }
}
