/*
 * Stand-in for the location SDK's route point (the SDK is not served): a shape point of the route
 * that navigation hands the location engine, longitude first, with its link name.
 */
package com.didichuxing.bigdata.dp.locsdk;

public class RoutePoint {
    public final double longitude;
    public final double latitude;
    public final String name;

    public RoutePoint(double longitude, double latitude, String name) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
    }
}
