/*
 * Lazily built singleton that looks up a LocationProvider through ServiceLocator;
 * getLastKnownLocation returns null whether or not one is found, so callers must handle a missing
 * location.
 */
package proxy;

import j00.LocationExtras;
import app.services.ServiceLocator;

//备注:该类是禁用状态
public final class LocationProxy implements LocationProvider {

    private static final class InstanceHolder {
        static final LocationProxy instance = new LocationProxy();
    }

    private final LocationProvider delegate = ServiceLocator.of(LocationProvider.class).getFirst();

    private LocationProxy() {
    }

    public static final LocationProxy getInstance() {
        return LocationProxy.InstanceHolder.instance;
    }

    @Override
    public final LocationExtras getLastKnownLocation() {
        if (delegate != null) {
            delegate.getLastKnownLocation();
        }
        return null;
    }

}
