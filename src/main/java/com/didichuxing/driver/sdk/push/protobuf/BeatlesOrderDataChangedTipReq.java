/*
 * Defines an immutable Wire protobuf message with twelve order-related fields (ids, role, list
 * type, statuses, texts, message id), plus its Builder. Callers fill the Builder through chained
 * setters, and build() checks the fields labelled REQUIRED before the private constructor copies
 * all twelve values and hands the Builder to setBuilder. equals compares the fields pairwise in
 * tag order, and hashCode folds them in the same order with multiplier 37, caching the result in
 * the inherited hashCode field. Builder(message) goes the other way, copying a message's fields
 * back so they can be edited.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BeatlesOrderDataChangedTipReq extends Message {

    /**
     * Proto default values per field; neither constructor substitutes them, so a field the Builder
     * never set stays null on the message.
     */
    public static final String DEFAULT_ORDER_ID = "";
    public static final Integer DEFAULT_USER_ROLE = Integer.valueOf(0);
    public static final Integer DEFAULT_ORDER_LIST_TYPE = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_SUB_STATUS = 0;
    public static final String DEFAULT_CHANGE_TEXT = "";
    public static final Integer DEFAULT_SHOW = 0;
    public static final String DEFAULT_LIST_TEXT = "";
    public static final Integer DEFAULT_ORDER_TYPE = 0;
    public static final String DEFAULT_EXTRA_TEXT = "";
    public static final String DEFAULT_MSG_ID = "";
    public static final Integer DEFAULT_ORDER_NEW_STATUS = 0;
    /**
     * Seven fields are labelled REQUIRED (tags 1 to 6 and 8); tags 7 and 9 to 12 are optional and
     * may be null even on a built message. UINT32 values sit in a signed Integer, so a value above
     * Integer.MAX_VALUE reads as negative.
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String order_id;
    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer user_role;
    @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer order_list_type;
    @ProtoField(tag = 4, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer status;
    @ProtoField(tag = 5, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer sub_status;
    @ProtoField(tag = 6, type = Datatype.STRING, label = Label.REQUIRED)
    public final String change_text;
    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer show;
    @ProtoField(tag = 8, type = Datatype.STRING, label = Label.REQUIRED)
    public final String list_text;
    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer order_type;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String extra_text;
    @ProtoField(tag = 11, type = Datatype.STRING)
    public final String msg_id;
    @ProtoField(tag = 12, type = Datatype.UINT32)
    public final Integer order_new_status;

    /**
     * Stores its arguments unchecked, so unlike build() it accepts null for required fields.
     */
    public BeatlesOrderDataChangedTipReq(String order_id,
            Integer user_role, Integer order_list_type, Integer status,
            Integer sub_status, String change_text, Integer show,
            String list_text, Integer order_type, String extra_text,
            String msg_id, Integer order_new_status) {
        this.order_id = order_id;
        this.user_role = user_role;
        this.order_list_type = order_list_type;
        this.status = status;
        this.sub_status = sub_status;
        this.change_text = change_text;
        this.show = show;
        this.list_text = list_text;
        this.order_type = order_type;
        this.extra_text = extra_text;
        this.msg_id = msg_id;
        this.order_new_status = order_new_status;
    }

    /**
     * Reached only from build(), after checkRequiredFields; setBuilder passes the Builder to the
     * base Message once all twelve fields are copied.
     */
    private BeatlesOrderDataChangedTipReq(Builder builder) {
        this(builder.order_id, builder.user_role, builder.order_list_type,
                builder.status, builder.sub_status, builder.change_text,
                builder.show, builder.list_text, builder.order_type,
                builder.extra_text, builder.msg_id, builder.order_new_status);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut; the instanceof test also returns false for null.
        if (other == this) return true;
        if (!(other instanceof BeatlesOrderDataChangedTipReq)) return false;
        BeatlesOrderDataChangedTipReq o = (BeatlesOrderDataChangedTipReq) other;
        // The inherited two-argument equals treats two nulls as equal, so an unset field matches
        // only another unset field; the field order matches hashCode, so equal messages hash
        // alike.
        return equals(order_id, o.order_id)
                && equals(user_role, o.user_role)
                && equals(order_list_type, o.order_list_type)
                && equals(status, o.status)
                && equals(sub_status, o.sub_status)
                && equals(change_text, o.change_text)
                && equals(show, o.show)
                && equals(list_text, o.list_text)
                && equals(order_type, o.order_type)
                && equals(extra_text, o.extra_text)
                && equals(msg_id, o.msg_id)
                && equals(order_new_status, o.order_new_status);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field holds 0 until first computed; a message whose fields happen
        // to hash to 0 is recomputed on each call, with the same result.
        int result = hashCode;
        if (result == 0) {
            // Each step is result*37 plus the field hash, with null counting as 0; e.g. order_id
            // null, user_role 2, order_list_type 3 gives 0, then 2, then 2*37+3 = 77, and so on
            // through ten more fields, wrapping silently on int overflow.
            result = order_id != null ? order_id.hashCode() : 0;
            result = result * 37 + (user_role != null ? user_role.hashCode() : 0);
            result = result * 37 + (order_list_type != null ? order_list_type.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (sub_status != null ? sub_status.hashCode() : 0);
            result = result * 37 + (change_text != null ? change_text.hashCode() : 0);
            result = result * 37 + (show != null ? show.hashCode() : 0);
            result = result * 37 + (list_text != null ? list_text.hashCode() : 0);
            result = result * 37 + (order_type != null ? order_type.hashCode() : 0);
            result = result * 37 + (extra_text != null ? extra_text.hashCode() : 0);
            result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
            result = result * 37 + (order_new_status != null ? order_new_status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable holder with public fields; each build() call makes a new immutable message from its
     * current values, so one Builder can produce several messages.
     */
    public static final class Builder extends Message.Builder<BeatlesOrderDataChangedTipReq> {

        public String order_id;
        public Integer user_role;
        public Integer order_list_type;
        public Integer status;
        public Integer sub_status;
        public String change_text;
        public Integer show;
        public String list_text;
        public Integer order_type;
        public String extra_text;
        public String msg_id;
        public Integer order_new_status;

        public Builder() {
        }

        /**
         * Copies every field of an existing message for editing; a null message leaves all fields
         * null.
         */
        public Builder(BeatlesOrderDataChangedTipReq message) {
            super(message);
            if (message == null) return;
            this.order_id = message.order_id;
            this.user_role = message.user_role;
            this.order_list_type = message.order_list_type;
            this.status = message.status;
            this.sub_status = message.sub_status;
            this.change_text = message.change_text;
            this.show = message.show;
            this.list_text = message.list_text;
            this.order_type = message.order_type;
            this.extra_text = message.extra_text;
            this.msg_id = message.msg_id;
            this.order_new_status = message.order_new_status;
        }

        /**
         * Each setter stores the value as given, null included, and returns this for chaining.
         */
        public Builder order_id(String order_id) {
            this.order_id = order_id;
            return this;
        }

        public Builder user_role(Integer user_role) {
            this.user_role = user_role;
            return this;
        }

        public Builder order_list_type(Integer order_list_type) {
            this.order_list_type = order_list_type;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder sub_status(Integer sub_status) {
            this.sub_status = sub_status;
            return this;
        }

        public Builder change_text(String change_text) {
            this.change_text = change_text;
            return this;
        }

        public Builder show(Integer show) {
            this.show = show;
            return this;
        }

        public Builder list_text(String list_text) {
            this.list_text = list_text;
            return this;
        }

        public Builder order_type(Integer order_type) {
            this.order_type = order_type;
            return this;
        }

        public Builder extra_text(String extra_text) {
            this.extra_text = extra_text;
            return this;
        }

        public Builder msg_id(String msg_id) {
            this.msg_id = msg_id;
            return this;
        }

        public Builder order_new_status(Integer order_new_status) {
            this.order_new_status = order_new_status;
            return this;
        }

        @Override
        public BeatlesOrderDataChangedTipReq build() {
            // Runs first, so a Builder missing any of order_id, user_role, order_list_type,
            // status, sub_status, change_text or list_text throws here instead of yielding a
            // message with null required fields.
            checkRequiredFields();
            return new BeatlesOrderDataChangedTipReq(this);
        }
    }

}
