/*
 * Holds one immutable sample of a location fix together with accelerometer and orientation
 * readings, tied to a track and an upload batch. Instances are made only through the nested
 * Builder, whose setters return the builder for chaining and apply defaults before build copies
 * every field into the final object. TrackStore writes these points to a content provider and
 * turns cursor rows back into them. The uploadId value "-1" marks a point that has not yet been
 * uploaded, and TrackStore's queries select on exactly that string.
 */
package ordertrack;

import android.text.TextUtils;

import driver.support.TimeUtils;

/**
 * A GPS point location data.
 */
public final class TrackPoint {

    /**
     * Groups the points of one track; TrackStore filters and deletes by it.
     */
    public final String trackId;
    /**
     * Copied through unchanged and shown as loc_type in toString.
     */
    public final String gpsType;
    /**
     * Latitude
     */
    public final double lat;
    /**
     * Longitude
     */
    public final double lng;
    /**
     * The timestamp; the current time is used when it is not positive.
     */
    public final long gpsTime;
    /**
     * TrackStore stores speed, accuracy and direction as doubles but reads them back with
     * getFloat, so reloaded values carry float precision.
     */
    public final double speed;
    public final double accuracy;
    public final double direction;

    public final int reserved1;
    public final int reserved2;

    /**
     * Acceleration on the X-axis.
     */
    public final float accelX;
    public final float accelY;
    public final float accelZ;

    public final float orientationY;
    public final float orientationPitch;
    public final float orientationRoll;
    /**
     * Never null or empty when built, because the Builder maps both to "-1".
     */
    public final String uploadId;

    public final int fUpload;

    /**
     * The only non-final field; no Builder setter assigns it, so it keeps its default until a
     * caller writes to it.
     */
    public long rowId;


    @Override
    public String toString() {
        // Integer division drops the fraction, so 1500 becomes 1 and 999 becomes 0.
        long second = gpsTime / 1000;
        // The orientation values are printed in the order Y, roll, pitch, which is not the order
        // the fields are declared in.
        return "" + second + "," + lat + "," + lng + ",spd=" + speed + ",accuracy=" + accuracy + ",loc_type=" + gpsType + ",dir=" + direction + "," +
                accelX + "|" + accelY + "|" + accelZ + "," + orientationY + "|" + orientationRoll + "|" + orientationPitch;
    }

    /**
     * Copies every builder field, so later changes to the builder do not affect a point that has
     * already been built.
     */
    private TrackPoint(Builder builder) {
        this.rowId = builder.rowId;
        this.trackId = builder.trackId;
        this.gpsType = builder.gpsType;
        this.lat = builder.lat;
        this.lng = builder.lng;
        this.gpsTime = builder.gpsTime;
        this.speed = builder.speed;
        this.accuracy = builder.accuracy;
        this.direction = builder.direction;
        this.accelX = builder.accelX;
        this.accelY = builder.accelY;
        this.accelZ = builder.accelZ;
        this.orientationY = builder.orientationY;
        this.orientationPitch = builder.orientationPitch;
        this.orientationRoll = builder.orientationRoll;
        this.uploadId = builder.uploadId;
        this.fUpload = builder.fUpload;
        this.reserved1 = builder.reserved1;
        this.reserved2 = builder.reserved2;

    }

    /**
     * Fields that are never set keep Java defaults (0, 0.0 or null), except uploadId, which the
     * constructor sets to "-1".
     */
    public static class Builder {
        private long rowId;
        private String trackId;
        private String gpsType;
        private double lat;
        private double lng;
        private long gpsTime;
        private double speed;
        private double accuracy;
        private double direction;
        private float accelX;
        private float accelY;
        private float accelZ;
        private float orientationY;
        private float orientationPitch;
        private float orientationRoll;
        private String uploadId;

        private int reserved1;
        private int reserved2;

        private int fUpload;

        public Builder setOrientationRoll(float orientationRoll) {
            this.orientationRoll = orientationRoll;
            return this;
        }

        public Builder setSpeed(double speed) {
            this.speed = speed;
            return this;
        }

        public Builder setGpsTime(long gpsTime) {
            // A value of 0 or below is replaced with TimeUtils.currentTime(), so for example
            // setGpsTime(0) stamps the point when the setter runs.
            this.gpsTime = gpsTime > 0 ? gpsTime : TimeUtils.currentTime();
            return this;
        }

        public Builder setTrackId(String trackId) {
            this.trackId = trackId;
            return this;
        }

        public Builder() {
            super();
            // Starts every point as not uploaded, the state that loadUnuploaded and
            // countUnuploaded match on.
            this.uploadId = "-1";
        }

        public Builder setFUpload(int fUpload) {
            this.fUpload = fUpload;
            return this;
        }

        public Builder setUploadId(String uploadId) {
            // Null and "" both become "-1", so a row with an empty upload_id reloads as not
            // uploaded.
            this.uploadId = TextUtils.isEmpty(uploadId) ? "-1" : uploadId;
            return this;
        }

        public Builder setAccelX(float accelX) {
            this.accelX = accelX;
            return this;
        }

        public Builder setAccelY(float accelY) {
            this.accelY = accelY;
            return this;
        }

        public Builder setOrientationY(float orientationY) {
            this.orientationY = orientationY;
            return this;
        }

        public Builder setAccelZ(float accelZ) {
            this.accelZ = accelZ;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new point with the builder's current
         * values.
         */
        public TrackPoint build() {
            return new TrackPoint(this);
        }

        public Builder setAccuracy(double accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder setDirection(double direction) {
            this.direction = direction;
            return this;
        }

        public Builder setLat(double lat) {
            this.lat = lat;
            return this;
        }

        public Builder setLng(double lng) {
            this.lng = lng;
            return this;
        }

        public Builder setOrientationPitch(float orientationPitch) {
            this.orientationPitch = orientationPitch;
            return this;
        }



        public Builder setGpsType(String gpsType) {
            this.gpsType = gpsType;
            return this;
        }
    }
}
