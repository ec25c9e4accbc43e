/*
 * Immutable Wire protobuf message carrying waiting information for an order. All four fields are
 * required: the order id, an expiry time held as text, a count of drivers already notified, and an
 * average waiting time held as text. The Builder's build() rejects any missing field before the
 * private constructor copies the values and registers the builder with the base Message. The
 * public constructor does no such check. equals and hashCode cover all four fields, and the hash
 * is cached after the first nonzero result.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 乘客等待订单提醒
 */
public final class NovaPassengerWaitingOrderTipReq extends Message {

    /**
     * The two time fields default to the empty string and the numeric fields to 0. These are only
     * reference values; an unset field stays null.
     */
    public static final String DEFAULT_AVERAGE_WAITING_TIME = "";
    public static final String DEFAULT_OVER_TIME = "";
    public static final Long DEFAULT_ORDER_ID = 0L;
    public static final Integer DEFAULT_NOTICE_DRIVER_NUM = 0;
    /**
     * 订单id
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long order_id;
    /**
     * 过期时间
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String over_time;
    /**
     * 已通知司机数
     */
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT32)
    public final Integer notice_driver_num;
    /**
     * 平均等待时长
     */
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.STRING)
    public final String average_waiting_time;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NovaPassengerWaitingOrderTipReq)) {
            return false;
        }
        NovaPassengerWaitingOrderTipReq o = (NovaPassengerWaitingOrderTipReq) other;
        // The two time fields are compared as plain strings, so two texts naming the same moment
        // or duration in different forms do not count as equal.
        return equals(order_id, o.order_id)
                && equals(over_time, o.over_time)
                && equals(notice_driver_num, o.notice_driver_num)
                && equals(average_waiting_time, o.average_waiting_time);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, order_id 1L, notice_driver_num 3 and both strings null give 1, then 37,
            // then 37*37+3 = 1372, then 1372*37 = 50764. The sum wraps on int overflow.
            result = order_id != null ? order_id.hashCode() : 0;
            result = result * 37 + (over_time != null ? over_time.hashCode() : 0);
            result = result * 37 + (notice_driver_num != null ? notice_driver_num.hashCode() : 0);
            result = result * 37 + (average_waiting_time != null ? average_waiting_time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Values are taken unchecked, so a message made here may lack fields that build() would
     * demand.
     */
    public NovaPassengerWaitingOrderTipReq(Long order_id, String over_time, Integer notice_driver_num, String average_waiting_time) {
        this.order_id = order_id;
        this.over_time = over_time;
        this.notice_driver_num = notice_driver_num;
        this.average_waiting_time = average_waiting_time;
    }

    private NovaPassengerWaitingOrderTipReq(Builder builder) {
        this(builder.order_id, builder.over_time, builder.notice_driver_num, builder.average_waiting_time);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<NovaPassengerWaitingOrderTipReq> {

        public Long order_id;
        public String over_time;
        public Integer notice_driver_num;
        public String average_waiting_time;

        public Builder() {
        }

        /**
         * A null message returns early, leaving every field null, and build() on that builder then
         * fails.
         */
        public Builder(NovaPassengerWaitingOrderTipReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.order_id = message.order_id;
            this.over_time = message.over_time;
            this.notice_driver_num = message.notice_driver_num;
            this.average_waiting_time = message.average_waiting_time;
        }

        public Builder order_id(Long order_id) {
            this.order_id = order_id;
            return this;
        }

        /**
         * The string is stored as given, with no parsing or format check.
         */
        public Builder over_time(String over_time) {
            this.over_time = over_time;
            return this;
        }

        public Builder notice_driver_num(Integer notice_driver_num) {
            this.notice_driver_num = notice_driver_num;
            return this;
        }

        public Builder average_waiting_time(String average_waiting_time) {
            this.average_waiting_time = average_waiting_time;
            return this;
        }

        @Override
        public NovaPassengerWaitingOrderTipReq build() {
            // Only null counts as missing, so an empty string for over_time or
            // average_waiting_time still passes this check.
            checkRequiredFields();
            return new NovaPassengerWaitingOrderTipReq(this);
        }
    }

}
