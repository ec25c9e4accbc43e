/*
 * Immutable Wire protobuf message with one required uint32 (order_list_type), three optional
 * uint32 values and an optional route_id string, tagged 1 to 5. Values flow from the nested
 * Builder's chained setters into build(), which checks the required field and then constructs the
 * message through the private constructor. The Builder can also start from an existing message.
 * equals compares all five fields, and hashCode caches a combination of them built by multiplying
 * by 37 at each step.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BeatlesDriverNewOrderTipReq extends Message {

    public static final String DEFAULT_ROUTE_ID = "";
    /**
     * The uint32 defaults are chained, so DEFAULT_NEW_ORDER_CNT, DEFAULT_DATE_ID and
     * DEFAULT_UPDATE_TIME all alias this one Integer 0. The constructors never apply them, so
     * fields that are not set stay null.
     */
    public static final Integer DEFAULT_ORDER_LIST_TYPE = Integer.valueOf(0);

    /**
     * The field is uint32 on the wire but a signed Integer here, so wire values above 2147483647
     * appear negative, for example 4294967295 as -1; the same applies to new_order_cnt, date_id
     * and update_time.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer order_list_type;
    public static final Integer DEFAULT_NEW_ORDER_CNT = DEFAULT_ORDER_LIST_TYPE;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer new_order_cnt;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String route_id;
    public static final Integer DEFAULT_DATE_ID = DEFAULT_NEW_ORDER_CNT;

    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer date_id;
    public static final Integer DEFAULT_UPDATE_TIME = DEFAULT_DATE_ID;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer update_time;

    private BeatlesDriverNewOrderTipReq(BeatlesDriverNewOrderTipReq.Builder builder) {
        this(builder.order_list_type, builder.new_order_cnt, builder.route_id, builder.date_id, builder.update_time);
        this.setBuilder(builder);
    }

    public BeatlesDriverNewOrderTipReq(Integer order_list_type, Integer new_order_cnt, String route_id, Integer date_id, Integer update_time) {
        this.order_list_type = order_list_type;
        this.new_order_cnt = new_order_cnt;
        this.route_id = route_id;
        this.date_id = date_id;
        this.update_time = update_time;
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof BeatlesDriverNewOrderTipReq)) {
            return false;
        } else {
            BeatlesDriverNewOrderTipReq o = (BeatlesDriverNewOrderTipReq)other;
            // Fields are compared in declaration order with the base class's two-argument helper,
            // and the chain stops at the first one that differs.
            return this.equals(this.order_list_type, o.order_list_type) && this.equals(this.new_order_cnt, o.new_order_cnt) && this.equals(this.route_id, o.route_id) && this.equals(this.date_id, o.date_id) && this.equals(this.update_time, o.update_time);
        }
    }

    public int hashCode() {
        // The hash is computed once and stored in the inherited hashCode field, with 0 marking
        // "not yet computed", so an all-null message, whose hash is 0, recomputes on every call.
        // For example, order_list_type 1 with the other fields null goes 1, 37, 1369, 50653,
        // 1874161.
        int result = this.hashCode;
        if(result == 0) {
            result = this.order_list_type != null?this.order_list_type.hashCode():0;
            result = result * 37 + (this.new_order_cnt != null?this.new_order_cnt.hashCode():0);
            result = result * 37 + (this.route_id != null?this.route_id.hashCode():0);
            result = result * 37 + (this.date_id != null?this.date_id.hashCode():0);
            result = result * 37 + (this.update_time != null?this.update_time.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<BeatlesDriverNewOrderTipReq> {

        public Integer order_list_type;
        public Integer new_order_cnt;
        public String route_id;
        public Integer date_id;
        public Integer update_time;

        public Builder() {
        }

        /**
         * A null message gives an empty builder. Every field is an immutable String or Integer and
         * the setters replace references rather than mutate them, so sharing them with the source
         * message cannot let builder edits change it.
         */
        public Builder(BeatlesDriverNewOrderTipReq message) {
            super(message);
            if(message != null) {
                this.order_list_type = message.order_list_type;
                this.new_order_cnt = message.new_order_cnt;
                this.route_id = message.route_id;
                this.date_id = message.date_id;
                this.update_time = message.update_time;
            }

        }

        public BeatlesDriverNewOrderTipReq.Builder order_list_type(Integer order_list_type) {
            this.order_list_type = order_list_type;
            return this;
        }

        public BeatlesDriverNewOrderTipReq.Builder new_order_cnt(Integer new_order_cnt) {
            this.new_order_cnt = new_order_cnt;
            return this;
        }

        public BeatlesDriverNewOrderTipReq.Builder route_id(String route_id) {
            this.route_id = route_id;
            return this;
        }

        public BeatlesDriverNewOrderTipReq.Builder date_id(Integer date_id) {
            this.date_id = date_id;
            return this;
        }

        public BeatlesDriverNewOrderTipReq.Builder update_time(Integer update_time) {
            this.update_time = update_time;
            return this;
        }

        public BeatlesDriverNewOrderTipReq build() {
            // order_list_type is the only required field, and if it is unset build() stops here
            // without creating a message.
            this.checkRequiredFields();
            return new BeatlesDriverNewOrderTipReq(this);
        }
    }
}
