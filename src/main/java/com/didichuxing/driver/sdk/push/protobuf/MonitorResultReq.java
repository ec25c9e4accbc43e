/*
 * Protobuf message with a single required int32, pkgRsp, built directly or via Builder. build()
 * calls checkRequiredFields, so a Builder whose pkgRsp is still null cannot produce a message.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MonitorResultReq extends Message {

    public static final Integer DEFAULT_PKGRSP = 0;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer pkgRsp;

    public MonitorResultReq(Integer pkgRsp) {
        this.pkgRsp = pkgRsp;
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MonitorResultReq)) return false;
        MonitorResultReq other = (MonitorResultReq) obj;

        return equals(pkgRsp, other.pkgRsp);
    }

    public int hashCode() {
        // The hash is just pkgRsp's Integer hash, cached in the inherited field; a pkgRsp of 0 or
        // null hashes to 0 and so is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = pkgRsp != null ? pkgRsp.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    private MonitorResultReq(Builder builder) {
        this(builder.pkgRsp);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MonitorResultReq> {

        public Integer pkgRsp;

        public Builder() {
        }

        /**
         * Copies the given message's field; passing null yields a builder with pkgRsp unset, which
         * build() will reject.
         */
        public Builder(MonitorResultReq message) {
            super(message);
            if (message == null) return;
            this.pkgRsp = message.pkgRsp;
        }

        public MonitorResultReq build() {
            checkRequiredFields();
            return new MonitorResultReq(this);
        }

        public Builder pkgRsp(Integer pkgRsp) {
            this.pkgRsp = pkgRsp;
            return this;
        }
    }
}
