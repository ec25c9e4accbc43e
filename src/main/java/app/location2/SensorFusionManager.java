/*
 * Owns one tracker and one navigator for inertial location, links them at construction, and routes
 * incoming route points, map data, real locations and a result callback to whichever of the two
 * takes each. Every method reads a volatile field into a local before its null check, so after
 * release() clears the fields the calls do nothing and getLastLocation returns null; nothing here
 * recreates them.
 */
package app.location2;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.MapCell;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.InertialCallback;

import app.inertial.DatumPoint;
import app.inertial.RouteSection;
import inertial.nav.InertialNavigatorImpl;
import tunnel.TunnelInertialTracker;

import java.util.List;

public class SensorFusionManager {
    public static final String logTag = "b";

    private volatile TunnelInertialTracker inertialProvider;
    private volatile InertialNavigatorImpl locationProvider;

    private static class SingletonHolder {
        /**
         * Created on the first getInstance through initialisation of the holder class, which the
         * JVM runs once even under concurrent calls.
         */
        private static final SensorFusionManager instance = new SensorFusionManager();
    }

    private SensorFusionManager() {
        inertialProvider = new TunnelInertialTracker();
        locationProvider = new InertialNavigatorImpl();
        // The two providers are linked to each other in both directions.
        inertialProvider.setStateListener(locationProvider);
        locationProvider.setTunnelSource(inertialProvider);
    }

    public static SensorFusionManager getInstance() {
        return SensorFusionManager.SingletonHolder.instance;
    }

    /**
     * Synchronized so two release calls cannot both pass a null check; the tracker's listener is
     * cleared before the navigator is reset, and no method restores either field afterwards.
     */
    public synchronized void release() {
        if (this.inertialProvider != null) {
            this.inertialProvider.clearStateListener();
            this.inertialProvider = null;
        }

        if (this.locationProvider != null) {
            this.locationProvider.reset();
            this.locationProvider = null;
        }
    }

    public DIDILocation getLastLocation() {
        // The local copy keeps a concurrent release() from nulling the field between the check and
        // the call.
        InertialNavigatorImpl provider = locationProvider;
        return provider != null ? provider.getLastInertialLocation() : null;
    }

    public void start() {
        InertialNavigatorImpl provider = locationProvider;
        if (provider != null) {
            provider.release();
        }

    }

    public void feedSensorData(InertialCallback dataListener) {
        InertialNavigatorImpl provider = locationProvider;
        if (provider != null) {
            provider.setCallback(dataListener);
        }

    }

    public void feedRouteState(DatumPoint datumPoint) {
        TunnelInertialTracker tracker = inertialProvider;
        if (tracker != null) {
            tracker.updateRouteLocation(datumPoint);
        }

    }

    public void feedLocation(DIDILocation location) {
        InertialNavigatorImpl provider = locationProvider;
        if (provider != null) {
            provider.updateRealLocation(location);
        }

    }

    public void feedMapData(List<MapCell> mapCells, List<RouteSection> routeSections) {
        TunnelInertialTracker tracker = inertialProvider;
        if (tracker != null) {
            tracker.updateRouteInfo(mapCells, routeSections);
        }

    }
}
