/*
 * Models a Wire protobuf request that carries driver credentials, a nested LastStatus message
 * describing order state, an optional position and an optional INT32 flag. The outer message and
 * LastStatus follow the same pattern: a mutable Builder is filled through chained setters, then
 * build checks the REQUIRED fields and passes the builder to a private constructor, which copies
 * the values and calls setBuilder. The outer Builder accepts a finished LastStatus, so the nested
 * message has to be built first. Equality compares every field, and hashes are computed lazily and
 * cached.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 司机拒单请求
 */
public final class DriverDenyOrderReq extends Message {

    /**
     * None of these DEFAULT values is applied by the constructors or builders here, so a field
     * left unset stays null.
     */
    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_TOKEN = "";
    public static final Double DEFAULT_LNG = (double) 0.0;
    public static final Double DEFAULT_LAT = (double) 0.0;
    public static final Integer DEFAULT_IS_FASTCAR = 0;

    /**
     * 司机手机号
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String phone;

    /**
     * 司机token
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String token;

    /**
     * 司机当前状态
     */
    @ProtoField(tag = 3, label = Label.REQUIRED)
    public final LastStatus lastStatus;

    /**
     * 司机经度
     */
    @ProtoField(tag = 4, type = Datatype.DOUBLE)
    public final Double lng;

    /**
     * 司机纬度
     */
    @ProtoField(tag = 5, type = Datatype.DOUBLE)
    public final Double lat;

