// Stand-in for the navigation engine's (libc) guidance fix: a location fix with its place on the
// route (segment index and offset) and match status. The engine itself is not rebuilt.
package com.map.sdk.nav.libc.common;

public class RouteGuidanceGPSPoint {
    public GeoPoint point;
    public float accuracy;
    public float heading;
    public float velocity;
    public long timestamp;
    public long phoneTimeSec;
    public int source;
    public int matchedStatus;
    public int segmentIndex;
    public int shapeOffSet;
}
