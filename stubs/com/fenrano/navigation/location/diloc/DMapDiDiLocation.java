/*
 * Stand-in for the navigation engine's wrapper of a location SDK fix (the engine is not rebuilt):
 * the fix as the engine reads it.
 */
package com.fenrano.navigation.location.diloc;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.fenrano.navigation.base.location.INaviLatLng;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.simple.SimpleLatlng;

public class DMapDiDiLocation implements INaviLocation {

    private final DIDILocation location;
    private NaviSource source = NaviSource.GPS;

    public DMapDiDiLocation(DIDILocation location) {
        this.location = location;
    }

    @Override
    public String getProvider() {
        return location.getProvider();
    }

    @Override
    public INaviLatLng getLatLng() {
        return new SimpleLatlng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public INaviLatLng getPredictionLatLng() {
        return null;
    }

    @Override
    public float getAngle() {
        return location.getBearing();
    }

    @Override
    public float getAccuracy() {
        return location.getAccuracy();
    }

    @Override
    public long getGpsTime() {
        return location.getGpsTime();
    }

    @Override
    public float getVelocity() {
        return location.getSpeed();
    }

    @Override
    public long getPhoneTime() {
        return location.getLocalTime() / 1000;
    }

    @Override
    public void setNaviSource(NaviSource source) {
        this.source = source;
    }

    /** The location SDK's fix that this wraps. */
    public DIDILocation getDIDILocation() {
        return location;
    }

    public NaviSource getNaviSource() {
        return source;
    }
}