    /**
     * 是否是快车
     */
    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer is_fastcar;

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DriverDenyOrderReq)) {
            return false;
        }
        final DriverDenyOrderReq other = (DriverDenyOrderReq) o;
        // Each field goes through the inherited two-argument equals helper, so matching nulls
        // count as equal, and the lastStatus comparison descends into LastStatus.equals.
        return equals(phone, other.phone)
                && equals(token, other.token)
                && equals(lastStatus, other.lastStatus)
                && equals(lng, other.lng)
                && equals(lat, other.lat)
                && equals(is_fastcar, other.is_fastcar);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Fields are folded in declaration order with multiplier 37, and a null field adds 0; with
        // only is_fastcar set to 1, every step stays 0 until the last, which gives 0*37+1 = 1. A
        // result of 0 is never cached, so it is recomputed on every call.
        if (result == 0) {
            result = phone != null ? phone.hashCode() : 0;
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (lastStatus != null ? lastStatus.hashCode() : 0);
            result = result * 37 + (lng != null ? lng.hashCode() : 0);
            result = result * 37 + (lat != null ? lat.hashCode() : 0);
            result = result * 37 + (is_fastcar != null ? is_fastcar.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The arguments are stored as given, with no null or range checks, so this public path skips
     * the required-field check that Builder.build performs.
     */
    public DriverDenyOrderReq(final String phone, final String token, final LastStatus lastStatus, final Double lng, final Double lat, final Integer is_fastcar) {
        this.phone = phone;
        this.token = token;
        this.lastStatus = lastStatus;
        this.lng = lng;
        this.lat = lat;
        this.is_fastcar = is_fastcar;
    }

    private DriverDenyOrderReq(final Builder builder) {
        this(builder.phone, builder.token, builder.lastStatus, builder.lng, builder.lat, builder.is_fastcar);
        // setBuilder runs after the fields are assigned and hands the builder to the Wire base
        // class, which carries over any unknown fields the builder holds.
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverDenyOrderReq> {

        public String phone;
        public String token;
        public LastStatus lastStatus;
        public Double lng;
        public Double lat;
        public Integer is_fastcar;

        public Builder() {
        }

        /**
         * Copies every field of an existing message so it can be changed and rebuilt; the super
         * call hands the message to the Wire base first, and a null message leaves an empty
         * builder.
         */
        public Builder(final DriverDenyOrderReq message) {
            super(message);
            if (message == null) {
                return;
            }
            phone = message.phone;
            token = message.token;
            lastStatus = message.lastStatus;
            lng = message.lng;
            lat = message.lat;
            is_fastcar = message.is_fastcar;
        }

        public Builder phone(final String phone) {
            this.phone = phone;
            return this;
        }

        public Builder token(final String token) {
            this.token = token;
            return this;
        }

        public Builder lastStatus(final LastStatus lastStatus) {
            this.lastStatus = lastStatus;
            return this;
        }

        public Builder lng(final Double lng) {
            this.lng = lng;
            return this;
        }

        public Builder lat(final Double lat) {
            this.lat = lat;
            return this;
        }

        public Builder is_fastcar(final Integer is_fastcar) {
            this.is_fastcar = is_fastcar;
            return this;
        }

        @Override
        public DriverDenyOrderReq build() {
            // Fails while phone, token or lastStatus is still null; lng, lat and is_fastcar may
            // stay unset.
            checkRequiredFields();
            return new DriverDenyOrderReq(this);
        }
    }

    /**
     * A nested message made of the order id, three required INT32 fields, an optional INT32 field
     * and a repeated list of sub-order ids.
     */
    public static final class LastStatus extends Message {

        public static final String DEFAULT_OID = "";
        public static final Integer DEFAULT_DOWN = 0;
        public static final Integer DEFAULT_PLAY = 0;
        public static final Integer DEFAULT_CANCEL = 0;
        public static final Integer DEFAULT_CANCELORDER = 0;
        public static final List<String> DEFAULT_SUB_ORDER_ID = Collections.emptyList();

        /**
         * 订单id
         */
        @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
        public final String oid;

        @ProtoField(tag = 2, type = Datatype.INT32, label = Label.REQUIRED)
        public final Integer down;

        @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
        public final Integer play;

        /**
         * 取消单状态
         */
        @ProtoField(tag = 4, type = Datatype.INT32, label = Label.REQUIRED)
        public final Integer cancel;

        /**
         * 司机取消抢单状态
         */
        @ProtoField(tag = 5, type = Datatype.INT32)
        public final Integer cancelOrder;

        /**
         * 子单id
         */
        @ProtoField(tag = 6, label = Label.REPEATED, type = Datatype.STRING)
        public final List<String> sub_order_id;

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof LastStatus)) {
                return false;
            }
            final LastStatus other = (LastStatus) o;
            // The list is compared through List.equals, so both the element order and every
            // element must match.
            return equals(oid, other.oid)
                    && equals(down, other.down)
                    && equals(play, other.play)
                    && equals(cancel, other.cancel)
                    && equals(cancelOrder, other.cancelOrder)
                    && equals(sub_order_id, other.sub_order_id);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = oid != null ? oid.hashCode() : 0;
                result = result * 37 + (down != null ? down.hashCode() : 0);
                result = result * 37 + (play != null ? play.hashCode() : 0);
                result = result * 37 + (cancel != null ? cancel.hashCode() : 0);
                result = result * 37 + (cancelOrder != null ? cancelOrder.hashCode() : 0);
                // Unlike the other fields, a null list adds 1 rather than 0; an empty list also
                // hashes to 1 under the List contract, so null and empty lists add the same
                // amount.
                result = result * 37 + (sub_order_id != null ? sub_order_id.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public LastStatus(final String oid, final Integer down, final Integer play, final Integer cancel, final Integer cancelOrder, final List<String> sub_order_id) {
            this.oid = oid;
            this.down = down;
            this.play = play;
            this.cancel = cancel;
            this.cancelOrder = cancelOrder;
            // The constructor stores Wire's immutableCopyOf result, so later edits to the caller's
            // or the builder's list do not reach the message.
            this.sub_order_id = immutableCopyOf(sub_order_id);
        }

        private LastStatus(final Builder builder) {
            this(builder.oid, builder.down, builder.play, builder.cancel, builder.cancelOrder, builder.sub_order_id);
            setBuilder(builder);
        }

        public static final class Builder extends Message.Builder<LastStatus> {

            public String oid;
            public Integer down;
            public Integer play;
            public Integer cancel;
            public Integer cancelOrder;
            public List<String> sub_order_id;

            public Builder() {
            }

            public Builder(final LastStatus message) {
                super(message);
                if (message == null) {
                    return;
                }
                oid = message.oid;
                down = message.down;
                play = message.play;
                cancel = message.cancel;
                cancelOrder = message.cancelOrder;
                // copyOf gives the builder its own list, so editing it leaves the source message's
                // list untouched.
                sub_order_id = copyOf(message.sub_order_id);
            }

            public Builder oid(final String oid) {
                this.oid = oid;
                return this;
            }

            public Builder down(final Integer down) {
                this.down = down;
                return this;
            }

            public Builder play(final Integer play) {
                this.play = play;
                return this;
            }

            public Builder cancel(final Integer cancel) {
                this.cancel = cancel;
                return this;
            }

            public Builder cancelOrder(final Integer cancelOrder) {
                this.cancelOrder = cancelOrder;
                return this;
            }

            public Builder sub_order_id(final List<String> sub_order_id) {
                // checkForNulls checks the supplied list for null elements before storing it; the
                // list is copied only later, when build runs the LastStatus constructor.
                this.sub_order_id = checkForNulls(sub_order_id);
                return this;
            }

            @Override
            public LastStatus build() {
                // Fails while oid, down, play or cancel is null; cancelOrder and the repeated
                // sub_order_id are not checked.
                checkRequiredFields();
                return new LastStatus(this);
            }
        }
    }
}
