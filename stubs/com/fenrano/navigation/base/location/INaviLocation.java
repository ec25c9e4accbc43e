/*
 * Stand-in for the navigation engine's location fix (the engine is not rebuilt): where the car is,
 * which way it heads, how exact the fix is, when the phone took it and what produced it.
 */
package com.fenrano.navigation.base.location;

public interface INaviLocation {

    enum NaviSource {
        GPS,
        VIRTUAL
    }

    String getProvider();

    INaviLatLng getLatLng();

    /** Where the engine expects the car to be next, or null. */
    INaviLatLng getPredictionLatLng();

    float getAngle();

    float getAccuracy();

    /** When the GPS took the fix, in milliseconds since the epoch. */
    long getGpsTime();

    /** Speed in metres per second. */
    float getVelocity();

    /** Seconds since the epoch, by the phone's clock. */
    long getPhoneTime();

    void setNaviSource(NaviSource source);
}
