package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: where navigation has the driver: the matched position and the index
 * of the route segment it lies on.
 */
public final class NaviStatus extends Message {

    @ProtoField(tag = 1)
    public final DoublePoint position;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer coorStart;

    public NaviStatus(DoublePoint position, Integer coorStart) {
        this.position = position;
        this.coorStart = coorStart;
    }

    private NaviStatus(Builder builder) {
        this(builder.position, builder.coorStart);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NaviStatus)) {
            return false;
        }
        NaviStatus o = (NaviStatus) other;
        return equals(position, o.position) && equals(coorStart, o.coorStart);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (position != null ? position.hashCode() : 0);
            result = result * 37 + (coorStart != null ? coorStart.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<NaviStatus> {
        public DoublePoint position;
        public Integer coorStart;

        public Builder() {
        }

        public Builder position(DoublePoint position) {
            this.position = position;
            return this;
        }

        public Builder coorStart(Integer coorStart) {
            this.coorStart = coorStart;
            return this;
        }

        @Override
        public NaviStatus build() {
            return new NaviStatus(this);
        }
    }
}
