package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: a pickup, stop or drop-off point of an order.
 */
public final class OdPoint extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String orderId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer odType;
    @ProtoField(tag = 3)
    public final DoublePoint point;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String name;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String poiId;
    @ProtoField(tag = 6, type = Message.Datatype.FLOAT)
    public final Float direction;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer pointSource;
    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long timestamp;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String extra;

    public OdPoint(String orderId, Integer odType, DoublePoint point, String name, String poiId, Float direction, Integer pointSource, Long timestamp, String extra) {
        this.orderId = orderId;
        this.odType = odType;
        this.point = point;
        this.name = name;
        this.poiId = poiId;
        this.direction = direction;
        this.pointSource = pointSource;
        this.timestamp = timestamp;
        this.extra = extra;
    }

    private OdPoint(Builder builder) {
        this(builder.orderId, builder.odType, builder.point, builder.name, builder.poiId, builder.direction, builder.pointSource, builder.timestamp, builder.extra);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OdPoint)) {
            return false;
        }
        OdPoint o = (OdPoint) other;
        return equals(orderId, o.orderId) && equals(odType, o.odType) && equals(point, o.point) && equals(name, o.name) && equals(poiId, o.poiId) && equals(direction, o.direction) && equals(pointSource, o.pointSource) && equals(timestamp, o.timestamp) && equals(extra, o.extra);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (orderId != null ? orderId.hashCode() : 0);
            result = result * 37 + (odType != null ? odType.hashCode() : 0);
            result = result * 37 + (point != null ? point.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (poiId != null ? poiId.hashCode() : 0);
            result = result * 37 + (direction != null ? direction.hashCode() : 0);
            result = result * 37 + (pointSource != null ? pointSource.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (extra != null ? extra.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OdPoint> {
        public String orderId;
        public Integer odType;
        public DoublePoint point;
        public String name;
        public String poiId;
        public Float direction;
        public Integer pointSource;
        public Long timestamp;
        public String extra;

        public Builder() {
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder odType(Integer odType) {
            this.odType = odType;
            return this;
        }

        public Builder point(DoublePoint point) {
            this.point = point;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder poiId(String poiId) {
            this.poiId = poiId;
            return this;
        }

        public Builder direction(Float direction) {
            this.direction = direction;
            return this;
        }

        public Builder pointSource(Integer pointSource) {
            this.pointSource = pointSource;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        @Override
        public OdPoint build() {
            return new OdPoint(this);
        }
    }
}
