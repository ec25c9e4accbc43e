/*
 * Stand-in for the navigation engine's plain location (the engine is not rebuilt): a fix copied
 * from another one, or a bare point of a route with nothing else known (no provider: "").
 */
package com.fenrano.navigation.engine.simple;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.base.location.INaviLatLng;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.simple.SimpleLatlng;

public class SimpleLocation implements INaviLocation {
    private final String provider;
    private final INaviLatLng latLng;
    private final INaviLatLng predictionLatLng;
    private final float angle;
    private final float accuracy;
    private final long gpsTime;
    private final float velocity;
    private final long phoneTime;
    private NaviSource source = NaviSource.GPS;

    public SimpleLocation(INaviLocation location) {
        provider = location.getProvider();
        latLng = location.getLatLng();
        predictionLatLng = location.getPredictionLatLng();
        angle = location.getAngle();
        accuracy = location.getAccuracy();
        gpsTime = location.getGpsTime();
        velocity = location.getVelocity();
        phoneTime = location.getPhoneTime();
    }

    public SimpleLocation(LatLng point) {
        provider = "";
        latLng = new SimpleLatlng(point);
        predictionLatLng = null;
        angle = 0;
        accuracy = 0;
        gpsTime = 0;
        velocity = 0;
        phoneTime = System.currentTimeMillis() / 1000;
    }

    @Override
    public String getProvider() {
        return provider;
    }

    @Override
    public INaviLatLng getLatLng() {
        return latLng;
    }

    @Override
    public INaviLatLng getPredictionLatLng() {
        return predictionLatLng;
    }

    @Override
    public float getAngle() {
        return angle;
    }

    @Override
    public float getAccuracy() {
        return accuracy;
    }

    @Override
    public long getGpsTime() {
        return gpsTime;
    }

    @Override
    public float getVelocity() {
        return velocity;
    }

    @Override
    public long getPhoneTime() {
        return phoneTime;
    }

    @Override
    public void setNaviSource(NaviSource source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "SimpleLocation{" + latLng + ", source=" + source + "}";
    }
}
