/*
 * Holds one inertial sample: position, acceleration, speed, heading, altitude, two sample times
 * and a construction time. Only heading and altitude have setters; the other values are fixed once
 * a constructor runs.
 */
package app.inertial;

import android.os.SystemClock;

/**
 * 惯导采样类
 */
public class InertialSample {

    //惯性导航采集时间
    private long firstTime = 0;
    private long lastTime = 0;

    /**
     * Set from SystemClock.elapsedRealtime, in milliseconds since boot, when the object is built;
     * it is separate from firstTime and lastTime.
     */
    private long startTime = 0;

    //经纬度
    private double latitudeValue = 0.0;
    private double longitudeValue = 0.0;
    private double altitude = 0.0;
    private float acceleration = 0.0f;
    private float speedValue = 0.0F;

    private float heading;

    private final String tagName;
    private final String groupName;

    public InertialSample() {
        this.tagName = "inertial_global";
        this.groupName = "inertial_global";
        this.startTime = SystemClock.elapsedRealtime();
    }

    public float getHeading() {
        return heading;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getSpeed() {
        return speedValue;
    }

    public long getStartTime() {
        return startTime;
    }


    public double getLatitude() {
        return this.latitudeValue;
    }


    public long getLastTime() {
        return this.lastTime;
    }


    public double getLongitude() {
        return this.longitudeValue;
    }

    public String getTag() {
        return this.tagName;
    }

    public String getGroup() {
        return this.groupName;
    }

    public float getAcceleration() {
        return acceleration;
    }

    public long getFirstTime() {
        return firstTime;
    }

    public InertialSample(double longitudeValue, double latitudeValue, long firstTime, long lastTime,
                          float aValue, float sValue) {
        // Chaining to the no-argument constructor sets the tag, group and startTime before the
        // given values are stored. Heading and altitude stay 0 until set.
        this();
        this.firstTime = firstTime;
        this.lastTime = lastTime;
        this.longitudeValue = longitudeValue;
        this.latitudeValue = latitudeValue;
        this.acceleration = aValue;
        this.speedValue = sValue;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }
}
