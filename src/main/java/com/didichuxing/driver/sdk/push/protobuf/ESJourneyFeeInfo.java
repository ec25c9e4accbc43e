/*
 * Carries a trip's running fare snapshot as an immutable Wire protobuf message: distance and time
 * covered so far, total fee, total distance and duration, and an optional starting price, all as
 * Double. The five REQUIRED fields (tags 1 to 5) are checked only on the Builder.build() path,
 * while the public constructor accepts nulls. Equality covers all six fields, and the hash is
 * cached after the first call.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.DOUBLE;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ESJourneyFeeInfo extends Message {

    /**
     * The constructor and builder never apply these defaults, so an unset starting_price stays
     * null rather than 0.0.
     */
    public static final Double DEFAULT_ALREADY_DISTANCE = 0.0;
    public static final Double DEFAULT_ALREADY_DURATION = 0.0;
    public static final Double DEFAULT_TOTAL_FEE = 0.0;
    public static final Double DEFAULT_TOTAL_DISTANCE = 0.0;
    public static final Double DEFAULT_TOTAL_DURATION = 0.0;
    public static final Double DEFAULT_STARTING_PRICE = 0.0;

    /**
     * 已经行驶的距离
     */
    @ProtoField(tag = 1, type = DOUBLE, label = REQUIRED)
    public final Double already_distance;

    /**
     * 已经行驶的时间
     */
    @ProtoField(tag = 2, type = DOUBLE, label = REQUIRED)
    public final Double already_duration;

    /**
     * 总的费用
     */
    @ProtoField(tag = 3, type = DOUBLE, label = REQUIRED)
    public final Double total_fee;

    /**
     * 本次行程总的距离
     */
    @ProtoField(tag = 4, type = DOUBLE, label = REQUIRED)
    public final Double total_distance;

    /**
     * 本次行程总的时间
     */
    @ProtoField(tag = 5, type = DOUBLE, label = REQUIRED)
    public final Double total_duration;

    /**
     * 起步价
     */
    @ProtoField(tag = 6, type = DOUBLE)
    public final Double starting_price;

    /**
     * Stores the arguments unchecked, nulls included; only this path can yield a message that
     * lacks a REQUIRED value.
     */
    public ESJourneyFeeInfo(Double already_distance, Double already_duration, Double total_fee, Double total_distance, Double total_duration, Double starting_price) {
        this.already_distance = already_distance;
        this.already_duration = already_duration;
        this.total_fee = total_fee;
        this.total_distance = total_distance;
        this.total_duration = total_duration;
        this.starting_price = starting_price;
    }

    /**
     * Fills the fields through the public constructor, then setBuilder takes over the builder's
     * unknown fields.
     */
    private ESJourneyFeeInfo(Builder builder) {
        this(builder.already_distance, builder.already_duration, builder.total_fee, builder.total_distance, builder.total_duration, builder.starting_price);
        setBuilder(builder);
    }

    /**
     * Compares field by field with Double.equals, with null matching null. Double.equals counts
     * NaN as equal to NaN and 0.0 as unequal to -0.0, so two snapshots that differ only in the
     * sign of a zero are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ESJourneyFeeInfo)) return false;
        ESJourneyFeeInfo o2 = (ESJourneyFeeInfo) o;
        return equals(already_distance, o2.already_distance)
                && equals(already_duration, o2.already_duration)
                && equals(total_fee, o2.total_fee)
                && equals(total_distance, o2.total_distance)
                && equals(total_duration, o2.total_duration)
                && equals(starting_price, o2.starting_price);
    }

    /**
     * The hash is stored in the inherited hashCode field on the first call, with 0 meaning not
     * computed. Double.hashCode folds the two halves of the value's bits, so 0.0 hashes to 0. With
     * every field 0.0 except starting_price = 1.0, result stays 0 through five multiplications by
     * 37 and ends at 1072693248. An all-0.0 message hashes to 0 and is recomputed on every call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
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
     * Setters only assign and return this for chaining; values are unchecked until build().
     */
    public static final class Builder extends Message.Builder<ESJourneyFeeInfo> {

        public Double already_distance;
        public Double already_duration;
        public Double total_fee;
        public Double total_distance;
        public Double total_duration;
        public Double starting_price;

        public Builder() {
        }

        /**
         * Starts from an existing message's values so they can be edited; a null message leaves
         * every field null.
         */
        public Builder(ESJourneyFeeInfo message) {
            super(message);
            if (message == null) return;
            this.already_distance = message.already_distance;
            this.already_duration = message.already_duration;
            this.total_fee = message.total_fee;
            this.total_distance = message.total_distance;
            this.total_duration = message.total_duration;
            this.starting_price = message.starting_price;
        }

        public Builder already_distance(Double already_distance) {
            this.already_distance = already_distance;
            return this;
        }

        public Builder already_duration(Double already_duration) {
            this.already_duration = already_duration;
            return this;
        }

        public Builder total_fee(Double total_fee) {
            this.total_fee = total_fee;
            return this;
        }

        public Builder total_distance(Double total_distance) {
            this.total_distance = total_distance;
            return this;
        }

        public Builder total_duration(Double total_duration) {
            this.total_duration = total_duration;
            return this;
        }

        public Builder starting_price(Double starting_price) {
            this.starting_price = starting_price;
            return this;
        }

        /**
         * Fails in checkRequiredFields if any of the first five fields is null; starting_price may
         * be left unset.
         */
        @Override
        public ESJourneyFeeInfo build() {
            checkRequiredFields();
            return new ESJourneyFeeInfo(this);
        }
    }
}
