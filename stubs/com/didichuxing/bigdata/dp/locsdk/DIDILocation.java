/*
 * Stand-in for the location SDK's fix (the location engine over the device's receivers is not
 * served): one position with the fields that the program reads through its getters.
 */
package com.didichuxing.bigdata.dp.locsdk;

public class DIDILocation {
    public static final String PROVIDER_GPS = "gps";
    public static final String PROVIDER_NETWORK = "network";

    private double latitude;
    private double longitude;
    private double altitude;
    private float accuracy;
    private float speed;
    private float bearing;
    private long time;
    private long localTime;
    private String provider;
    private int source;
    private long satelliteNum;
    private boolean mock;

    public DIDILocation() {
    }

    /** Metres between two points on the earth, each given longitude first. */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        float[] results = new float[1];
        android.location.Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }

    /** A fix from the platform's location service. */
    public static DIDILocation fromAndroid(android.location.Location l) {
        DIDILocation d = new DIDILocation();
        d.latitude = l.getLatitude();
        d.longitude = l.getLongitude();
        d.altitude = l.getAltitude();
        d.accuracy = l.getAccuracy();
        d.speed = l.getSpeed();
        d.bearing = l.getBearing();
        d.time = l.getTime();
        d.localTime = System.currentTimeMillis();
        d.provider = l.getProvider();
        d.mock = l.isFromMockProvider();
        return d;
    }

    public static DIDILocation copyOf(DIDILocation o) {
        if (o == null) {
            return null;
        }
        DIDILocation d = new DIDILocation();
        d.latitude = o.latitude;
        d.longitude = o.longitude;
        d.altitude = o.altitude;
        d.accuracy = o.accuracy;
        d.speed = o.speed;
        d.bearing = o.bearing;
        d.time = o.time;
        d.localTime = o.localTime;
        d.provider = o.provider;
        d.source = o.source;
        d.satelliteNum = o.satelliteNum;
        d.mock = o.mock;
        return d;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public double getAltitude() { return altitude; }
    public float getAccuracy() { return accuracy; }
    public float getSpeed() { return speed; }
    public float getBearing() { return bearing; }
    public float getDirection() { return bearing; }
    public long getTime() { return time; }
    public long getLocalTime() { return localTime; }
    /** The fix's source, as its provider name. */
    public String getGpsType() { return provider; }
    public long getGpsTime() { return time; }
    public String getProvider() { return provider; }
    public int getSource() { return source; }
    public long getSatelliteNum() { return satelliteNum; }
    public boolean isMock() { return mock; }

    public void setLatitude(double latitude) { this.latitude = latitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setAccuracy(float accuracy) { this.accuracy = accuracy; }
    public void setSpeed(float speed) { this.speed = speed; }
    public void setBearing(float bearing) { this.bearing = bearing; }
    public void setTime(long time) { this.time = time; }
    public void setProvider(String provider) { this.provider = provider; }

    @Override
    public String toString() {
        return "DIDILocation(" + latitude + "," + longitude + ", " + provider + ", t=" + time + ")";
    }
}
