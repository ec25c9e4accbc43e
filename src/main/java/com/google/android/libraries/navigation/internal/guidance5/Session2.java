/*
 * Session operations that WaypointSession implements: initialization and two waypoint requests,
 * each with a completion callback, plus checks on whether each request may be sent.
 */
package com.google.android.libraries.navigation.internal.guidance5;

public interface Session2 {
    void setWaypoints(int value, CompletionCallback callback);

    void initialize(CompletionCallback callback);

    boolean canSetWaypoints();

    void setWaypointsWithRouteToken(int eventType, CompletionCallback callback);

    boolean canSetWaypointsWithRouteToken();
}
