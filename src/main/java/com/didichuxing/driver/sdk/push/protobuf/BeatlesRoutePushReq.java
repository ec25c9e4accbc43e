/*
 * Defines an immutable Wire protobuf message holding a 64-bit route_id, a status and optional
 * new_order_cnt and route_type, with a Builder. route_id and status are labelled REQUIRED, and
 * build() checks them before the private constructor copies the four fields and calls setBuilder.
 * equals compares all four fields in tag order, and hashCode combines them with multiplier 37,
 * caching the result.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BeatlesRoutePushReq extends Message {

    /**
     * The cast is needed because a plain 0 is an int and cannot be boxed straight to Long.
     */
    public static final Long DEFAULT_ROUTE_ID = (long) 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_NEW_ORDER_CNT = 0;
    public static final Integer DEFAULT_ROUTE_TYPE = 0;

    /**
     * UINT64 is held in a signed Long, so ids at or above 2^63 appear negative.
     */
    @ProtoField(tag = 1, type = Datatype.UINT64, label = Label.REQUIRED)
    public final Long route_id;
    @ProtoField(tag = 2, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer status;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer new_order_cnt;
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer route_type;

    public BeatlesRoutePushReq(Long route_id, Integer status,
            Integer new_order_cnt, Integer route_type) {
        this.route_id = route_id;
        this.status = status;
        this.new_order_cnt = new_order_cnt;
        this.route_type = route_type;
    }

    private BeatlesRoutePushReq(Builder builder) {
        this(builder.route_id, builder.status, builder.new_order_cnt,
                builder.route_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BeatlesRoutePushReq)) return false;
        BeatlesRoutePushReq o = (BeatlesRoutePushReq) other;
        return equals(route_id, o.route_id)
                && equals(status, o.status)
                && equals(new_order_cnt, o.new_order_cnt)
                && equals(route_type, o.route_type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Long.hashCode XORs the high and low 32 bits; e.g. route_id 5, status 1, rest null
            // gives 5, then 5*37+1 = 186, 186*37 = 6882, 6882*37 = 254634.
            result = route_id != null ? route_id.hashCode() : 0;
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (new_order_cnt != null ? new_order_cnt.hashCode() : 0);
            result = result * 37 + (route_type != null ? route_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BeatlesRoutePushReq> {

        public Long route_id;
        public Integer status;
        public Integer new_order_cnt;
        public Integer route_type;

        public Builder() {
        }

        /**
         * A null message leaves all four fields null; otherwise they are copied for editing.
         */
        public Builder(BeatlesRoutePushReq message) {
            super(message);
            if (message == null) return;
            this.route_id = message.route_id;
            this.status = message.status;
            this.new_order_cnt = message.new_order_cnt;
            this.route_type = message.route_type;
        }

        public Builder route_id(Long route_id) {
            this.route_id = route_id;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder new_order_cnt(Integer new_order_cnt) {
            this.new_order_cnt = new_order_cnt;
            return this;
        }

        public Builder route_type(Integer route_type) {
            this.route_type = route_type;
            return this;
        }

        @Override
        public BeatlesRoutePushReq build() {
            // Throws when route_id or status is null.
            checkRequiredFields();
            return new BeatlesRoutePushReq(this);
        }
    }

}
