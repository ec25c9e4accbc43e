package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: an order id with its passenger id.
 */
public final class OidPidPair extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String pid;

    public OidPidPair(String oid, String pid) {
        this.oid = oid;
        this.pid = pid;
    }

    private OidPidPair(Builder builder) {
        this(builder.oid, builder.pid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OidPidPair)) {
            return false;
        }
        OidPidPair o = (OidPidPair) other;
        return equals(oid, o.oid) && equals(pid, o.pid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (oid != null ? oid.hashCode() : 0);
            result = result * 37 + (pid != null ? pid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OidPidPair> {
        public String oid;
        public String pid;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder pid(String pid) {
            this.pid = pid;
            return this;
        }

        @Override
        public OidPidPair build() {
            return new OidPidPair(this);
        }
    }
}
