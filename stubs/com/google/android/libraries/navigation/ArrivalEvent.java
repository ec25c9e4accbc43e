/*
 * Stand-in for the navigation SDK's public class of this name (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. Told when the driver reaches a stop.
 */
package com.google.android.libraries.navigation;

public class ArrivalEvent {
    private final Waypoint waypoint;

    public ArrivalEvent(Waypoint waypoint) {
        this.waypoint = waypoint;
    }

    public Waypoint getWaypoint() {
        return waypoint;
    }
}
