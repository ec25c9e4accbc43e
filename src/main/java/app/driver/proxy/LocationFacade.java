/*
 * A singleton that forwards every LocationApi call to the implementation the service locator
 * returns, fetched once in the constructor. If that lookup yields null, calls fall back instead of
 * throwing: boolean queries give false, object getters null and numeric getters 0. The listener,
 * start, stop and interval calls then do nothing.
 */
package app.driver.proxy;

import com.didi.common.map.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.driver.sdk.push.protobuf.CoordinateType;

import app.services.ServiceLocator;

public final class LocationFacade implements LocationApi {

    /**
     * Final and set once: a null here is never looked up again, so the facade does not pick up a
     * service registered after the first getInstance call.
     */
    private final LocationApi delegate;

    private LocationFacade() {
        this.delegate = ServiceLocator.lookup(LocationApi.class).get();
    }

    public static LocationFacade getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final boolean isActive() {
        return delegate != null && delegate.isActive();
    }

    @Override
    public final boolean isGpsEnabled() {
        return delegate != null && delegate.isGpsEnabled();
    }

    @Override
    public final LatLng getLatLng() {
        // Null both when there is no service and when the service itself returns null.
        return delegate != null ? delegate.getLatLng() : null;
    }

    @Override
    public final CoordinateType getCoordinateType() {
        return delegate != null ? delegate.getCoordinateType() : null;
    }

    @Override
    public final DIDILocation getLastKnownLocation() {
        return delegate != null ? delegate.getLastKnownLocation() : null;
    }

    @Override
    public final double getLatitude() {
        // 0 is a valid coordinate, so this value alone does not show whether a service is present;
        // isActive and isLocated both return false when it is absent.
        return delegate != null ? delegate.getLatitude() : 0;
    }

    @Override
    public final double getLongitude() {
        return delegate != null ? delegate.getLongitude() : 0;
    }

    @Override
    public final double getAltitude() {
        return delegate != null ? delegate.getAltitude() : 0;
    }

    @Override
    public final double getAccuracy() {
        return delegate != null ? delegate.getAccuracy() : 0;
    }

    @Override
    public final boolean isLocated() {
        return delegate != null && delegate.isLocated();
    }

    @Override
    public final boolean isLocating() {
        return delegate != null && delegate.isLocating();
    }

    @Override
    public final void addStatusListener(StatusListener listener) {
        // With no service the listener is dropped without notice and will never be called.
        if (delegate != null) {
            delegate.addStatusListener(listener);
        }
    }

    @Override
    public final void addLocationListener(com.didichuxing.bigdata.dp.locsdk.LocationListener listener) {
        if (delegate != null) {
            delegate.addLocationListener(listener);
        }
    }

    @Override
    public final void removeLocationListener(com.didichuxing.bigdata.dp.locsdk.LocationListener listener) {
        if (delegate != null) {
            delegate.removeLocationListener(listener);
        }
    }

    @Override
    public final void start() {
        if (delegate != null) {
            delegate.start();
        }
    }

    @Override
    public final void stop() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    @Override
    public final void setIntervalMode(DIDILocationUpdateOption.IntervalMode mode) {
        if (delegate != null) {
            delegate.setIntervalMode(mode);
        }
    }

    /**
     * Holder idiom: the constructor, and with it the service lookup, runs once, on the first
     * getInstance call.
     */
    private static final class InstanceHolder {
        static final LocationFacade INSTANCE = new LocationFacade();
    }
}
