package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Push: a broadcast order for the driver (its ids, push token and the dispatch flags that
 * SolteTixUtil copies onto the order). Field tags are the program's own: no file gives the
 * protocol's.
 */
public final class DriverNewOrderComingReq extends Message {

    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_DISPATCH_MODE = 0;
    public static final Integer DEFAULT_IS_BUSY = 0;
    public static final Integer DEFAULT_SEND_NUM = 0;
    public static final Integer DEFAULT_REMATCH_BC = 0;
    public static final Integer DEFAULT_IS_GS_ORDER = 0;
    public static final List<String> DEFAULT_OIDS = Collections.emptyList();
    public static final Integer DEFAULT_ACCEPTED_ORDER = 0;
    public static final Integer DEFAULT_IS_ONBOARD = 0;
    public static final Integer DEFAULT_FORCEPLAY = 0;
    public static final Integer DEFAULT_IS_ZHIPAI_ORDER = 0;
    public static final Integer DEFAULT_REQUIRE_LEVEL = 0;
    public static final Integer DEFAULT_COMBO_TYPE = 0;
    public static final Integer DEFAULT_IS_CARPOLL = 0;
    public static final Integer DEFAULT_HISTORY_NUM = 0;
    public static final Integer DEFAULT_SRC_TYPE = 0;
    public static final Integer DEFAULT_IS_SERIAL = 0;
    public static final Integer DEFAULT_ACCEPTED_DRIVER = 0;

    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    @ProtoField(tag = 2, type = STRING)
    public final String token;

    @ProtoField(tag = 3, type = INT32)
    public final Integer type;

    @ProtoField(tag = 4, type = INT32)
    public final Integer dispatch_mode;

    @ProtoField(tag = 5, type = INT32)
    public final Integer is_busy;

    @ProtoField(tag = 6, type = INT32)
    public final Integer send_num;

    @ProtoField(tag = 7, type = INT32)
    public final Integer rematch_bc;

    @ProtoField(tag = 8, type = INT32)
    public final Integer is_gs_order;

    @ProtoField(tag = 9, type = STRING, label = REPEATED)
    public final List<String> oids;

    @ProtoField(tag = 10, type = INT32)
    public final Integer accepted_order;

    @ProtoField(tag = 11, type = INT32)
    public final Integer is_onboard;

    @ProtoField(tag = 12, type = INT32)
    public final Integer forcePlay;

    @ProtoField(tag = 13, type = INT32)
    public final Integer is_zhipai_order;

    @ProtoField(tag = 14, type = STRING)
    public final String receive_level;

    @ProtoField(tag = 15, type = INT32)
    public final Integer require_level;

    @ProtoField(tag = 16, type = INT32)
    public final Integer combo_type;

    @ProtoField(tag = 17, type = INT32)
    public final Integer is_carpoll;

    @ProtoField(tag = 18, type = INT32)
    public final Integer history_num;

    @ProtoField(tag = 19, type = INT32)
    public final Integer src_type;

    @ProtoField(tag = 20, type = INT32)
    public final Integer is_serial;

    @ProtoField(tag = 21, type = INT32)
    public final Integer accepted_driver;

    private DriverNewOrderComingReq(Builder builder) {
        this(builder.oid, builder.token, builder.type, builder.dispatch_mode, builder.is_busy, builder.send_num, builder.rematch_bc, builder.is_gs_order, builder.oids, builder.accepted_order, builder.is_onboard, builder.forcePlay, builder.is_zhipai_order, builder.receive_level, builder.require_level, builder.combo_type, builder.is_carpoll, builder.history_num, builder.src_type, builder.is_serial, builder.accepted_driver);
        setBuilder(builder);
    }

