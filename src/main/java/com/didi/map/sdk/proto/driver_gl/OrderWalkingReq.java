package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: asks the map server where an order's passenger is now, for
 * the driver on the way to the pick-up.
 */
public final class OrderWalkingReq extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer role;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer type;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String productId;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer bizType;
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long driverId;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String passengerId;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String orderId;
    @ProtoField(tag = 8)
    public final VisitorInfo visitorInfo;
    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer eventType;
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String sdkmaptype;
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public final String caller;
    @ProtoField(tag = 12, type = Message.Datatype.INT64)
    public final Long curRouteId;
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String didiVersion;

    public OrderWalkingReq(Integer role, Integer type, String productId, Integer bizType, Long driverId, String passengerId, String orderId, VisitorInfo visitorInfo, Integer eventType, String sdkmaptype, String caller, Long curRouteId, String didiVersion) {
        this.role = role;
        this.type = type;
        this.productId = productId;
        this.bizType = bizType;
        this.driverId = driverId;
        this.passengerId = passengerId;
        this.orderId = orderId;
        this.visitorInfo = visitorInfo;
        this.eventType = eventType;
        this.sdkmaptype = sdkmaptype;
        this.caller = caller;
        this.curRouteId = curRouteId;
        this.didiVersion = didiVersion;
    }

    private OrderWalkingReq(Builder builder) {
        this(builder.role, builder.type, builder.productId, builder.bizType, builder.driverId, builder.passengerId, builder.orderId, builder.visitorInfo, builder.eventType, builder.sdkmaptype, builder.caller, builder.curRouteId, builder.didiVersion);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OrderWalkingReq)) {
            return false;
        }
        OrderWalkingReq o = (OrderWalkingReq) other;
        return equals(role, o.role) && equals(type, o.type) && equals(productId, o.productId) && equals(bizType, o.bizType) && equals(driverId, o.driverId) && equals(passengerId, o.passengerId) && equals(orderId, o.orderId) && equals(visitorInfo, o.visitorInfo) && equals(eventType, o.eventType) && equals(sdkmaptype, o.sdkmaptype) && equals(caller, o.caller) && equals(curRouteId, o.curRouteId) && equals(didiVersion, o.didiVersion);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (role != null ? role.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (productId != null ? productId.hashCode() : 0);
            result = result * 37 + (bizType != null ? bizType.hashCode() : 0);
            result = result * 37 + (driverId != null ? driverId.hashCode() : 0);
            result = result * 37 + (passengerId != null ? passengerId.hashCode() : 0);
            result = result * 37 + (orderId != null ? orderId.hashCode() : 0);
            result = result * 37 + (visitorInfo != null ? visitorInfo.hashCode() : 0);
            result = result * 37 + (eventType != null ? eventType.hashCode() : 0);
            result = result * 37 + (sdkmaptype != null ? sdkmaptype.hashCode() : 0);
            result = result * 37 + (caller != null ? caller.hashCode() : 0);
            result = result * 37 + (curRouteId != null ? curRouteId.hashCode() : 0);
            result = result * 37 + (didiVersion != null ? didiVersion.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OrderWalkingReq> {
        public Integer role;
        public Integer type;
        public String productId;
        public Integer bizType;
        public Long driverId;
        public String passengerId;
        public String orderId;
        public VisitorInfo visitorInfo;
        public Integer eventType;
        public String sdkmaptype;
        public String caller;
        public Long curRouteId;
        public String didiVersion;

        public Builder() {
        }

        public Builder role(Integer role) {
            this.role = role;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder productId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder bizType(Integer bizType) {
            this.bizType = bizType;
            return this;
        }

        public Builder driverId(Long driverId) {
            this.driverId = driverId;
            return this;
        }

        public Builder passengerId(String passengerId) {
            this.passengerId = passengerId;
            return this;
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder visitorInfo(VisitorInfo visitorInfo) {
            this.visitorInfo = visitorInfo;
            return this;
        }

        public Builder eventType(Integer eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder sdkmaptype(String sdkmaptype) {
            this.sdkmaptype = sdkmaptype;
            return this;
        }

        public Builder caller(String caller) {
            this.caller = caller;
            return this;
        }

        public Builder curRouteId(Long curRouteId) {
            this.curRouteId = curRouteId;
            return this;
        }

        public Builder didiVersion(String didiVersion) {
            this.didiVersion = didiVersion;
            return this;
        }

        @Override
        public OrderWalkingReq build() {
            return new OrderWalkingReq(this);
        }
    }
}
