/*
 * Defines an immutable Wire protobuf message of a match type plus optional order id, route id,
 * count, date id and update time, with a Builder. Only match_type is labelled REQUIRED, so build()
 * rejects a Builder where it is null while the other five may stay null. The private constructor
 * copies the Builder fields in tag order and hands the Builder to setBuilder; equals and hashCode
 * walk the same six fields in that order, and the hash is cached in the inherited hashCode field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BeatlesPassengerNewRouteTipReq extends Message {

    /**
     * Defaults are not applied by either constructor; an unset field stays null.
     */
    public static final Integer DEFAULT_MATCH_TYPE = 0;
    public static final String DEFAULT_ORDER_ID = "";
    public static final String DEFAULT_PASSENEGER_ROUTE_ID = "";
    public static final Integer DEFAULT_NEW_ROUTE_CNT = 0;
    public static final Integer DEFAULT_DATE_ID = 0;
    public static final Integer DEFAULT_UPDATE_TIME = 0;

    /**
     * All the numeric fields are UINT32 held in Integer, so values past Integer.MAX_VALUE read as
     * negative.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer match_type;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String order_id;
    /**
     * Field, tag annotation and Builder setter all keep the spelling passeneger_route_id; renaming
     * changes the Java API, while encoding still goes by tag 3.
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String passeneger_route_id;
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer new_route_cnt;
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer date_id;
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public final Integer update_time;

    /**
     * Takes its arguments unchecked, so match_type may be null here even though build() would
     * refuse it.
     */
    public BeatlesPassengerNewRouteTipReq(Integer match_type, String order_id,
            String passeneger_route_id, Integer new_route_cnt,
            Integer date_id, Integer update_time) {
        this.match_type = match_type;
        this.order_id = order_id;
        this.passeneger_route_id = passeneger_route_id;
        this.new_route_cnt = new_route_cnt;
        this.date_id = date_id;
        this.update_time = update_time;
    }

    private BeatlesPassengerNewRouteTipReq(Builder builder) {
        this(builder.match_type, builder.order_id, builder.passeneger_route_id,
                builder.new_route_cnt, builder.date_id, builder.update_time);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BeatlesPassengerNewRouteTipReq)) return false;
        BeatlesPassengerNewRouteTipReq o = (BeatlesPassengerNewRouteTipReq) other;
        // Null-tolerant comparison of all six fields; two messages with every field unset compare
        // equal.
        return equals(match_type, o.match_type)
                && equals(order_id, o.order_id)
                && equals(passeneger_route_id, o.passeneger_route_id)
                && equals(new_route_cnt, o.new_route_cnt)
                && equals(date_id, o.date_id)
                && equals(update_time, o.update_time);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Worked hash: match_type 1 and all else null gives 1, then 1*37 = 37, then five
        // multiplications by 37 in all for 37^5 = 69343957.
        if (result == 0) {
            result = match_type != null ? match_type.hashCode() : 0;
            result = result * 37 + (order_id != null ? order_id.hashCode() : 0);
            result = result * 37 + (passeneger_route_id != null ? passeneger_route_id.hashCode() : 0);
            result = result * 37 + (new_route_cnt != null ? new_route_cnt.hashCode() : 0);
            result = result * 37 + (date_id != null ? date_id.hashCode() : 0);
            result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BeatlesPassengerNewRouteTipReq> {

        public Integer match_type;
        public String order_id;
        public String passeneger_route_id;
        public Integer new_route_cnt;
        public Integer date_id;
        public Integer update_time;

        public Builder() {
        }

        /**
         * A null message leaves every field null; otherwise references are copied as they are,
         * which is enough since Integer and String are immutable.
         */
        public Builder(BeatlesPassengerNewRouteTipReq message) {
            super(message);
            if (message == null) return;
            this.match_type = message.match_type;
            this.order_id = message.order_id;
            this.passeneger_route_id = message.passeneger_route_id;
            this.new_route_cnt = message.new_route_cnt;
            this.date_id = message.date_id;
            this.update_time = message.update_time;
        }

        public Builder match_type(Integer match_type) {
            this.match_type = match_type;
            return this;
        }

        public Builder order_id(String order_id) {
            this.order_id = order_id;
            return this;
        }

        public Builder passeneger_route_id(String passeneger_route_id) {
            this.passeneger_route_id = passeneger_route_id;
            return this;
        }

        public Builder new_route_cnt(Integer new_route_cnt) {
            this.new_route_cnt = new_route_cnt;
            return this;
        }

        public Builder date_id(Integer date_id) {
            this.date_id = date_id;
            return this;
        }

        public Builder update_time(Integer update_time) {
            this.update_time = update_time;
            return this;
        }

        @Override
        public BeatlesPassengerNewRouteTipReq build() {
            // Throws when match_type is null, before any message is created.
            checkRequiredFields();
            return new BeatlesPassengerNewRouteTipReq(this);
        }
    }

}
