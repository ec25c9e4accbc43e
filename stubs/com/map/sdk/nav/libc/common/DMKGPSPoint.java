// Stand-in for the navigation engine's (libc) location fix: its place in Mercator metres
// (mapPoint: x, y), heading, accuracy, speed, time and source. The engine itself is not rebuilt.
package com.map.sdk.nav.libc.common;

public class DMKGPSPoint {
    public double[] mapPoint;
    public float heading;
    public int locationAccuracy;
    public float velocity;
    public long timestamp;
    public int source;
}
