/*
 * Protobuf message holding three required fields, order_id as int64 and user_role and push_type as
 * uint32, plus an optional string msg_text. Callers fill a Builder through its chained setters and
 * call build(), which checks the three required fields before the private constructor copies all
 * four builder values into the final fields. equals compares all four fields, and hashCode
 * combines them in declaration order and caches the result.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NovaDriverOrderNoticeTipReq extends Message {

    public static final Long DEFAULT_ORDER_ID = 0L;

    public static final Integer DEFAULT_USER_ROLE = 0;

    /**
     * Aliases DEFAULT_USER_ROLE, so both defaults are the same Integer 0.
     */
    public static final Integer DEFAULT_PUSH_TYPE = DEFAULT_USER_ROLE;

    public static final String DEFAULT_MSG_TEXT = "";

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long order_id;

    /**
     * A uint32 held in a signed Integer, so values of 2^31 or more read as negative.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.UINT32)
    public final Integer user_role;

    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.UINT32)
    public final Integer push_type;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String msg_text;

    public NovaDriverOrderNoticeTipReq(Long order_id, Integer user_role, Integer push_type, String msg_text) {
        this.order_id = order_id;
        this.user_role = user_role;
        this.push_type = push_type;
        this.msg_text = msg_text;
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof NovaDriverOrderNoticeTipReq)) return false;
        NovaDriverOrderNoticeTipReq novaDriverOrderNoticeTipReq = (NovaDriverOrderNoticeTipReq) obj;

        return equals(order_id, novaDriverOrderNoticeTipReq.order_id)
                && equals(user_role, novaDriverOrderNoticeTipReq.user_role)
                && equals(push_type, novaDriverOrderNoticeTipReq.push_type)
                && equals(msg_text, novaDriverOrderNoticeTipReq.msg_text);
    }

    public int hashCode() {
        int result = hashCode;
        // Folds the four fields with multiplier 37 in declaration order. For example, order_id=1,
        // user_role=2, push_type=3 and msg_text null gives ((1*37+2)*37+3)*37 = 53502, which is
        // cached for later calls.
        if (result == 0) {
            result = ((order_id != null) ? order_id.hashCode() : 0);
            result = result * 37 + ((user_role != null) ? user_role.hashCode() : 0);
            result = result * 37 + ((push_type != null) ? push_type.hashCode() : 0);
            result = result * 37 + ((msg_text != null) ? msg_text.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    private NovaDriverOrderNoticeTipReq(Builder builder) {
        this(builder.order_id, builder.user_role, builder.push_type, builder.msg_text);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<NovaDriverOrderNoticeTipReq> {

        public Long order_id;
        public Integer user_role;
        public Integer push_type;
        public String msg_text;

        public Builder() {
        }

        /**
         * Starts from an existing message's values so that a copy can be changed with the setters;
         * a null message leaves every field unset.
         */
        public Builder(NovaDriverOrderNoticeTipReq message) {
            super(message);
            if (message == null) return;
            this.order_id = message.order_id;
            this.user_role = message.user_role;
            this.push_type = message.push_type;
            this.msg_text = message.msg_text;
        }

        public NovaDriverOrderNoticeTipReq build() {
            // Fails when order_id, user_role or push_type is still null, so set all three before
            // building; msg_text may stay null.
            checkRequiredFields();
            return new NovaDriverOrderNoticeTipReq(this);
        }

        public Builder msg_text(String msg_text) {
            this.msg_text = msg_text;
            return this;
        }

        public Builder order_id(Long order_id) {
            this.order_id = order_id;
            return this;
        }

        public Builder push_type(Integer push_type) {
            this.push_type = push_type;
            return this;
        }

        public Builder user_role(Integer user_role) {
            this.user_role = user_role;
            return this;
        }
    }
}
