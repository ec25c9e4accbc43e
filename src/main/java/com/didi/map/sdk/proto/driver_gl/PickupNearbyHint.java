package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: the hint spoken when the driver is near the pickup point.
 */
public final class PickupNearbyHint extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String hintMessage;

    public PickupNearbyHint(String hintMessage) {
        this.hintMessage = hintMessage;
    }

    private PickupNearbyHint(Builder builder) {
        this(builder.hintMessage);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PickupNearbyHint)) {
            return false;
        }
        PickupNearbyHint o = (PickupNearbyHint) other;
        return equals(hintMessage, o.hintMessage);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (hintMessage != null ? hintMessage.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PickupNearbyHint> {
        public String hintMessage;

        public Builder() {
        }

        public Builder hintMessage(String hintMessage) {
            this.hintMessage = hintMessage;
            return this;
        }

        @Override
        public PickupNearbyHint build() {
            return new PickupNearbyHint(this);
        }
    }
}
