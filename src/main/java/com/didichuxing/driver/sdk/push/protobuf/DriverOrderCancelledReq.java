package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Push: a broadcast order was cancelled (or the passenger turned the driver's bargain down); its
 * id and the message to show. Field tags are the program's own: no file gives the protocol's.
 */
public final class DriverOrderCancelledReq extends Message {

    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    @ProtoField(tag = 2, type = STRING)
    public final String msg;

    private DriverOrderCancelledReq(Builder builder) {
        this(builder.oid, builder.msg);
        setBuilder(builder);
    }

    public DriverOrderCancelledReq(String oid, String msg) {
        this.oid = oid;
        this.msg = msg;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof DriverOrderCancelledReq))
            return false;
        DriverOrderCancelledReq o = (DriverOrderCancelledReq) other;
        return equals(oid, o.oid) && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = oid != null ? oid.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {

        public String oid;
        public String msg;

        public Builder() {
        }

        public Builder(DriverOrderCancelledReq message) {
            super(message);
            if (message == null)
                return;
            this.oid = message.oid;
            this.msg = message.msg;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(this);
        }
    }
}
