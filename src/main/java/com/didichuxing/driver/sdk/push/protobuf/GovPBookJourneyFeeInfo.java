/*
 * Holds trip progress and fare figures for a booking order as an immutable Wire message of
 * doubles: distance and duration so far, estimated total fee, distance and duration, and an
 * optional starting price. It is nested as fee_info inside the journey-finished and real-time-info
 * messages, whose equality and hashing call into this class's methods. Builder.build checks the
 * five required figures before the private constructor copies them into final fields.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GovPBookJourneyFeeInfo extends Message {

    /**
     * Zero defaults for each field; the constructors shown don't apply them, so an unset
     * starting_price stays null, not 0.0.
     */
    public static final Double DEFAULT_ALREADY_DISTANCE = 0.0d;
    public static final Double DEFAULT_ALREADY_DURATION = 0.0d;
    public static final Double DEFAULT_TOTAL_FEE = 0.0d;
    public static final Double DEFAULT_TOTAL_DISTANCE = 0.0d;
    public static final Double DEFAULT_TOTAL_DURATION = 0.0d;
    public static final Double DEFAULT_STARTING_PRICE = 0.0d;
    /**
     * 已经消耗的路程
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 1,
            label = Label.REQUIRED,
            type = Datatype.DOUBLE
    )
    public final Double already_distance;
    /**
     * 已经消耗的时间
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 2,
            label = Label.REQUIRED,
            type = Datatype.DOUBLE
    )
    public final Double already_duration;
    /**
     * 预估总费用
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 3,
            label = Label.REQUIRED,
            type = Datatype.DOUBLE
    )
    public final Double total_fee;
    /**
     * 预估总路程
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 4,
            label = Label.REQUIRED,
            type = Datatype.DOUBLE
    )
    public final Double total_distance;
    /**
     * 預估总时长
     * 必填，否则会抛出异常
     */
    @ProtoField(
            tag = 5,
            label = Label.REQUIRED,
            type = Datatype.DOUBLE
    )
    public final Double total_duration;
    /**
     * 起步价
     */
    @ProtoField(
            tag = 6,
            type = Datatype.DOUBLE
    )
    public final Double starting_price;

    /**
     * Stores the values without a required-field check; only Builder.build rejects nulls in the
     * first five figures.
     */
    public GovPBookJourneyFeeInfo(Double already_distance, Double already_duration, Double total_fee, Double total_distance, Double total_duration, Double starting_price) {
        this.already_distance = already_distance;
        this.already_duration = already_duration;
        this.total_fee = total_fee;
        this.total_distance = total_distance;
        this.total_duration = total_duration;
        this.starting_price = starting_price;
    }

    /**
     * Runs only from build(), so the required figures are already known to be set here.
     */
    private GovPBookJourneyFeeInfo(Builder builder) {
        this(builder.already_distance, builder.already_duration, builder.total_fee, builder.total_distance, builder.total_duration, builder.starting_price);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GovPBookJourneyFeeInfo)) {
            return false;
        }
        GovPBookJourneyFeeInfo o = (GovPBookJourneyFeeInfo) other;
        // Boxed Doubles are compared with equals, which treats NaN as equal to NaN but 0.0 and
        // -0.0 as different, unlike ==.
        return equals(already_distance, o.already_distance)
                && equals(already_duration, o.already_duration)
                && equals(total_fee, o.total_fee)
                && equals(total_distance, o.total_distance)
                && equals(total_duration, o.total_duration)
                && equals(starting_price, o.starting_price);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base class, with 0 meaning not computed. Double 0.0 hashes to
        // 0, so a message with every figure at 0.0 totals 0 and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Double.hashCode XORs the high and low halves of the bit pattern, e.g. 1.0 (bits
            // 0x3FF0000000000000) hashes to 0x3FF00000. Each later field is added to the running
            // total times 37.
            result = already_distance != null ? already_distance.hashCode() : 0;
            result = result * 37 + (already_duration != null ? already_duration.hashCode() : 0);
            result = result * 37 + (total_fee != null ? total_fee.hashCode() : 0);
            result = result * 37 + (total_distance != null ? total_distance.hashCode() : 0);
            result = result * 37 + (total_duration != null ? total_duration.hashCode() : 0);
            result = result * 37 + (starting_price != null ? starting_price.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * 预约单行程消耗信息（费用、金额）
     */
    public final static class Builder extends Message.Builder<GovPBookJourneyFeeInfo> {

        /**
         * 已经消耗的路程
         * 必填，否则会抛出异常
         */
        public Double already_distance;
        /**
         * 已经消耗的时间
         * 必填，否则会抛出异常
         */
        public Double already_duration;
        /**
         * 预估总费用
         * 必填，否则会抛出异常
         */
        public Double total_fee;
        /**
         * 预估总路程
         * 必填，否则会抛出异常
         */
        public Double total_distance;
        /**
         * 預估总时长
         * 必填，否则会抛出异常
         */
        public Double total_duration;
        /**
         * 起步价
         */
        public Double starting_price;

        public Builder() {
        }

        /**
         * Copies all six figures from an existing message so they can be adjusted and rebuilt; a
         * null message leaves the builder empty.
         */
        public Builder(GovPBookJourneyFeeInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.already_distance = message.already_distance;
            this.already_duration = message.already_duration;
            this.total_fee = message.total_fee;
            this.total_distance = message.total_distance;
            this.total_duration = message.total_duration;
            this.starting_price = message.starting_price;
        }

        /**
         * 已经消耗的路程
         * 必填，否则会抛出异常
         */
        public Builder already_distance(Double already_distance) {
            // The setters accept any Double, including negative or NaN values; no range check
            // happens here or in build().
            this.already_distance = already_distance;
            return this;
        }

        /**
         * 已经消耗的时间
         * 必填，否则会抛出异常
         */
        public Builder already_duration(Double already_duration) {
            this.already_duration = already_duration;
            return this;
        }

        /**
         * 预估总费用
         * 必填，否则会抛出异常
         */
        public Builder total_fee(Double total_fee) {
            this.total_fee = total_fee;
            return this;
        }

        /**
         * 预估总路程
         * 必填，否则会抛出异常
         */
        public Builder total_distance(Double total_distance) {
            this.total_distance = total_distance;
            return this;
        }

        /**
         * 預估总时长
         * 必填，否则会抛出异常
         */
        public Builder total_duration(Double total_duration) {
            this.total_duration = total_duration;
            return this;
        }

        /**
         * 起步价
         */
        public Builder starting_price(Double starting_price) {
            // Optional, so build() accepts a null here.
            this.starting_price = starting_price;
            return this;
        }

        @Override
        public GovPBookJourneyFeeInfo build() {
            // Throws if already_distance, already_duration, total_fee, total_distance or
            // total_duration is null; starting_price alone may be missing.
            checkRequiredFields();
            return new GovPBookJourneyFeeInfo(this);
        }
    }
}
