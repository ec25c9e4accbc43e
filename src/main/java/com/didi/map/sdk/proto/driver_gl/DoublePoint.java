package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message for a coordinate, sent both as floats (lat, lng) and as doubles
 * (dlat, dlng). Unset fields stay null.
 */
public final class DoublePoint extends Message {

    public static final Float DEFAULT_LAT = Float.valueOf(0f);
    public static final Float DEFAULT_LNG = Float.valueOf(0f);
    public static final Double DEFAULT_DLAT = Double.valueOf(0d);
    public static final Double DEFAULT_DLNG = Double.valueOf(0d);

    @ProtoField(tag = 1, type = Message.Datatype.FLOAT)
    public final Float lat;
    @ProtoField(tag = 2, type = Message.Datatype.FLOAT)
    public final Float lng;
    @ProtoField(tag = 3, type = Message.Datatype.DOUBLE)
    public final Double dlat;
    @ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
    public final Double dlng;
    @ProtoField(tag = 5, type = Message.Datatype.DOUBLE)
    public final Double accuracy;
    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long timestamp;
    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public final Long gpsTimestamp;
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer speed;
    @ProtoField(tag = 9, type = Message.Datatype.ENUM)
    public final LocationSource gpsSource;
    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer direction;

    public DoublePoint(Float lat, Float lng, Double dlat, Double dlng) {
        this(lat, lng, dlat, dlng, null, null, null, null, null);
    }

    public DoublePoint(Float lat, Float lng, Double dlat, Double dlng, Double accuracy, Long timestamp,
                       Long gpsTimestamp, Integer speed, LocationSource gpsSource) {
        this(lat, lng, dlat, dlng, accuracy, timestamp, gpsTimestamp, speed, gpsSource, null);
    }

    public DoublePoint(Float lat, Float lng, Double dlat, Double dlng, Double accuracy, Long timestamp,
                       Long gpsTimestamp, Integer speed, LocationSource gpsSource, Integer direction) {
        this.lat = lat;
        this.lng = lng;
        this.dlat = dlat;
        this.dlng = dlng;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
        this.gpsTimestamp = gpsTimestamp;
        this.speed = speed;
        this.gpsSource = gpsSource;
        this.direction = direction;
    }

    private DoublePoint(Builder builder) {
        this(builder.lat, builder.lng, builder.dlat, builder.dlng, builder.accuracy, builder.timestamp,
                builder.gpsTimestamp, builder.speed, builder.gpsSource, builder.direction);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DoublePoint)) {
            return false;
        }
        DoublePoint o = (DoublePoint) obj;
        return equals(lat, o.lat) && equals(lng, o.lng) && equals(dlat, o.dlat) && equals(dlng, o.dlng)
                && equals(accuracy, o.accuracy) && equals(timestamp, o.timestamp)
                && equals(gpsTimestamp, o.gpsTimestamp) && equals(speed, o.speed)
                && equals(gpsSource, o.gpsSource) && equals(direction, o.direction);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = lat != null ? lat.hashCode() : 0;
            result = result * 37 + (lng != null ? lng.hashCode() : 0);
            result = result * 37 + (dlat != null ? dlat.hashCode() : 0);
            result = result * 37 + (dlng != null ? dlng.hashCode() : 0);
            result = result * 37 + (accuracy != null ? accuracy.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (gpsTimestamp != null ? gpsTimestamp.hashCode() : 0);
            result = result * 37 + (speed != null ? speed.hashCode() : 0);
            result = result * 37 + (gpsSource != null ? gpsSource.hashCode() : 0);
            result = result * 37 + (direction != null ? direction.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DoublePoint> {
        public Float lat;
        public Float lng;
        public Double dlat;
        public Double dlng;
        public Double accuracy;
        public Long timestamp;
        public Long gpsTimestamp;
        public Integer speed;
        public LocationSource gpsSource;
        public Integer direction;

        public Builder() {
        }

        public Builder(DoublePoint message) {
            super(message);
            if (message != null) {
                this.lat = message.lat;
                this.lng = message.lng;
                this.dlat = message.dlat;
                this.dlng = message.dlng;
                this.accuracy = message.accuracy;
                this.timestamp = message.timestamp;
                this.gpsTimestamp = message.gpsTimestamp;
                this.speed = message.speed;
                this.gpsSource = message.gpsSource;
                this.direction = message.direction;
            }
        }

        public Builder lat(Float lat) {
            this.lat = lat;
            return this;
        }

        public Builder lng(Float lng) {
            this.lng = lng;
            return this;
        }

        public Builder dlat(Double dlat) {
            this.dlat = dlat;
            return this;
        }

        public Builder dlng(Double dlng) {
            this.dlng = dlng;
            return this;
        }

        public Builder accuracy(Double accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder gpsTimestamp(Long gpsTimestamp) {
            this.gpsTimestamp = gpsTimestamp;
            return this;
        }

        public Builder speed(Integer speed) {
            this.speed = speed;
            return this;
        }

        public Builder gpsSource(LocationSource gpsSource) {
            this.gpsSource = gpsSource;
            return this;
        }

        public Builder direction(Integer direction) {
            this.direction = direction;
            return this;
        }

        @Override
        public DoublePoint build() {
            return new DoublePoint(this);
        }
    }
}
