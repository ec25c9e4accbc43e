package com.google.android.libraries.navigation.internal.navsession;

import com.google.android.libraries.navigation.internal.routing4.DirectionsStorageItem;
import com.google.android.libraries.navigation.internal.routemodel.NavigationMode;
import com.google.android.libraries.navigation.internal.routesource.RouteSource;

/**
 * Mutable holder of session settings; set public fields after a factory call and before build().
 */
public final class NavSessionBuilder {
    public int segmentIndex;
    public NavigationMode mode;
    public String destinationName;
    public RouteSource navState;
    public DirectionsStorageItem guidedRoute;
    public boolean trafficEnabled;
    public boolean rerouting;
    public boolean simulated;
    public boolean recalculating;

    /**
     * Private so callers start from forFreeNav or forGuidedNav, which set the route matching the
     * mode. destinationName defaults to empty rather than null.
     */
    private NavSessionBuilder() {
        destinationName = "";
        mode = NavigationMode.GUIDED_NAV;
    }

    /**
     * Creates a builder for a free-nav session.
     *
     * @param navSource The state to be used in this session.
     */
    public static NavSessionBuilder forFreeNav(RouteSource navSource) {
        NavSessionBuilder builder = new NavSessionBuilder();
        builder.mode = NavigationMode.FREE_NAV;
        builder.navState = navSource;
        return builder;
    }

    /**
     * Creates a builder for a guided-nav session.
     *
     * @param route The route to be used in this session.
     */
    public static NavSessionBuilder forGuidedNav(DirectionsStorageItem route) {
        NavSessionBuilder builder = new NavSessionBuilder();
        builder.mode = NavigationMode.GUIDED_NAV;
        builder.guidedRoute = route;
        return builder;
    }

    /**
     * Each call makes a new NavSession, and fails if the route for the chosen mode is null.
     */
    public final NavSession build() {
        return new NavSession(this);
    }
}
