/*
 * Immutable Wire protobuf message with four required fields: an order id, two integer counts, and
 * a distance held as a string. Values set on the Builder reach build(), which checks that none is
 * null before the private constructor copies them and registers the builder with the base Message.
 * The public constructor takes values without checking. equals and hashCode cover all four fields,
 * and the hash is kept in the inherited field once it is nonzero.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 订单价格提醒
 */
public final class NovaPriceNoticeTipReq extends Message {

    public static final Long DEFAULT_ORDER_ID = 0L;
    public static final Integer DEFAULT_PRICE_COUNT = 0;
    /**
     * This alias makes both count defaults the same value, 0.
     */
    public static final Integer DEFAULT_TIME_COUNT = DEFAULT_PRICE_COUNT;
    /**
     * The distance defaults to the empty string. Like the other defaults, it is never applied to a
     * null field by this class.
     */
    public static final String DEFAULT_DRIVE_KILOMETRE = "";
    /**
     * 订单id
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long order_id;
    /**
     * 价格计数
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT32)
    public final Integer price_count;
    /**
     * 时长计数
     */
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT32)
    public final Integer time_count;
    /**
     * 行驶公里
     */
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.STRING)
    public final String drive_kilometre;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NovaPriceNoticeTipReq)) {
            return false;
        }
        NovaPriceNoticeTipReq o = (NovaPriceNoticeTipReq) other;
        // The distance is compared as text, so two strings that would parse to the same number but
        // are written differently do not match.
        return equals(order_id, o.order_id)
                && equals(price_count, o.price_count)
                && equals(time_count, o.time_count)
                && equals(drive_kilometre, o.drive_kilometre);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, order_id 10L, price_count 2, time_count 3 and drive_kilometre null give
            // 10, then 10*37+2 = 372, then 372*37+3 = 13767, then 13767*37 = 509379.
            result = order_id != null ? order_id.hashCode() : 0;
            result = result * 37 + (price_count != null ? price_count.hashCode() : 0);
            result = result * 37 + (time_count != null ? time_count.hashCode() : 0);
            result = result * 37 + (drive_kilometre != null ? drive_kilometre.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * This skips the required-field check, so any of the four fields may be null on a message made
     * here.
     */
    public NovaPriceNoticeTipReq(Long order_id, Integer price_count, Integer time_count, String drive_kilometre) {
        this.order_id = order_id;
        this.price_count = price_count;
        this.time_count = time_count;
        this.drive_kilometre = drive_kilometre;
    }

    private NovaPriceNoticeTipReq(Builder builder) {
        this(builder.order_id, builder.price_count, builder.time_count, builder.drive_kilometre);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<NovaPriceNoticeTipReq> {

        public Long order_id;
        public Integer price_count;
        public Integer time_count;
        public String drive_kilometre;

        public Builder() {
        }

        /**
         * A null message returns early with an empty builder, and build() on that builder throws
         * until all four fields are set.
         */
        public Builder(NovaPriceNoticeTipReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.order_id = message.order_id;
            this.price_count = message.price_count;
            this.time_count = message.time_count;
            this.drive_kilometre = message.drive_kilometre;
        }

        public Builder order_id(Long order_id) {
            this.order_id = order_id;
            return this;
        }

        public Builder price_count(Integer price_count) {
            this.price_count = price_count;
            return this;
        }

        public Builder time_count(Integer time_count) {
            this.time_count = time_count;
            return this;
        }

        /**
         * The distance is kept exactly as given and is never parsed as a number here.
         */
        public Builder drive_kilometre(String drive_kilometre) {
            this.drive_kilometre = drive_kilometre;
            return this;
        }

        @Override
        public NovaPriceNoticeTipReq build() {
            // This throws if any of the four required fields is null. Zero counts and an empty
            // distance string are accepted.
            checkRequiredFields();
            return new NovaPriceNoticeTipReq(this);
        }
    }

}
