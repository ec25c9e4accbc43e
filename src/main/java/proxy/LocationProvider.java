/*
 * Contract for supplying the last known location with extra fields.
 */
package proxy;

import j00.LocationExtras;

public interface LocationProvider {
    LocationExtras getLastKnownLocation();
}
