package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: whether the driver's pickup point is a nearby one, beyond the
 * point the passenger chose.
 */
public final class DriverBeyondPickupFunc extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
    public final Boolean BeyondPickup;

    public DriverBeyondPickupFunc(Boolean BeyondPickup) {
        this.BeyondPickup = BeyondPickup;
    }

    private DriverBeyondPickupFunc(Builder builder) {
        this(builder.BeyondPickup);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DriverBeyondPickupFunc)) {
            return false;
        }
        return equals(BeyondPickup, ((DriverBeyondPickupFunc) other).BeyondPickup);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = BeyondPickup != null ? BeyondPickup.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DriverBeyondPickupFunc> {
        public Boolean BeyondPickup;

        public Builder() {
        }

        public Builder BeyondPickup(Boolean BeyondPickup) {
            this.BeyondPickup = BeyondPickup;
            return this;
        }

        @Override
        public DriverBeyondPickupFunc build() {
            checkRequiredFields();
            return new DriverBeyondPickupFunc(this);
        }
    }
}
