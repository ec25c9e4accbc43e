/*
 * Location service registered for lookup that wraps the LocationManager2 singleton. start and stop
 * drive the manager, install or clear this service's fan-out listener as the manager's single
 * external listener, and then notify an optional status listener. The fan-out listener copies the
 * listener set under a private lock and passes every fix, error and status update to each
 * registered listener. Coordinate and state queries go to the manager, except GPS state, which
 * comes from Android's LocationManager.
 */
package j00;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.LocationError;
import com.didichuxing.bigdata.dp.locsdk.LocationListener;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.CoordinateType;

import app.driver.proxy.LocationApi;

import trace.TraceLogger;

import registry.AutoRegistered;

import java.util.HashSet;
import java.util.Iterator;

@AutoRegistered
public class LocationServiceImpl implements LocationApi {
    /**
     * Single status listener. addStatusListener replaces any previous one, and null turns
     * notifications off.
     */
    private LocationApi.StatusListener callback;
    /**
     * Guards only the listener set. start, stop and setIntervalMode lock the instance instead, so
     * the two locks are independent.
     */
    private final Object lock = new Object();
    /**
     * Set by start and cleared by stop, and reported by isLocated. isLocating asks the manager
     * instead.
     */
    private volatile boolean started = false;
    /**
     * A HashSet, so adding the same listener twice keeps one entry and a single remove takes it
     * out.
     */
    private final HashSet<LocationListener> listeners = new HashSet<>();
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(DIDILocation location) {
            Object object = LocationServiceImpl.this.lock;
            // Listeners are called while the lock is held, so a slow listener delays add and
            // remove calls from other threads.
            synchronized (object) {
                // Iterating a copy lets the set change during the loop. Because the lock is
                // reentrant, a listener that adds or removes listeners from its own callback does
                // not trigger a ConcurrentModificationException.
                Iterator iterator = new HashSet<>(LocationServiceImpl.this.listeners).iterator();
                while (iterator.hasNext()) {
                    LocationListener listener = (LocationListener)iterator.next();
                    // A null entry, which addLocationListener(null) can store, is removed from the
                    // real set and skipped.
                    if (listener == null) {
                        LocationServiceImpl.this.listeners.remove(null);
                        continue;
                    }
                    listener.onLocationChanged(location);
                }
                return;
            }
        }

        @Override
        public void onLocationError(int errorCode, LocationError locationError) {
            Object object = LocationServiceImpl.this.lock;
            synchronized (object) {
                // Same copy-and-drop-null pattern as location updates, applied to errors.
                Iterator iterator = new HashSet<>(LocationServiceImpl.this.listeners).iterator();
                while (iterator.hasNext()) {
                    LocationListener listener = (LocationListener)iterator.next();
                    if (listener == null) {
                        LocationServiceImpl.this.listeners.remove(null);
                        continue;
                    }
                    listener.onLocationError(errorCode, locationError);
                }
                return;
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String description) {
            Object object = LocationServiceImpl.this.lock;
            synchronized (object) {
                // Same copy-and-drop-null pattern, applied to status updates.
                Iterator iterator = new HashSet<>(LocationServiceImpl.this.listeners).iterator();
                while (iterator.hasNext()) {
                    LocationListener listener = (LocationListener)iterator.next();
                    if (listener == null) {
                        LocationServiceImpl.this.listeners.remove(null);
                        continue;
                    }
                    listener.onStatusUpdate(name, status, description);
                }
                return;
            }
        }
    };

    @Override
    public final void removeLocationListener(LocationListener locationListener) {
        Object object = this.lock;
        synchronized (object) {
            this.listeners.remove(locationListener);
        }
    }

    @Override
    public synchronized void start() {
        TraceLogger.methodEnter("com.didichuxing.driver.sdk.location.LocationServiceImpl", "startLocate");
        // Locating starts before the fan-out listener is installed, so a fix delivered in between
        // reaches only the manager's own state.
        LocationManager2.getInstance().startLocating();
        LocationManager2.getInstance().setExternalListener(this.locationListener);
        LocationApi.StatusListener callback = this.callback;
        if (callback != null) {
            callback.onStarted();
        }
        // started is set after the status callback, so inside onStarted isLocated() still returns
        // false.
        this.started = true;
        TraceLogger.methodExit("com.didichuxing.driver.sdk.location.LocationServiceImpl", "startLocate");
    }

    @Override
    public final void addLocationListener(LocationListener locationListener) {
        Object object = this.lock;
        synchronized (object) {
            this.listeners.add(locationListener);
        }
    }

    @Override
    public synchronized void stop() {
        TraceLogger.methodEnter("com.didichuxing.driver.sdk.location.LocationServiceImpl", "stopLocate");
        // The manager's state is cleared first; the external listener is detached afterwards.
        LocationManager2.getInstance().stopLocating();
        LocationManager2.getInstance().clearExternalListener();
        LocationApi.StatusListener callback = this.callback;
        if (callback != null) {
            callback.onStopped();
        }
        // started is cleared after onStopped, so that callback still sees isLocated() as true.
        this.started = false;
        TraceLogger.methodExit("com.didichuxing.driver.sdk.location.LocationServiceImpl", "stopLocate");
    }

    @Override
    public synchronized void setIntervalMode(DIDILocationUpdateOption.IntervalMode intervalMode) {
        // If the manager has not started, this call starts it, but this service's listener is not
        // installed and started stays false.
        LocationManager2.getInstance().setIntervalMode(intervalMode);
        LocationApi.StatusListener callback = this.callback;
        if (callback != null) {
            callback.onIntervalChanged(intervalMode);
        }
    }

    @Override
    public boolean isActive() {
        // Active means the last fix came from the GPS provider, according to the manager.
        return LocationManager2.getInstance().isValid();
    }

    @Override
    public final boolean isLocating() {
        // Reports the manager's flag, which can differ from isLocated, for example after
        // setIntervalMode has started the manager.
        return LocationManager2.getInstance().isStarted();
    }

    @Override
    public final boolean isLocated() {
        return this.started;
    }

    /** Whether the device's GPS provider is on. */
    @Override
    public boolean isGpsEnabled() {
        android.location.LocationManager manager = (android.location.LocationManager) DriverApplication.getInstance()
                .getSystemService(Context.LOCATION_SERVICE);
        // A missing system service counts as GPS disabled.
        return manager != null && manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    /** The accuracy of the last known fix, or 0 without one. */
    @Override
    public double getAccuracy() {
        DIDILocation location = this.getLastKnownLocation();
        return location != null ? location.getAccuracy() : 0;
    }

    @Override
    public LatLng getLatLng() {
        return LocationManager2.getInstance().getLatLng();
    }

    @Override
    public CoordinateType getCoordinateType() {
        return LocationManager2.getInstance().getCoordinateType();
    }

    @Override
    public DIDILocation getLastKnownLocation() {
        return LocationManager2.getInstance().getLastKnownLocation();
    }

    @Override
    public double getLatitude() {
        return LocationManager2.getInstance().getLatitude();
    }

    @Override
    public double getLongitude() {
        return LocationManager2.getInstance().getLongitude();
    }

    @Override
    public double getAltitude() {
        return LocationManager2.getInstance().getAltitude();
    }

    @Override
    public void addStatusListener(LocationApi.StatusListener statusListener) {
        // Replaces any earlier status listener instead of adding another one.
        this.callback = statusListener;
    }
}
