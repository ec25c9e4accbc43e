package com.didi.map.sdk.env;

/**
 * The kind of the trip's start or end point, as TripContext keeps it.
 */
public enum PointType {
    OTHER
}
