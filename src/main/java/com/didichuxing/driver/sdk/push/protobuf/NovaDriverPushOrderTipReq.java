/*
 * Immutable Wire protobuf message with six optional fields on tags 1 to 6. It is made either
 * through the public constructor or through the nested Builder, whose setters fill public fields.
 * The Builder's build() passes itself to the private constructor, which copies every field and
 * then hands the builder to the base Message. Unlike the required-field messages beside it,
 * build() here runs no check, so any field may be null. equals and hashCode cover all six fields,
 * and the hash is cached after its first computation.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 司机订单推送
 */
public final class NovaDriverPushOrderTipReq extends Message {

    /**
     * The constructors never substitute these constants, so a field left unset stays null. Each
     * constant holds the zero or empty value for an absent field.
     */
    public static final String DEFAULT_MSG_CONTENT = "";
    public static final Long DEFAULT_ORDER_ID = 0L;
    public static final Integer DEFAULT_MSG_TYPE = 0;
    /**
     * These are chained to the earlier constants, so all three Integer defaults are 0 and both
     * Long defaults are 0L.
     */
    public static final Integer DEFAULT_MSG_SUB_TYPE = DEFAULT_MSG_TYPE;
    public static final Integer DEFAULT_LOCATION_TYPE = DEFAULT_MSG_SUB_TYPE;
    public static final Long DEFAULT_SUB_ORDER_ID = DEFAULT_ORDER_ID;
    /**
     * 订单id
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long order_id;
    /**
     * 订单推送类型
     */
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer msg_type;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer msg_sub_type;
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer location_type;
    /**
     * 推送消息的内容
     */
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String msg_content;
    /**
     * 子订单Id
     */
    @ProtoField(tag = 6, type = Datatype.INT64)
    public final Long sub_order_id;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NovaDriverPushOrderTipReq)) {
            return false;
        }
        NovaDriverPushOrderTipReq o = (NovaDriverPushOrderTipReq) other;
        // The base Message's two-argument equals is null-safe, so two null fields match and a null
        // never matches a set value. The class is final, so instanceof only admits this exact
        // type.
        return equals(order_id, o.order_id)
                && equals(msg_type, o.msg_type)
                && equals(msg_sub_type, o.msg_sub_type)
                && equals(location_type, o.location_type)
                && equals(msg_content, o.msg_content)
                && equals(sub_order_id, o.sub_order_id);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means "not yet computed",
        // and this works because every field is final. For example, order_id 1L with the rest null
        // gives 1*37^5 = 69343957. A result that is itself 0, as when all fields are null, is
        // recomputed on every call. Products wrap on int overflow.
        int result = hashCode;
        if (result == 0) {
            result = order_id != null ? order_id.hashCode() : 0;
            result = result * 37 + (msg_type != null ? msg_type.hashCode() : 0);
            result = result * 37 + (msg_sub_type != null ? msg_sub_type.hashCode() : 0);
            result = result * 37 + (location_type != null ? location_type.hashCode() : 0);
            result = result * 37 + (msg_content != null ? msg_content.hashCode() : 0);
            result = result * 37 + (sub_order_id != null ? sub_order_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Values are stored exactly as given, with no defaulting and no validation.
     */
    public NovaDriverPushOrderTipReq(Long order_id, Integer msg_type, Integer msg_sub_type, Integer location_type, String msg_content, Long sub_order_id) {
        this.order_id = order_id;
        this.msg_type = msg_type;
        this.msg_sub_type = msg_sub_type;
        this.location_type = location_type;
        this.msg_content = msg_content;
        this.sub_order_id = sub_order_id;
    }

    private NovaDriverPushOrderTipReq(Builder builder) {
        this(builder.order_id, builder.msg_type, builder.msg_sub_type, builder.location_type, builder.msg_content, builder.sub_order_id);
        // This runs after the delegated constructor has assigned every field, because Java
        // requires a this(...) call to come first.
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<NovaDriverPushOrderTipReq> {

        public Long order_id;
        public Integer msg_type;
        public Integer msg_sub_type;
        public Integer location_type;
        public String msg_content;
        public Long sub_order_id;

        public Builder() {
        }

        /**
         * Copies an existing message so a changed copy can be built from it. A null message
         * returns early and leaves every builder field null.
         */
        public Builder(NovaDriverPushOrderTipReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.order_id = message.order_id;
            this.msg_type = message.msg_type;
            this.msg_sub_type = message.msg_sub_type;
            this.location_type = message.location_type;
            this.msg_content = message.msg_content;
            this.sub_order_id = message.sub_order_id;
        }

        /**
         * Each setter returns this so calls can be chained, and passing null clears the field.
         */
        public Builder order_id(Long order_id) {
            this.order_id = order_id;
            return this;
        }

        public Builder msg_type(Integer msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        public Builder msg_sub_type(Integer msg_sub_type) {
            this.msg_sub_type = msg_sub_type;
            return this;
        }

        public Builder location_type(Integer location_type) {
            this.location_type = location_type;
            return this;
        }

        public Builder msg_content(String msg_content) {
            this.msg_content = msg_content;
            return this;
        }

        public Builder sub_order_id(Long sub_order_id) {
            this.sub_order_id = sub_order_id;
            return this;
        }

        @Override
        public NovaDriverPushOrderTipReq build() {
            // No required-field check is made, so an untouched builder yields a message whose six
            // fields are all null.
            return new NovaDriverPushOrderTipReq(this);
        }
    }

}
