package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message for one point of a road link or hint: latitude and longitude
 * in degrees. Unset fields stay null.
 */
public final class GeoPoint extends Message {

    public static final Double DEFAULT_LAT = Double.valueOf(0d);
    public static final Double DEFAULT_LNG = Double.valueOf(0d);

    @ProtoField(tag = 1, type = Message.Datatype.DOUBLE)
    public final Double lat;
    @ProtoField(tag = 2, type = Message.Datatype.DOUBLE)
    public final Double lng;

    public GeoPoint(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    private GeoPoint(Builder builder) {
        this(builder.lat, builder.lng);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GeoPoint)) {
            return false;
        }
        GeoPoint o = (GeoPoint) obj;
        return equals(lat, o.lat) && equals(lng, o.lng);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = lat != null ? lat.hashCode() : 0;
            result = result * 37 + (lng != null ? lng.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GeoPoint> {
        public Double lat;
        public Double lng;

        public Builder() {
        }

        public Builder(GeoPoint message) {
            super(message);
            if (message != null) {
                this.lat = message.lat;
                this.lng = message.lng;
            }
        }

        public Builder lat(Double lat) {
            this.lat = lat;
            return this;
        }

        public Builder lng(Double lng) {
            this.lng = lng;
            return this;
        }

        @Override
        public GeoPoint build() {
            return new GeoPoint(this);
        }
    }
}
