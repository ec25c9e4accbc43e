package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;

/**
 * Wire (squareup) protobuf message with the pickup hints that come with a route. The fields that
 * the pickup guidance reads are added with it.
 */
public final class PickupHint extends Message {

    public PickupHint() {
    }

    private PickupHint(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PickupHint;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<PickupHint> {
        public Builder() {
        }

        public Builder(PickupHint message) {
            super(message);
        }

        @Override
        public PickupHint build() {
            return new PickupHint(this);
        }
    }
}
