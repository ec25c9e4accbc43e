/*
 * Immutable protobuf message, encoded by the Wire runtime, that carries a required int32 rc plus
 * optional mid and time as uint64. Instances come from the public constructor or from Builder,
 * whose setters chain. Builder's build() checks that rc is set before handing the builder's values
 * to the private constructor.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageSvrSendTextRsp extends Message {

    public static final Long DEFAULT_MID = 0L;

    /**
     * Shares the same 0L value as DEFAULT_MID; neither default is substituted by the constructors,
     * which keep null fields as null.
     */
    public static final Long DEFAULT_TIME = DEFAULT_MID;

    public static final Integer DEFAULT_RC = 0;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer rc;

    /**
     * Declared uint64 but held in a signed Long, so a value of 2^63 or more reads as negative in
     * Java.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT64)
    public final Long mid;

    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long time;

    public MessageSvrSendTextRsp(Integer rc, Long mid, Long time) {
        this.rc = rc;
        this.mid = mid;
        this.time = time;
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MessageSvrSendTextRsp)) return false;
        MessageSvrSendTextRsp other = (MessageSvrSendTextRsp) obj;

        return equals(rc, other.rc) && (equals(mid, other.mid) && (equals(time, other.time)));
    }

    public int hashCode() {
        // A cached value of 0 means not yet computed. For example, rc=1 with mid and time null
        // gives 1*37*37 = 1369, which is then stored, while a result of 0 is recomputed on every
        // call.
        int result = hashCode;
        if (result == 0) {
            result = ((rc != null) ? rc.hashCode() : 0);
            result = result * 37 + ((mid != null) ? mid.hashCode() : 0);
            result = result * 37 + ((time != null) ? time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    private MessageSvrSendTextRsp(Builder builder) {
        this(builder.rc, builder.mid, builder.time);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MessageSvrSendTextRsp> {

        public Integer rc;
        public Long mid;
        public Long time;

        public Builder() {
        }

        public Builder(MessageSvrSendTextRsp message) {
            super(message);
            if (message == null) return;
            this.rc = message.rc;
            this.mid = message.mid;
            this.time = message.time;
        }

        public MessageSvrSendTextRsp build() {
            checkRequiredFields();
            return new MessageSvrSendTextRsp(this);
        }

        public Builder mid(Long mid) {
            this.mid = mid;
            return this;
        }

        public Builder rc(Integer rc) {
            this.rc = rc;
            return this;
        }

        public Builder time(Long time) {
            this.time = time;
            return this;
        }
    }
}
