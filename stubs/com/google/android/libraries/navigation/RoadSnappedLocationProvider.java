/*
 * Stand-in for the navigation SDK's road-snapped location provider (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. No road data is at hand, so
 * a fix is not snapped: while it has listeners it takes the platform's GPS and network fixes and
 * hands each to them both as the raw update and as the location.
 */
package com.google.android.libraries.navigation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RoadSnappedLocationProvider {

    public interface LocationListener {
        void onLocationChanged(Location location);

        void onRawLocationUpdate(Location location);
    }

    private final Context context;
    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();
    private Location lastLocation;
    private boolean subscribed;

    private final android.location.LocationListener platformListener = this::deliver;

    RoadSnappedLocationProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addLocationListener(LocationListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        subscribe();
    }

    public void removeLocationListener(LocationListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            unsubscribe();
        }
    }

    /** Forgets the last fix, so a new drive starts without the old position. */
    public void resetFreeNav() {
        lastLocation = null;
    }

    /** The last fix handed out, else the platform's last known one; null when there is none. */
    Location getLastLocation() {
        if (lastLocation != null) {
            return lastLocation;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    void deliver(Location location) {
        if (location == null) {
            return;
        }
        lastLocation = location;
        for (LocationListener listener : listeners) {
            listener.onRawLocationUpdate(location);
            listener.onLocationChanged(location);
        }
    }

    private void subscribe() {
        if (subscribed) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                manager.requestLocationUpdates(provider, 1000L, 0f, platformListener, Looper.getMainLooper());
                subscribed = true;
            } catch (SecurityException | IllegalArgumentException ignored) {
                // that provider is off or not permitted
            }
        }
    }

    private void unsubscribe() {
        if (!subscribed) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(platformListener);
        }
        subscribed = false;
    }
}
