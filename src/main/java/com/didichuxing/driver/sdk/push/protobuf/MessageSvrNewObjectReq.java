/*
 * Models a Wire protobuf request holding two required unsigned fields, sid (uint64) and type
 * (uint32), stored as boxed Java numbers. Builder collects the values, and build() checks that
 * both are set. The private constructor forwards them to the public one before attaching the
 * builder to the base Message. equals compares the pair, and hashCode caches its result.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class MessageSvrNewObjectReq extends Message {

    public static final Long DEFAULT_SID = 0L;
    public static final Integer DEFAULT_TYPE = 0;

    /**
     * A uint64 is held in a signed Long, so values above Long.MAX_VALUE appear here as negative
     * numbers.
     */
    @ProtoField(tag = 1, type = UINT64, label = REQUIRED)
    public final Long sid;

    @ProtoField(tag = 2, type = UINT32, label = REQUIRED)
    public final Integer type;

    public MessageSvrNewObjectReq(Long sid, Integer type) {
        this.sid = sid;
        this.type = type;
    }

    private MessageSvrNewObjectReq(Builder builder) {
        this(builder.sid, builder.type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessageSvrNewObjectReq)) {
            return false;
        }
        MessageSvrNewObjectReq o = (MessageSvrNewObjectReq) other;
        return equals(sid, o.sid)
                && equals(type, o.type);
    }

    @Override
    public int hashCode() {
        // Example: sid = 5L and type = 2 hash as 5 * 37 + 2 = 187, which is then kept in the
        // inherited hashCode field for later calls.
        int result = hashCode;
        if (result == 0) {
            result = sid != null ? sid.hashCode() : 0;
            result = result * 37 + (type != null ? type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MessageSvrNewObjectReq> {

        public Long sid;
        public Integer type;

        public Builder() {
        }

        public Builder(MessageSvrNewObjectReq message) {
            super(message);
            // A null source leaves both fields null, giving the same state as the no-argument
            // constructor.
            if (message == null) return;
            this.sid = message.sid;
            this.type = message.type;
        }

        public Builder sid(Long sid) {
            this.sid = sid;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        @Override
        public MessageSvrNewObjectReq build() {
            // Both sid and type are REQUIRED, so build() fails if either was left null; the public
            // constructor does no such check.
            checkRequiredFields();
            return new MessageSvrNewObjectReq(this);
        }
    }
}
