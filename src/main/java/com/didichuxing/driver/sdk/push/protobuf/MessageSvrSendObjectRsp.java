/*
 * Models a Wire protobuf response with a required int32 code rc and three optional fields: uint64
 * mid, uint64 time and a string fid. Builder setters store the values, and build() checks rc. It
 * then passes the builder to a private constructor, which forwards the four fields to the public
 * one and attaches the builder. equals compares all four fields, and hashCode combines them in tag
 * order and caches the result in the inherited field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class MessageSvrSendObjectRsp extends Message {

    public static final Integer DEFAULT_RC = 0;
    public static final Long DEFAULT_MID = 0L;
    public static final Long DEFAULT_TIME = 0L;
    public static final String DEFAULT_FID = "";

    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer rc;

    /**
     * mid, time and fid lack the REQUIRED label, so any of them can be null in a built message;
     * readers must check before unboxing mid or time.
     */
    @ProtoField(tag = 2, type = UINT64)
    public final Long mid;

    @ProtoField(tag = 3, type = UINT64)
    public final Long time;

    @ProtoField(tag = 4, type = STRING)
    public final String fid;

    public MessageSvrSendObjectRsp(Integer rc, Long mid, Long time, String fid) {
        this.rc = rc;
        this.mid = mid;
        this.time = time;
        this.fid = fid;
    }

    private MessageSvrSendObjectRsp(Builder builder) {
        this(builder.rc, builder.mid, builder.time, builder.fid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessageSvrSendObjectRsp)) {
            return false;
        }
        MessageSvrSendObjectRsp o = (MessageSvrSendObjectRsp) other;
        return equals(rc, o.rc)
                && equals(mid, o.mid)
                && equals(time, o.time)
                && equals(fid, o.fid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: rc = 1, mid = 2L, time = 3L and fid null give 1*37+2 = 39, then 39*37+3 =
            // 1446, then 1446*37+0 = 53502.
            result = rc != null ? rc.hashCode() : 0;
            result = result * 37 + (mid != null ? mid.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (fid != null ? fid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MessageSvrSendObjectRsp> {

        public Integer rc;
        public Long mid;
        public Long time;
        public String fid;

        public Builder() {
        }

        public Builder(MessageSvrSendObjectRsp message) {
            super(message);
            // Returning on null leaves every field unset; rc must still be given before build()
            // succeeds.
            if (message == null) return;
            this.rc = message.rc;
            this.mid = message.mid;
            this.time = message.time;
            this.fid = message.fid;
        }

        public Builder rc(Integer rc) {
            this.rc = rc;
            return this;
        }

        public Builder mid(Long mid) {
            this.mid = mid;
            return this;
        }

        public Builder time(Long time) {
            this.time = time;
            return this;
        }

        public Builder fid(String fid) {
            this.fid = fid;
            return this;
        }

        @Override
        public MessageSvrSendObjectRsp build() {
            // Only rc is verified, so a builder with just rc set produces a message whose other
            // three fields are null.
            checkRequiredFields();
            return new MessageSvrSendObjectRsp(this);
        }
    }
}
