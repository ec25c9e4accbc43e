/*
 * Immutable Wire protobuf message for a passenger order notice: order_id, user_role and push_type
 * are required, and msg_text is optional. Values flow from the Builder's setters into build(),
 * which checks the three required fields before the private constructor copies them and registers
 * the builder with the base Message. The public constructor skips that check. equals and hashCode
 * use all four fields, and the hash is cached after its first nonzero result.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 乘客订单提醒
 */
public final class NovaPassengerOrderNoticeTipReq extends Message {

    public static final String DEFAULT_MSG_TEXT = "";
    public static final Long DEFAULT_ORDER_ID = 0L;
    public static final Integer DEFAULT_USER_ROLE = 0;
    /**
     * This alias of DEFAULT_USER_ROLE makes both Integer defaults 0. Unset fields stay null and do
     * not take these values.
     */
    public static final Integer DEFAULT_PUSH_TYPE = DEFAULT_USER_ROLE;
    /**
     * 订单Id
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long order_id;
    /**
     * 用户角色
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.UINT32)
    public final Integer user_role;
    /**
     * 消息的业务功能type
     */
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.UINT32)
    public final Integer push_type;
    /**
     * 消息内容
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String msg_text;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NovaPassengerOrderNoticeTipReq)) {
            return false;
        }
        NovaPassengerOrderNoticeTipReq o = (NovaPassengerOrderNoticeTipReq) other;
        // Each field is compared null-safely, so a message built with a null msg_text only equals
        // another with a null msg_text.
        return equals(order_id, o.order_id)
                && equals(user_role, o.user_role)
                && equals(push_type, o.push_type)
                && equals(msg_text, o.msg_text);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, order_id 5L, user_role 1, push_type 2 and msg_text null give 5, then
            // 5*37+1 = 186, then 186*37+2 = 6884, then 6884*37 = 254708.
            result = order_id != null ? order_id.hashCode() : 0;
            result = result * 37 + (user_role != null ? user_role.hashCode() : 0);
            result = result * 37 + (push_type != null ? push_type.hashCode() : 0);
            result = result * 37 + (msg_text != null ? msg_text.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * No required-field check happens on this path, so order_id, user_role and push_type may
     * arrive null.
     */
    public NovaPassengerOrderNoticeTipReq(Long order_id, Integer user_role, Integer push_type, String msg_text) {
        this.order_id = order_id;
        this.user_role = user_role;
        this.push_type = push_type;
        this.msg_text = msg_text;
    }

    private NovaPassengerOrderNoticeTipReq(Builder builder) {
        this(builder.order_id, builder.user_role, builder.push_type, builder.msg_text);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<NovaPassengerOrderNoticeTipReq> {

        public Long order_id;
        /**
         * This holds a uint32 field in a signed Integer, so a wire value above 2147483647 reads as
         * negative in Java. The same applies to push_type.
         */
        public Integer user_role;
        public Integer push_type;
        public String msg_text;

        public Builder() {
        }

        /**
         * A null message returns early, leaving all four builder fields null.
         */
        public Builder(NovaPassengerOrderNoticeTipReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.order_id = message.order_id;
            this.user_role = message.user_role;
            this.push_type = message.push_type;
            this.msg_text = message.msg_text;
        }

        public Builder order_id(Long order_id) {
            this.order_id = order_id;
            return this;
        }

        public Builder user_role(Integer user_role) {
            this.user_role = user_role;
            return this;
        }

        /**
         * Clearing any required field with null makes the next build() throw.
         */
        public Builder push_type(Integer push_type) {
            this.push_type = push_type;
            return this;
        }

        public Builder msg_text(String msg_text) {
            this.msg_text = msg_text;
            return this;
        }

        @Override
        public NovaPassengerOrderNoticeTipReq build() {
            // This throws if any of order_id, user_role or push_type is still null. msg_text is
            // optional and may stay null.
            checkRequiredFields();
            return new NovaPassengerOrderNoticeTipReq(this);
        }
    }

}
