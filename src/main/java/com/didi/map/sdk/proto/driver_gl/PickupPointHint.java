package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: the spoken hint about the pickup point, given once the order is taken.
 */
public final class PickupPointHint extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String hintMessage;

    public PickupPointHint(String hintMessage) {
        this.hintMessage = hintMessage;
    }

    private PickupPointHint(Builder builder) {
        this(builder.hintMessage);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PickupPointHint)) {
            return false;
        }
        PickupPointHint o = (PickupPointHint) other;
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

    public static final class Builder extends Message.Builder<PickupPointHint> {
        public String hintMessage;

        public Builder() {
        }

        public Builder hintMessage(String hintMessage) {
            this.hintMessage = hintMessage;
            return this;
        }

        @Override
        public PickupPointHint build() {
            return new PickupPointHint(this);
        }
    }
}
