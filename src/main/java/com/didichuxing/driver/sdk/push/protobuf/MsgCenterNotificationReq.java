/*
 * Protobuf message pairing a required int32 type with an optional string msg. Build it via the
 * constructor or Builder; build() checks that type is set, then the private constructor copies
 * both builder fields. equals and hashCode compare and mix both fields.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MsgCenterNotificationReq extends Message {

    public static final Integer DEFAULT_TYPE = 0;

    /**
     * Empty-string default for msg, not applied automatically: a message built without msg holds
     * null, and equals treats null and "" as different.
     */
    public static final String DEFAULT_MSG = "";

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer type;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String msg;

    public MsgCenterNotificationReq(Integer type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MsgCenterNotificationReq)) return false;
        MsgCenterNotificationReq other = (MsgCenterNotificationReq) obj;

        return equals(type, other.type) && equals(msg, other.msg);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ((type != null) ? type.hashCode() : 0);
            // Mixes type then msg with multiplier 37; for example, type=2 with msg null gives 2*37
            // = 74. Because type is weighted by 37 and msg is not, exchanging the two values would
            // change the hash.
            result = result * 37 + ((msg != null) ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    private MsgCenterNotificationReq(Builder builder) {
        this(builder.type, builder.msg);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<MsgCenterNotificationReq> {

        public Integer type;
        public String msg;

        public Builder() {
        }

        public Builder(MsgCenterNotificationReq message) {
            super(message);
            if (message == null) return;
            this.type = message.type;
            this.msg = message.msg;
        }

        public MsgCenterNotificationReq build() {
            checkRequiredFields();
            return new MsgCenterNotificationReq(this);
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }
    }
}
