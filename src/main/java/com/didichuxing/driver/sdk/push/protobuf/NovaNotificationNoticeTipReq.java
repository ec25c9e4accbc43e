/*
 * Immutable Wire protobuf message for a notice: a required message type on tag 1, plus an optional
 * role, text and JSON body. Builder setters collect the values, build() checks the required field,
 * and then the private constructor copies the values and registers the builder with the base
 * Message. The public constructor takes values unchecked. equals and hashCode compare and hash all
 * four fields, and the hash is cached once it is nonzero.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 通知公告
 */
public final class NovaNotificationNoticeTipReq extends Message {

    /**
     * These give the empty or zero value for an absent field; an unset field stays null rather
     * than taking these values.
     */
    public static final String DEFAULT_MSG_JSON = "";
    public static final String DEFAULT_MSG_TEXT = "";
    public static final Integer DEFAULT_MSG_TYPE = 0;
    public static final Integer DEFAULT_MSG_ROLE = DEFAULT_MSG_TYPE;
    /**
     * 消息的类型
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
    public final Integer msg_type;
    /**
     * 消息的角色类型
     */
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer msg_role;
    /**
     * 消息的文字提示
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String msg_text;
    /**
     * 消息的内容体（json）
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String msg_json;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NovaNotificationNoticeTipReq)) {
            return false;
        }
        NovaNotificationNoticeTipReq o = (NovaNotificationNoticeTipReq) other;
        // Comparison is null-safe through the base Message's equals, with fields checked in
        // declaration order.
        return equals(msg_type, o.msg_type)
                && equals(msg_role, o.msg_role)
                && equals(msg_text, o.msg_text)
                && equals(msg_json, o.msg_json);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash starts from msg_type and multiplies by 37 before adding each later field.
            // For example, msg_type 2 with the rest null gives 2*37^3 = 101306.
            result = msg_type != null ? msg_type.hashCode() : 0;
            result = result * 37 + (msg_role != null ? msg_role.hashCode() : 0);
            result = result * 37 + (msg_text != null ? msg_text.hashCode() : 0);
            result = result * 37 + (msg_json != null ? msg_json.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * This bypasses the builder's required-field check, so msg_type can be null here.
     */
    public NovaNotificationNoticeTipReq(Integer msg_type, Integer msg_role, String msg_text, String msg_json) {
        this.msg_type = msg_type;
        this.msg_role = msg_role;
        this.msg_text = msg_text;
        this.msg_json = msg_json;
    }

    private NovaNotificationNoticeTipReq(Builder builder) {
        this(builder.msg_type, builder.msg_role, builder.msg_text, builder.msg_json);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<NovaNotificationNoticeTipReq> {

        public Integer msg_type;
        public Integer msg_role;
        public String msg_text;
        public String msg_json;

        public Builder() {
        }

        /**
         * A null message returns early and leaves an empty builder.
         */
        public Builder(NovaNotificationNoticeTipReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.msg_type = message.msg_type;
            this.msg_role = message.msg_role;
            this.msg_text = message.msg_text;
            this.msg_json = message.msg_json;
        }

        /**
         * Setting null here makes the next build() fail, because msg_type is required.
         */
        public Builder msg_type(Integer msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        public Builder msg_role(Integer msg_role) {
            this.msg_role = msg_role;
            return this;
        }

        public Builder msg_text(String msg_text) {
            this.msg_text = msg_text;
            return this;
        }

        public Builder msg_json(String msg_json) {
            this.msg_json = msg_json;
            return this;
        }

        @Override
        public NovaNotificationNoticeTipReq build() {
            // Wire's base checkRequiredFields throws when a REQUIRED field, here only msg_type, is
            // still null, so the message is never constructed in that case.
            checkRequiredFields();
            return new NovaNotificationNoticeTipReq(this);
        }
    }

}
