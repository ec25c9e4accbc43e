package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: the map server's answer to an order walking request, the
 * passenger's latest position (absent while none is known).
 */
public final class OrderWalkingRes extends Message {

    @ProtoField(tag = 1)
    public final DoublePoint psgPos;

    public OrderWalkingRes(DoublePoint psgPos) {
        this.psgPos = psgPos;
    }

    private OrderWalkingRes(Builder builder) {
        this(builder.psgPos);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OrderWalkingRes)) {
            return false;
        }
        return equals(psgPos, ((OrderWalkingRes) other).psgPos);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = psgPos != null ? psgPos.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OrderWalkingRes> {
        public DoublePoint psgPos;

        public Builder() {
        }

        public Builder psgPos(DoublePoint psgPos) {
            this.psgPos = psgPos;
            return this;
        }

        @Override
        public OrderWalkingRes build() {
            return new OrderWalkingRes(this);
        }
    }
}
