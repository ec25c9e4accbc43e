/*
 * Holds one position fix: coordinates, two integers that place it along a path, GPS and local
 * timestamps and a provider string. SpeedDiffTracker uses the path index and offset to measure
 * distances, and the report methods read its coordinates and times.
 */
package app.inertial;

import androidx.annotation.NonNull;

/**
 * @description: 基准点
 */
public class DatumPoint {
    private double longitude;
    private double latitude;
    /**
     * Holds the constructor's tId argument; computeLength treats this value as an index into its
     * list of segment lengths.
     */
    private int speed;          //tId.

    /**
     * computeLength adds this value for a stop point and subtracts it for a start point.
     */
    private int offset;         //距离.

    private long gpsTime;       //GPS时间.
    private long localTime;     //本地时间.
    private String provider;

    public DatumPoint(double lng, double lat, int tId, int offset, long gpsTime, long localTime, String provider) {
        this.longitude = lng;
        this.latitude = lat;
        this.speed = tId;
        this.offset = offset;
        this.gpsTime = gpsTime;
        this.localTime = localTime;
        this.provider = provider;
    }

    /**
     * Builds a new instance with the same field values, so later setGpsTime or setLocalTime calls
     * on either object leave the other unchanged.
     */
    public DatumPoint copy() {
        return new DatumPoint(longitude, latitude, speed, offset, gpsTime, localTime, provider);
    }

    public long getGpsTime() {
        return gpsTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public long getLocalTime() {
        return localTime;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvider() {
        return provider;
    }

    public int getSpeed() {
        return speed;
    }

    public int getOffset() {
        return offset;
    }

    public void setGpsTime(long gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    @NonNull
    @Override
    public String toString() {
        return "DatumPoint={" + longitude + "," + latitude + ", " + speed + ", " + offset + ", "
                + gpsTime + ", " + localTime + ", " + provider + "}";
    }
}
