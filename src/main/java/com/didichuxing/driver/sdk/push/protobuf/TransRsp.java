/*
 * Wraps a single required RspMsg as a Wire protobuf message, built either directly or through its
 * Builder. Equality and the cached hash depend only on that one field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TransRsp extends Message {

    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final RspMsg rsp_msg;
    public TransRsp(RspMsg rsp_msg) {
        this.rsp_msg = rsp_msg;
    }

    private TransRsp(TransRsp.Builder builder) {
        this(builder.rsp_msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TransRsp)) return false;
        return equals(rsp_msg, ((TransRsp) o).rsp_msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is simply rsp_msg's own hash, or 0 when it is null. A result of 0 is never
            // treated as cached, so it is recomputed on each call.
            result = rsp_msg != null ? rsp_msg.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TransRsp> {

        public RspMsg rsp_msg;

        public Builder() {
            super();
        }

        public Builder(TransRsp message) {
            super(message);
            if (message == null) return;
            this.rsp_msg = message.rsp_msg;
        }

        public Builder rsp_msg(RspMsg rsp_msg) {
            this.rsp_msg = rsp_msg;
            return this;
        }

        @Override
        public TransRsp build() {
            // Rejects a builder whose rsp_msg is still null, because the field is marked REQUIRED.
            checkRequiredFields();
            return new TransRsp(this);
        }
    }
}
