/*
 * Stand-in for the navigation engine's traffic updater (the engine is not rebuilt): the callback
 * of a traffic request and the response that it hands to the navigation view.
 */
package com.fenrano.navigation.api.core;

public interface INaviTrafficUpdater {

    interface ITrafficResponse {
    }

    interface Callback {
    }
}
