/*
 * Immutable Wire protobuf message holding a required nested RspMsg (tag 1) and an optional hmac
 * string (tag 2). It is built through the nested Builder, whose build() runs the required-field
 * check before calling the private constructor. Equality and hashing compare both fields, and the
 * hash is cached after its first computation.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AuthSvrSignRsp extends Message {

    public static final String DEFAULT_HMAC = "";

    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final RspMsg rsp_msg;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String hmac;

    private AuthSvrSignRsp(AuthSvrSignRsp.Builder builder) {
        this(builder.rsp_msg, builder.hmac);
        this.setBuilder(builder);
    }

    public AuthSvrSignRsp(RspMsg rsp_msg, String hmac) {
        this.rsp_msg = rsp_msg;
        this.hmac = hmac;
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof AuthSvrSignRsp)) {
            return false;
        } else {
            AuthSvrSignRsp o = (AuthSvrSignRsp)other;
            return this.equals(this.rsp_msg, o.rsp_msg) && this.equals(this.hmac, o.hmac);
        }
    }

    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a
        // message whose real hash is 0 is recomputed on every call; for example, rsp_msg null and
        // hmac "a" gives 0*37 + 97 = 97.
        int result = this.hashCode;
        if(result == 0) {
            result = this.rsp_msg != null?this.rsp_msg.hashCode():0;
            result = result * 37 + (this.hmac != null?this.hmac.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<AuthSvrSignRsp> {

        public RspMsg rsp_msg;
        public String hmac;

        public Builder() {
        }

        public Builder(AuthSvrSignRsp message) {
            super(message);
            if(message != null) {
                this.rsp_msg = message.rsp_msg;
                this.hmac = message.hmac;
            }

        }

        public AuthSvrSignRsp.Builder rsp_msg(RspMsg rsp_msg) {
            this.rsp_msg = rsp_msg;
            return this;
        }

        public AuthSvrSignRsp.Builder hmac(String hmac) {
            this.hmac = hmac;
            return this;
        }

        public AuthSvrSignRsp build() {
            // rsp_msg is the only REQUIRED field, so it must be set before build() or this check
            // rejects the builder and no message is created.
            this.checkRequiredFields();
            return new AuthSvrSignRsp(this);
        }
    }
}
