package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/**
 * Wire (squareup) protobuf message: the server's answer to an uploaded route: the ids it gave the
 * route and the pickup hints that go with it.
 */
public final class DriverPushRouteRes extends Message {

    @ProtoField(tag = 1, label = Message.Label.REPEATED, type = Message.Datatype.INT64)
    public final List<Long> routeIds;
    @ProtoField(tag = 2)
    public final PickupHint pickupHint;

    public DriverPushRouteRes(List<Long> routeIds, PickupHint pickupHint) {
        this.routeIds = immutableCopyOf(routeIds);
        this.pickupHint = pickupHint;
    }

    private DriverPushRouteRes(Builder builder) {
        this(builder.routeIds, builder.pickupHint);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DriverPushRouteRes)) {
            return false;
        }
        DriverPushRouteRes o = (DriverPushRouteRes) other;
        return equals(routeIds, o.routeIds) && equals(pickupHint, o.pickupHint);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (routeIds != null ? routeIds.hashCode() : 1);
            result = result * 37 + (pickupHint != null ? pickupHint.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DriverPushRouteRes> {
        public List<Long> routeIds;
        public PickupHint pickupHint;

        public Builder() {
        }

        public Builder routeIds(List<Long> routeIds) {
            this.routeIds = checkForNulls(routeIds);
            return this;
        }

        public Builder pickupHint(PickupHint pickupHint) {
            this.pickupHint = pickupHint;
            return this;
        }

        @Override
        public DriverPushRouteRes build() {
            return new DriverPushRouteRes(this);
        }
    }
}
