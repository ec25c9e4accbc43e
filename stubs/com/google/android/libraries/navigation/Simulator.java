/*
 * Stand-in for the navigation SDK's location simulator (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. A simulated drive moves the
 * navigator's position along the route's straight legs once a second, at the navigator's assumed
 * speed times the options' multiplier, until the last stop or until the user location is unset.
 */
package com.google.android.libraries.navigation;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Simulator {

    private static final double METERS_PER_SECOND = 30000.0 / 3600.0;

    private final Navigator navigator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LatLng userLocation;
    private double metersPerTick;
    private final Runnable tick = this::step;

    Simulator(Navigator navigator) {
        this.navigator = navigator;
    }

    public void simulateLocationsAlongExistingRoute(SimulationOptions options) {
        if (navigator.getPosition() == null || navigator.getStops().isEmpty()) {
            return;
        }
        float multiplier = options == null ? 1f : options.getSpeedMultiplier();
        metersPerTick = METERS_PER_SECOND * multiplier;
        userLocation = navigator.getPosition();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000L);
    }

    public void unsetUserLocation() {
        stop();
        userLocation = null;
    }

    boolean hasUserLocation() {
        return userLocation != null;
    }

    LatLng getUserLocation() {
        return userLocation;
    }

    void stop() {
        handler.removeCallbacks(tick);
    }

    private void step() {
        List<Waypoint> stops = new ArrayList<>(navigator.getStops());
        if (userLocation == null || stops.isEmpty()) {
            return;
        }
        LatLng target = stops.get(0).getPosition();
        double left = Navigator.distance(userLocation, target);
        if (left <= metersPerTick) {
            userLocation = target;
        } else {
            double f = metersPerTick / left;
            userLocation = new LatLng(userLocation.latitude + (target.latitude - userLocation.latitude) * f,
                    userLocation.longitude + (target.longitude - userLocation.longitude) * f);
        }
        navigator.moveTo(userLocation);
        if (!navigator.getStops().isEmpty()) {
            handler.postDelayed(tick, 1000L);
        }
    }
}
