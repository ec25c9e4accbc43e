package com.google.android.libraries.navigation.internal.routing11;

/**
 * Drives the state of a route.
 */
public interface RouteController {

    /**
     * Enters the routing mode.
     */
    void begin();

    /**
     * Exits the routing mode.
     */
    void end();

    /**
     * Cancels the current route.
     */
    void cancel();
}
