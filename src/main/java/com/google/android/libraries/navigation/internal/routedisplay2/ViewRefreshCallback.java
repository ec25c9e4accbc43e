/*
 * Completion callback for the presenter's readyFuture. It ignores the result and asks the
 * MapViewController to insert the map view into the container given at attach time.
 */
package com.google.android.libraries.navigation.internal.routedisplay2;

import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.concurrent.ResultCallback2;

public final class ViewRefreshCallback implements ResultCallback2 {

    private MapViewController mapController;
    private ViewGroup container;

    @Override
    public final void accept(Object result) {
        mapController.attachMapView(container);
    }

    public ViewRefreshCallback(MapViewController mapController, ViewGroup container) {
        this.mapController = mapController;
        this.container = container;
    }
}
