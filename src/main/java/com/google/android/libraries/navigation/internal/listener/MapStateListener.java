/*
 * Callback contract for map state: animation progress along a Route, location changes as LatLng2,
 * and argument-free start, stop and reset notices.
 */
package com.google.android.libraries.navigation.internal.listener;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.routing4.Route;

public interface MapStateListener {
    void onAnimate(Route route, float fraction, double value);

    void onChange(LatLng2 location);

    void onReset();

    void onStart();

    void onStop();
}
