/*
 * Stand-in for the location SDK's client (the location engine over the device's receivers is not
 * served). It asks the platform's LocationManager for fixes on the GPS and network providers,
 * turns each into a DIDILocation, keeps the last ones and hands them to its listeners.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static final int HISTORY_SIZE = 50;
    private static volatile LocationClient instance;

    private volatile Context context;
    private final CopyOnWriteArrayList<LocationListener> listeners = new CopyOnWriteArrayList<>();
    private final LinkedList<DIDILocation> history = new LinkedList<>();
    private DIDILocationUpdateOption updateOption = new DIDILocationUpdateOption();
    private volatile DIDILocation lastLocation;
    private volatile boolean started;
    private LocationManager registered;
    private String coordinateType = "wgs84";
    private int locateMode;
    private boolean highAccuracy;
    private boolean debug;
    private String phone;
    private String channelId;
    private String appSource;

    private final android.location.LocationListener platformListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(DIDILocation.fromAndroid(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            for (LocationListener l : listeners) {
                l.onStatusUpdate(provider, status, "");
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        LocationManager2.attach(this);
    }

    public static LocationClient getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationClient.class) {
                if (instance == null) {
                    instance = new LocationClient(context);
                }
            }
        } else if (context != null && context.getApplicationContext() != null) {
            // One client per process; it asks the platform through the application it was last
            // handed (the same one in the app, a fresh one in each test).
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public static boolean isStarted() {
        return instance != null && instance.started;
    }

    /** Tunnel link data comes from the engine's inertial module, which this stand-in lacks. */
    public static boolean isTunnelLinkEnabled() {
        return false;
    }

    public static boolean isTunnelInfoEnabled() {
        return false;
    }

    public void setTunnelLinkInfo(int value, Object data, Object extra) {
    }

    private volatile List<RoutePoint> routePoints = new ArrayList<>();
    private volatile List<app.inertial.RouteSection> tunnelSections = new ArrayList<>();
    private volatile app.inertial.DatumPoint datumPoint;

    /**
     * Navigation hands over its route (shape points and tunnel sections) for the engine's dead
     * reckoning in tunnels; this stand-in has none, so it only keeps them.
     */
    public void updateRouteInfo(int type, List<RoutePoint> points, List<app.inertial.RouteSection> sections) {
        routePoints = points == null ? new ArrayList<>() : new ArrayList<>(points);
        tunnelSections = sections == null ? new ArrayList<>() : new ArrayList<>(sections);
    }

    /** Navigation's matched point on the route; kept as the latest one. */
    public void pushDatumPoint(app.inertial.DatumPoint point) {
        datumPoint = point;
    }

    @SuppressLint("MissingPermission")
    public synchronized void requestLocationUpdates(LocationListener listener, DIDILocationUpdateOption option) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (option != null) {
            updateOption = option;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Asked once per platform service: a client handed a new application asks that one's.
        if (started && lm == registered) {
            return;
        }
        if (lm == null) {
            error(LocationError.ERROR_NO_PROVIDER, "no location service");
            return;
        }
        long interval = updateOption.getInterval().getValue();
        boolean any = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (lm.getAllProviders().contains(provider)) {
                    lm.requestLocationUpdates(provider, interval, 0f, platformListener, Looper.getMainLooper());
                    any = true;
                }
            } catch (SecurityException e) {
                error(LocationError.ERROR_NO_PERMISSION, e.getMessage());
                return;
            }
        }
        started = any;
        registered = any ? lm : null;
        if (!any) {
            error(LocationError.ERROR_NO_PROVIDER, "no provider");
        }
    }

    public synchronized void removeLocationUpdates(LocationListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && started) {
            registered.removeUpdates(platformListener);
            registered = null;
            started = false;
        }
    }

    @SuppressLint("MissingPermission")
    public DIDILocation getLastKnownLocation() {
        if (lastLocation != null) {
            return lastLocation;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) {
                    return DIDILocation.fromAndroid(l);
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    /** The last fixes, oldest first, at most count of them. */
    List<DIDILocation> getRecentLocations(int count) {
        synchronized (history) {
            int from = Math.max(0, history.size() - Math.max(0, count));
            return new ArrayList<>(history.subList(from, history.size()));
        }
    }

    private void onFix(DIDILocation location) {
        lastLocation = location;
        synchronized (history) {
            history.add(location);
            while (history.size() > HISTORY_SIZE) {
                history.removeFirst();
            }
        }
        for (LocationListener l : listeners) {
            l.onLocationChanged(location);
        }
    }

    private void error(int no, String msg) {
        LocationError e = new LocationError(no, msg);
        for (LocationListener l : listeners) {
            l.onLocationError(no, e);
        }
    }

    public DIDILocationUpdateOption getUpdateOption() {
        return updateOption;
    }

    public void setCoordinateType(String coordinateType) { this.coordinateType = coordinateType; }
    public void setCoordinateType(int coordinateType) { this.coordinateType = coordinateType == 0 ? "wgs84" : "gcj02"; }
    public String getCoordinateType() { return coordinateType; }
    public void setLocateMode(int locateMode) { this.locateMode = locateMode; }
    public void setHighAccuracy(boolean highAccuracy) { this.highAccuracy = highAccuracy; }
    public void setDebug(boolean debug) { this.debug = debug; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public void setAppSource(String appSource) { this.appSource = appSource; }
}
