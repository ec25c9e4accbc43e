/*
 * Exposes a navigation fix as position, accuracy, motion, level and altitude values. fromNavState
 * builds an ExchangeNavLocation from a LocationUpdate2 and fills absent readings with defaults.
 */
package com.google.android.libraries.geo.navcore.guider.jni;

import com.google.android.libraries.navigation.internal.indoor.LevelId;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;

public abstract class NavLocation {
    public abstract double getLatitude();

    public abstract double getLongitude();

    public abstract double getAccuracy();

    public abstract double getAltitude();

    public abstract double getSpeed();

    public abstract double getBearing();

    public abstract LevelId getTrafficInfo();

    public abstract boolean hasAltitude();

    public abstract boolean isMoving();

    public static NavLocation fromNavState(final LocationUpdate2 locationUpdate) {
        // Defaults are as follows. Missing accuracy gives positive infinity, and missing altitude
        // or speed gives 0. Bearing depends on speed first: without speed it is positive infinity
        // even if a bearing exists. With speed it is the bearing, or 10 when none is present. For
        // example, hasSpeed true and hasBearing false gives a bearing of 10.
        return new ExchangeNavLocation(locationUpdate.latitude, locationUpdate.longitude, locationUpdate.hasAccuracy() ? locationUpdate.accuracy : Double.POSITIVE_INFINITY,
                locationUpdate.hasAltitude() ? locationUpdate.altitude : 0, locationUpdate.hasSpeed() ? locationUpdate.getSpeed() : 0, locationUpdate.hasSpeed() ? (locationUpdate.hasBearing() ? locationUpdate.getBearing() : 10) : Double.POSITIVE_INFINITY,  locationUpdate.getDetails().trafficInfo, locationUpdate.hasAltitudeFlag, locationUpdate.getState().moving);
    }

}
