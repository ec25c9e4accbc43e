/*
 * Immutable Wire protobuf message holding a position as required lat and lng, with optional
 * direction and speed, all stored as boxed doubles. Instances come from Builder.build(), which
 * first checks that lat and lng are set, or from the public four-argument constructor, which
 * checks nothing. equals and hashCode cover all four fields, and the hash is computed once and
 * cached in the base Message.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.DOUBLE;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GovPCarRunningInfo extends Message {

    /**
     * These match the proto default for a double, but construction never substitutes them, so an
     * unset field reads as null rather than 0.0.
     */
    public static final Double DEFAULT_LAT = 0.0;
    public static final Double DEFAULT_LNG = 0.0;
    public static final Double DEFAULT_DIRECTION = 0.0;
    public static final Double DEFAULT_SPEED = 0.0;

    @ProtoField(tag = 1, type = DOUBLE, label = REQUIRED)
    public final Double lat;

    @ProtoField(tag = 2, type = DOUBLE, label = REQUIRED)
    public final Double lng;

    @ProtoField(tag = 3, type = DOUBLE)
    public final Double direction;

    @ProtoField(tag = 4, type = DOUBLE)
    public final Double speed;

    public static final class Builder extends Message.Builder<GovPCarRunningInfo> {

        public Double lat;
        public Double lng;
        public Double direction;
        public Double speed;

        public Builder() {
        }

        /**
         * Copies every field so that one value can be changed and the message rebuilt; a null
         * message gives an empty builder.
         */
        public Builder(GovPCarRunningInfo message) {
            super(message);
            if (message == null) return;
            this.lat = message.lat;
            this.lng = message.lng;
            this.direction = message.direction;
            this.speed = message.speed;
        }

        @Override
        public GovPCarRunningInfo build() {
            checkRequiredFields();
            return new GovPCarRunningInfo(this);
        }

        public Builder direction(Double direction) {
            this.direction = direction;
            return this;
        }

        public Builder lat(Double lat) {
            this.lat = lat;
            return this;
        }

        public Builder lng(Double lng) {
            this.lng = lng;
            return this;
        }

        public Builder speed(Double speed) {
            this.speed = speed;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GovPCarRunningInfo)) return false;
        GovPCarRunningInfo o2 = (GovPCarRunningInfo) o;
        // Boxed Double equality treats 0.0 and -0.0 as different and two NaN values as equal, so
        // numerically equal positions can still compare unequal.
        return equals(lat, o2.lat)
                && equals(lng, o2.lng)
                && equals(direction, o2.direction)
                && equals(speed, o2.speed);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks a hash not yet computed, so lat=0.0 and lng=0.0 with the rest null hash to 0
        // and are recomputed on every call.
        if (result == 0) {
            result = lat != null ? lat.hashCode() : 0;
            result = result * 37 + (lng != null ? lng.hashCode() : 0);
            result = result * 37 + (direction != null ? direction.hashCode() : 0);
            result = result * 37 + (speed != null ? speed.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    private GovPCarRunningInfo(Builder builder) {
        this(builder.lat, builder.lng, builder.direction, builder.speed);
        // Keeps the unknown fields Wire collected on the builder, so rebuilding a decoded message
        // keeps them.
        setBuilder(builder);
    }

    public GovPCarRunningInfo(Double lat, Double lng, Double direction, Double speed) {
        this.lat = lat;
        this.lng = lng;
        this.direction = direction;
        this.speed = speed;
    }
}
