/*
 * Holds a latitude/longitude pair in public, mutable fields and exposes it through INaviLatLng.
 * getLatLng builds a new LatLng from the current fields on each call, so later field changes show
 * up in later calls but not in LatLngs already returned.
 */
package com.fenrano.navigation.simple;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.base.location.INaviLatLng;

/**
 * 坐标位置
 *
 * @see INaviLatLng
 */
public class SimpleLatlng implements INaviLatLng {

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 构造位置
     *
     * @param lat 纬度
     * @param lng 经度
     */
    public SimpleLatlng(double lat, double lng) {
        this.latitude = lat;
        this.longitude = lng;
    }

    /**
     * Reads both coordinates from the map LatLng once, so later changes to either object do not
     * affect the other.
     */
    public SimpleLatlng(LatLng latLng){
        this(latLng.latitude,latLng.longitude);
    }

    @Override
    public double getLat() {
        return latitude;
    }

    @Override
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public double getLng() {
        return longitude;
    }

    @Override
    public String toString() {
        return "SimpleLatlng{" +
                "lat=" + latitude +
                ", lng=" + longitude +
                '}';
    }

}