    public DriverNewOrderComingReq(String oid, String token, Integer type, Integer dispatch_mode, Integer is_busy, Integer send_num, Integer rematch_bc, Integer is_gs_order, List<String> oids, Integer accepted_order, Integer is_onboard, Integer forcePlay, Integer is_zhipai_order, String receive_level, Integer require_level, Integer combo_type, Integer is_carpoll, Integer history_num, Integer src_type, Integer is_serial, Integer accepted_driver) {
        this.oid = oid;
        this.token = token;
        this.type = type;
        this.dispatch_mode = dispatch_mode;
        this.is_busy = is_busy;
        this.send_num = send_num;
        this.rematch_bc = rematch_bc;
        this.is_gs_order = is_gs_order;
        this.oids = immutableCopyOf(oids);
        this.accepted_order = accepted_order;
        this.is_onboard = is_onboard;
        this.forcePlay = forcePlay;
        this.is_zhipai_order = is_zhipai_order;
        this.receive_level = receive_level;
        this.require_level = require_level;
        this.combo_type = combo_type;
        this.is_carpoll = is_carpoll;
        this.history_num = history_num;
        this.src_type = src_type;
        this.is_serial = is_serial;
        this.accepted_driver = accepted_driver;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof DriverNewOrderComingReq))
            return false;
        DriverNewOrderComingReq o = (DriverNewOrderComingReq) other;
        return equals(oid, o.oid) && equals(token, o.token) && equals(type, o.type) && equals(dispatch_mode, o.dispatch_mode) && equals(is_busy, o.is_busy) && equals(send_num, o.send_num) && equals(rematch_bc, o.rematch_bc) && equals(is_gs_order, o.is_gs_order) && equals(oids, o.oids) && equals(accepted_order, o.accepted_order) && equals(is_onboard, o.is_onboard) && equals(forcePlay, o.forcePlay) && equals(is_zhipai_order, o.is_zhipai_order) && equals(receive_level, o.receive_level) && equals(require_level, o.require_level) && equals(combo_type, o.combo_type) && equals(is_carpoll, o.is_carpoll) && equals(history_num, o.history_num) && equals(src_type, o.src_type) && equals(is_serial, o.is_serial) && equals(accepted_driver, o.accepted_driver);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (oid != null ? oid.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (dispatch_mode != null ? dispatch_mode.hashCode() : 0);
            result = result * 37 + (is_busy != null ? is_busy.hashCode() : 0);
            result = result * 37 + (send_num != null ? send_num.hashCode() : 0);
            result = result * 37 + (rematch_bc != null ? rematch_bc.hashCode() : 0);
            result = result * 37 + (is_gs_order != null ? is_gs_order.hashCode() : 0);
            result = result * 37 + (oids != null ? oids.hashCode() : 1);
            result = result * 37 + (accepted_order != null ? accepted_order.hashCode() : 0);
            result = result * 37 + (is_onboard != null ? is_onboard.hashCode() : 0);
            result = result * 37 + (forcePlay != null ? forcePlay.hashCode() : 0);
            result = result * 37 + (is_zhipai_order != null ? is_zhipai_order.hashCode() : 0);
            result = result * 37 + (receive_level != null ? receive_level.hashCode() : 0);
            result = result * 37 + (require_level != null ? require_level.hashCode() : 0);
            result = result * 37 + (combo_type != null ? combo_type.hashCode() : 0);
            result = result * 37 + (is_carpoll != null ? is_carpoll.hashCode() : 0);
            result = result * 37 + (history_num != null ? history_num.hashCode() : 0);
            result = result * 37 + (src_type != null ? src_type.hashCode() : 0);
            result = result * 37 + (is_serial != null ? is_serial.hashCode() : 0);
            result = result * 37 + (accepted_driver != null ? accepted_driver.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {

        public String oid;
        public String token;
        public Integer type;
        public Integer dispatch_mode;
        public Integer is_busy;
        public Integer send_num;
        public Integer rematch_bc;
        public Integer is_gs_order;
        public List<String> oids;
        public Integer accepted_order;
        public Integer is_onboard;
        public Integer forcePlay;
        public Integer is_zhipai_order;
        public String receive_level;
        public Integer require_level;
        public Integer combo_type;
        public Integer is_carpoll;
        public Integer history_num;
        public Integer src_type;
        public Integer is_serial;
        public Integer accepted_driver;

        public Builder() {
        }

        public Builder(DriverNewOrderComingReq message) {
            super(message);
            if (message == null)
                return;
            this.oid = message.oid;
            this.token = message.token;
            this.type = message.type;
            this.dispatch_mode = message.dispatch_mode;
            this.is_busy = message.is_busy;
            this.send_num = message.send_num;
            this.rematch_bc = message.rematch_bc;
            this.is_gs_order = message.is_gs_order;
            this.oids = copyOf(message.oids);
            this.accepted_order = message.accepted_order;
            this.is_onboard = message.is_onboard;
            this.forcePlay = message.forcePlay;
            this.is_zhipai_order = message.is_zhipai_order;
            this.receive_level = message.receive_level;
            this.require_level = message.require_level;
            this.combo_type = message.combo_type;
            this.is_carpoll = message.is_carpoll;
            this.history_num = message.history_num;
            this.src_type = message.src_type;
            this.is_serial = message.is_serial;
            this.accepted_driver = message.accepted_driver;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder dispatch_mode(Integer dispatch_mode) {
            this.dispatch_mode = dispatch_mode;
            return this;
        }

        public Builder is_busy(Integer is_busy) {
            this.is_busy = is_busy;
            return this;
        }

        public Builder send_num(Integer send_num) {
            this.send_num = send_num;
            return this;
        }

        public Builder rematch_bc(Integer rematch_bc) {
            this.rematch_bc = rematch_bc;
            return this;
        }

        public Builder is_gs_order(Integer is_gs_order) {
            this.is_gs_order = is_gs_order;
            return this;
        }

        public Builder oids(List<String> oids) {
            this.oids = checkForNulls(oids);
            return this;
        }

        public Builder accepted_order(Integer accepted_order) {
            this.accepted_order = accepted_order;
            return this;
        }

        public Builder is_onboard(Integer is_onboard) {
            this.is_onboard = is_onboard;
            return this;
        }

        public Builder forcePlay(Integer forcePlay) {
            this.forcePlay = forcePlay;
            return this;
        }

        public Builder is_zhipai_order(Integer is_zhipai_order) {
            this.is_zhipai_order = is_zhipai_order;
            return this;
        }

        public Builder receive_level(String receive_level) {
            this.receive_level = receive_level;
            return this;
        }

        public Builder require_level(Integer require_level) {
            this.require_level = require_level;
            return this;
        }

        public Builder combo_type(Integer combo_type) {
            this.combo_type = combo_type;
            return this;
        }

        public Builder is_carpoll(Integer is_carpoll) {
            this.is_carpoll = is_carpoll;
            return this;
        }

        public Builder history_num(Integer history_num) {
            this.history_num = history_num;
            return this;
        }

        public Builder src_type(Integer src_type) {
            this.src_type = src_type;
            return this;
        }

        public Builder is_serial(Integer is_serial) {
            this.is_serial = is_serial;
            return this;
        }

        public Builder accepted_driver(Integer accepted_driver) {
            this.accepted_driver = accepted_driver;
            return this;
        }

        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}
