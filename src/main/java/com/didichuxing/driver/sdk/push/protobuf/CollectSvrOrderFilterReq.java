/*
 * A Wire protobuf message with six fields on tags 1 to 6: a string order_id, an INT32 filter_type,
 * raw send_info bytes, a repeated list of sub-order id strings, and phone and token strings.
 * Callers set values through the chained Builder setters. Builder.build hands the builder to the
 * private constructor, which delegates to the public all-fields constructor and then records the
 * builder through setBuilder. equals compares all six fields, and hashCode folds them with
 * multiplier 37 and caches the result in the inherited hashCode field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class CollectSvrOrderFilterReq extends Message {

    /**
     * Default values for each field; the repeated field defaults to an empty list rather than
     * null.
     */
    public static final String DEFAULT_ORDER_ID = "";
    public static final Integer DEFAULT_FILTER_TYPE = 0;
    public static final ByteString DEFAULT_SEND_INFO = ByteString.EMPTY;
    public static final List<String> DEFAULT_SUB_ORDER_ID = Collections.emptyList();
    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_TOKEN = "";

    @ProtoField(tag = 1, type = STRING)
    public final String order_id;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer filter_type;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString send_info;

    /**
     * REPEATED, so tag 4 can occur many times and each occurrence becomes one list element.
     */
    @ProtoField(tag = 4, label = REPEATED, type = STRING)
    public final List<String> sub_order_id;

    @ProtoField(tag = 5, type = STRING)
    public final String phone;

    @ProtoField(tag = 6, type = STRING)
    public final String token;

    private CollectSvrOrderFilterReq(Builder builder) {
        this(builder.order_id, builder.filter_type, builder.send_info, builder.sub_order_id, builder.phone, builder.token);
        // The fields are assigned first by the delegated constructor, then the builder itself is
        // recorded.
        setBuilder(builder);
    }

    public CollectSvrOrderFilterReq(String order_id, Integer filter_type, ByteString send_info, List<String> sub_order_id, String phone, String token) {
        this.order_id = order_id;
        this.filter_type = filter_type;
        this.send_info = send_info;
        // Only the list goes through immutableCopyOf; the scalar and ByteString values are stored
        // as given.
        this.sub_order_id = immutableCopyOf(sub_order_id);
        this.phone = phone;
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CollectSvrOrderFilterReq)) {
            return false;
        }
        CollectSvrOrderFilterReq o = (CollectSvrOrderFilterReq) obj;
        // Uses the inherited two-argument equals helper for each field, which lets null fields be
        // compared.
        return equals(order_id, o.order_id)
                && equals(filter_type, o.filter_type)
                && equals(send_info, o.send_info)
                && equals(sub_order_id, o.sub_order_id)
                && equals(phone, o.phone)
                && equals(token, o.token);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet, so a hash that really
        // works out to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = order_id != null ? order_id.hashCode() : 0;
            result = result * 37 + (filter_type != null ? filter_type.hashCode() : 0);
            result = result * 37 + (send_info != null ? send_info.hashCode() : 0);
            // A null list contributes 1, the same as an empty list's List.hashCode. With all six
            // fields null the steps give 0, 0, 0, 1, 37, then 1369.
            result = result * 37 + (sub_order_id != null ? sub_order_id.hashCode() : 1);
            result = result * 37 + (phone != null ? phone.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CollectSvrOrderFilterReq> {

        public String order_id;
        public Integer filter_type;
        public ByteString send_info;
        public List<String> sub_order_id;
        public String phone;
        public String token;

        public Builder() {
        }

        /**
         * A null message leaves every builder field null.
         */
        public Builder(CollectSvrOrderFilterReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.order_id = message.order_id;
            this.filter_type = message.filter_type;
            this.send_info = message.send_info;
            // The list goes through the base helper copyOf, while the other fields are assigned
            // as-is.
            this.sub_order_id = copyOf(message.sub_order_id);
            this.phone = message.phone;
            this.token = message.token;
        }

        @Override
        public CollectSvrOrderFilterReq build() {
            return new CollectSvrOrderFilterReq(this);
        }


        public Builder filter_type(Integer filter_type) {
            this.filter_type = filter_type;
            return this;
        }

        public Builder order_id(String order_id) {
            this.order_id = order_id;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder send_info(ByteString send_info) {
            this.send_info = send_info;
            return this;
        }

        public Builder sub_order_id(List<String> sub_order_id) {
            // The list is passed through the base builder's checkForNulls before it is stored.
            this.sub_order_id = checkForNulls(sub_order_id);
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

    }
}
