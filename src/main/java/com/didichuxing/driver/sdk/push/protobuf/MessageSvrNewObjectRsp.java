/*
 * Models a Wire protobuf response with a required int32 result code rc and an optional string fid.
 * Values go into Builder, and build() checks only rc. The private constructor forwards the fields
 * to the public one and then attaches the builder. equals compares both fields, and hashCode
 * caches its result.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class MessageSvrNewObjectRsp extends Message {

    public static final String DEFAULT_FID = "";
    public static final Integer DEFAULT_RC = 0;

    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer rc;

    /**
     * fid has no REQUIRED label, so it may be null in a built message.
     */
    @ProtoField(tag = 2, type = STRING)
    public final String fid;

    public MessageSvrNewObjectRsp(Integer rc, String fid) {
        this.rc = rc;
        this.fid = fid;
    }

    private MessageSvrNewObjectRsp(Builder builder) {
        this(builder.rc, builder.fid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessageSvrNewObjectRsp)) {
            return false;
        }
        MessageSvrNewObjectRsp o = (MessageSvrNewObjectRsp) other;
        return equals(rc, o.rc)
                && equals(fid, o.fid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: rc = 0 with fid null gives 0 * 37 + 0 = 0, which matches the "not yet
            // computed" marker, so such a message recomputes its hash on every call.
            result = rc != null ? rc.hashCode() : 0;
            result = result * 37 + (fid != null ? fid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MessageSvrNewObjectRsp> {

        public Integer rc;
        public String fid;

        public Builder() {
        }

        public Builder(MessageSvrNewObjectRsp message) {
            super(message);
            // Returning on null leaves rc and fid unset, so build() on this builder fails until rc
            // is given.
            if (message == null) return;
            this.rc = message.rc;
            this.fid = message.fid;
        }

        public Builder rc(Integer rc) {
            this.rc = rc;
            return this;
        }

        public Builder fid(String fid) {
            this.fid = fid;
            return this;
        }

        @Override
        public MessageSvrNewObjectRsp build() {
            // Only rc is checked here; a missing fid passes.
            checkRequiredFields();
            return new MessageSvrNewObjectRsp(this);
        }
    }
}
