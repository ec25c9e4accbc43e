/*
 * Immutable IPassPoint holding two indices and a LatLng, all set once in the constructor and
 * returned as stored. getLatLng hands out the same LatLng instance on every call, so all callers
 * share that one object.
 */
package com.fenrano.navigation.simple;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.base.location.IPassPoint;

public class SimplePassPoint implements IPassPoint {

    private final int pointIndex;
    private final int coorIndex;
    private final LatLng latLng;

    public SimplePassPoint(int pointIndex, int coorIndex, LatLng latLng) {
        this.pointIndex = pointIndex;
        this.coorIndex = coorIndex;
        this.latLng = latLng;
    }

    @Override
    public int getCoorIndex() {
        return coorIndex;
    }

    @Override
    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int getPointIndex() {
        return pointIndex;
    }

    @Override
    public String toString() {
        return "SimplePassPoint{" + "pointIndex=" + pointIndex + ", coorIndex=" + coorIndex + ", latLng=" + latLng +
                '}';
    }
}
