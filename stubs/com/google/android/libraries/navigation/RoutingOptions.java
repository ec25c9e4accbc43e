/*
 * Stand-in for the navigation SDK's public class of this name (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. The route preferences a route request carries.
 */
package com.google.android.libraries.navigation;

public class RoutingOptions {
    private boolean avoidHighways;
    private boolean avoidTolls;
    private int routingStrategy;

    public RoutingOptions avoidHighways(boolean avoid) {
        avoidHighways = avoid;
        return this;
    }

    public RoutingOptions avoidTolls(boolean avoid) {
        avoidTolls = avoid;
        return this;
    }

    public RoutingOptions routingStrategy(int strategy) {
        routingStrategy = strategy;
        return this;
    }
}
