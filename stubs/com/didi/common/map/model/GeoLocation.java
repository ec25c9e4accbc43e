/*
 * Stand-in for the map SDK's GeoLocation (the map renderer's API is not served): one position fix
 * as the map and navigation code hand it around.
 */
package com.didi.common.map.model;

public class GeoLocation {
    public double latitude;
    public double longitude;
    public double altitude;
    public long time;
    public long localTime;
    public long phoneTime;
    public long phoneTimeSec;
    public long timeInSeconds;
    public float accuracy;
    public float speed;
    public float velocity;
    public float bearing;
    public float heading;
    public float direction;
    public String provider;
    public int source;
    public int satelliteCount;
    public String extraInfo;

    public GeoLocation() {
    }

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "GeoLocation(" + latitude + "," + longitude + ", t=" + time + ", acc=" + accuracy + ")";
    }
}
