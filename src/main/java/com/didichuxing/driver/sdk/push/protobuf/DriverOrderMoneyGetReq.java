/*
 * Holds a Wire protocol buffer message with required phone, token and oid, two repeated lists of
 * LocationInfo and FeeInfoItem messages, an optional nested DrivingFeeInfo and an optional
 * is_price_conf integer. A Builder collects the values; its build() runs checkRequiredFields and
 * passes itself to a private constructor, which delegates to the all-fields constructor that takes
 * immutable copies of both lists. equals compares all seven fields and hashCode caches its result
 * in the inherited field, treating zero as not yet computed.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DriverOrderMoneyGetReq extends Message {

    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_OID = "";
    public static final List<LocationInfo> DEFAULT_INFO = Collections
            .<LocationInfo> emptyList();
    public static final Integer DEFAULT_IS_PRICE_CONF = 0;
    public static final List<FeeInfoItem> DEFAULT_NEW_FEE_INFO = Collections
            .<FeeInfoItem> emptyList();

    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String phone;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String token;
    @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
    public final String oid;
    /**
     * messageType tells Wire which Message class each repeated element decodes into, since the
     * List's element type is not available at runtime.
     */
    @ProtoField(tag = 4, messageType = LocationInfo.class, label = Label.REPEATED)
    public final List<LocationInfo> info;
    @ProtoField(tag = 5)
    public final DrivingFeeInfo feeInfo;
    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer is_price_conf;
    @ProtoField(tag = 7, messageType = FeeInfoItem.class, label = Label.REPEATED)
    public final List<FeeInfoItem> new_fee_info;

    public DriverOrderMoneyGetReq(String phone, String token, String oid, List<LocationInfo> info,
            DrivingFeeInfo feeInfo, Integer is_price_conf,
            List<FeeInfoItem> new_fee_info) {
        this.phone = phone;
        this.token = token;
        this.oid = oid;
        // Both lists pass through immutableCopyOf, so the message does not share the caller's list
        // and later edits to it do not reach this instance.
        this.info = immutableCopyOf(info);
        this.feeInfo = feeInfo;
        this.is_price_conf = is_price_conf;
        this.new_fee_info = immutableCopyOf(new_fee_info);
    }

    private DriverOrderMoneyGetReq(Builder builder) {
        this(builder.phone, builder.token, builder.oid, builder.info,
                builder.feeInfo, builder.is_price_conf, builder.new_fee_info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DriverOrderMoneyGetReq)) {
            return false;
        }
        DriverOrderMoneyGetReq o = (DriverOrderMoneyGetReq) obj;
        return equals(phone, o.phone) &&
                equals(token, o.token) &&
                equals(oid, o.oid) &&
                equals(info, o.info) &&
                equals(feeInfo, o.feeInfo) &&
                equals(is_price_conf, o.is_price_conf) &&
                equals(new_fee_info, o.new_fee_info)
        ;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero doubles as "not computed", so a true hash of 0 is recomputed on each call; any
        // other cached value is returned at once.
        if (result != 0) {
            return result;
        }

        result = phone != null ? phone.hashCode() : 0;
        result = result * 37 + (token != null ? token.hashCode() : 0);
        result = result * 37 + (oid != null ? oid.hashCode() : 0);
        // Null lists add 1 and other null fields add 0; with every field null the steps give 0, 0,
        // 0, then 0 * 37 + 1 = 1, then 37, 1369, and finally 1369 * 37 + 1 = 50654.
        result = result * 37 + (info != null ? info.hashCode() : 1);
        result = result * 37 + (feeInfo != null ? feeInfo.hashCode() : 0);
        result = result * 37 + (is_price_conf != null ? is_price_conf.hashCode() : 0);
        result = result * 37 + (new_fee_info != null ? new_fee_info.hashCode() : 1);
        hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<DriverOrderMoneyGetReq> {

        public String phone;
        public String token;
        public String oid;
        public List<LocationInfo> info;
        public DrivingFeeInfo feeInfo;
        public Integer is_price_conf;
        public List<FeeInfoItem> new_fee_info;

        public Builder() {
        }

        /**
         * A null message yields an empty builder; the two lists go through copyOf while the nested
         * feeInfo is carried over as the same reference.
         */
        public Builder(DriverOrderMoneyGetReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.phone = message.phone;
            this.token = message.token;
            this.oid = message.oid;
            this.info = copyOf(message.info);
            this.feeInfo = message.feeInfo;
            this.is_price_conf = message.is_price_conf;
            this.new_fee_info = copyOf(message.new_fee_info);
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        /**
         * checkForNulls rejects a list holding null elements; new_fee_info applies the same check
         * below.
         */
        public Builder info(List<LocationInfo> info) {
            this.info = checkForNulls(info);
            return this;
        }

        public Builder feeInfo(DrivingFeeInfo feeInfo) {
            this.feeInfo = feeInfo;
            return this;
        }

        public Builder is_price_conf(Integer is_price_conf) {
            this.is_price_conf = is_price_conf;
            return this;
        }

        public Builder new_fee_info(List<FeeInfoItem> new_fee_info) {
            this.new_fee_info = checkForNulls(new_fee_info);
            return this;
        }

        @Override
        public DriverOrderMoneyGetReq build() {
            // Fails while phone, token or oid is null; both lists, feeInfo and is_price_conf may
            // stay unset.
            checkRequiredFields();
            return new DriverOrderMoneyGetReq(this);
        }
    }
}
