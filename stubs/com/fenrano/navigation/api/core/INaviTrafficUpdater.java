/*
 * Stand-in for the navigation engine's traffic updater (the engine is not rebuilt): a request for
 * the traffic along the routes, the callback that hears it and the response that it hands to the
 * navigation view.
 */
package com.fenrano.navigation.api.core;

import com.didi.common.map.model.LatLng;

import com.fenrano.navigation.engine.event.NaviEvent;

import java.util.List;

public interface INaviTrafficUpdater {

    interface ITrafficResponse {
        /** The traffic events on the route (congestion, closures), as the engine's events. */
        List<NaviEvent> getNaviEvents();

        /** Seconds left to each pass point and the end. */
        List<Integer> getEtas();

        /** The traffic level of each section of the current route. */
        List<Integer> getTrafficIndex();

        /** The points where the sections start. */
        List<LatLng> getTrafficInsertPoint();
    }

    interface Callback {
        void onBegin();

        /** The traffic along the routes, or null when none could be had. */
        void onFinish(ITrafficResponse response);
    }

    /** Asks and reports to the callback on the main thread. */
    void enqueue(Callback callback);

    /** Drops the request: its callback hears nothing more. */
    void cancel();
}
