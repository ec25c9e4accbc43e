package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Push: the broadcast order was taken; its id, message and the taking driver's info. Field tags
 * are the program's own: no file gives the protocol's.
 */
public final class DriverOrderStrivedReq extends Message {

    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    @ProtoField(tag = 2, type = STRING)
    public final String msg;

    @ProtoField(tag = 3, type = STRING)
    public final String dInfo;

    private DriverOrderStrivedReq(Builder builder) {
        this(builder.oid, builder.msg, builder.dInfo);
        setBuilder(builder);
    }

    public DriverOrderStrivedReq(String oid, String msg, String dInfo) {
        this.oid = oid;
        this.msg = msg;
        this.dInfo = dInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof DriverOrderStrivedReq))
            return false;
        DriverOrderStrivedReq o = (DriverOrderStrivedReq) other;
        return equals(oid, o.oid) && equals(msg, o.msg) && equals(dInfo, o.dInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (oid != null ? oid.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (dInfo != null ? dInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DriverOrderStrivedReq> {

        public String oid;
        public String msg;
        public String dInfo;

        public Builder() {
        }

        public Builder(DriverOrderStrivedReq message) {
            super(message);
            if (message == null)
                return;
            this.oid = message.oid;
            this.msg = message.msg;
            this.dInfo = message.dInfo;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder dInfo(String dInfo) {
            this.dInfo = dInfo;
            return this;
        }

        @Override
        public DriverOrderStrivedReq build() {
            return new DriverOrderStrivedReq(this);
        }
    }
}
