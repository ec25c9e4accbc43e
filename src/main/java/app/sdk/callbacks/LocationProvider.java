/*
 * Gives the current Location and city id, and registers an EmptyCallback and a LocationListener2.
 */
package app.sdk.callbacks;

import android.location.Location;

public interface LocationProvider {
    Location getLocation();

    String getCityId();

    void addCallback(EmptyCallback callback);

    void setLocationListener(LocationListener2 listener);
}
