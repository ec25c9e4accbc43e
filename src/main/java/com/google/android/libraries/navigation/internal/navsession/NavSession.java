package com.google.android.libraries.navigation.internal.navsession;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.routing4.DirectionsStorageItem;
import com.google.android.libraries.navigation.internal.style.LatLng2;
import com.google.android.libraries.navigation.internal.routemodel.NavigationMode;
import com.google.android.libraries.navigation.internal.routesource.RouteSource;

/**
 * Represents a navigation session.
 *
 * <p>This class is immutable.
 */
public final class NavSession {

    public final boolean pendingReroute;

    /** The navigation mode for this session (guided vs free). */
    public final NavigationMode mode;

    /**
     * The current route. This can be null if and only if we are in free-nav mode.
     */
    private final DirectionsStorageItem guidedRoute;
    private final RouteSource freeRoute;

    /** The destination name. */
    public final String destinationName;

    public final boolean audioEnabled;

    /** If the session is re-routing. */
    public final boolean rerouting;

    public final LatLng2 laneGuidance;
    public final int segmentIndex;

    public final boolean trafficEnabled;

    public final boolean muted;

    public final boolean recalculating;

    /**
     * Builder field values are copied here, so later changes to the builder don't affect this
     * session.
     */
    NavSession(NavSessionBuilder builder) {
        mode = builder.mode;
        guidedRoute = builder.guidedRoute;
        segmentIndex = builder.segmentIndex;
        rerouting = builder.rerouting;
        audioEnabled = builder.simulated;
        trafficEnabled = builder.trafficEnabled;
        pendingReroute = false;
        muted = false;
        destinationName = builder.destinationName;
        freeRoute = builder.navState;
        this.laneGuidance = null;
        recalculating = builder.recalculating;

        // The route matching the mode must be present.
        if (mode == NavigationMode.GUIDED_NAV) {
            Checks.checkNotNull(guidedRoute);
        } else if (mode == NavigationMode.FREE_NAV) {
            Checks.checkNotNull(freeRoute);
        } else {
            // Only GUIDED_NAV and FREE_NAV are accepted, so any new mode needs its own branch
            // here.
            throw new IllegalStateException("Unrecognized mode: " + mode);
        }
    }

    /**
     * Fails the non-null check when no guided route was given, as in sessions from forFreeNav.
     */
    public final DirectionsStorageItem getGuidedRoute() {
        return Checks.checkNotNull(guidedRoute);
    }

    /**
     * Fails the non-null check when no free route was given, as in sessions from forGuidedNav.
     */
    public final RouteSource getFreeRoute() {
        return Checks.checkNotNull(freeRoute);
    }
}
