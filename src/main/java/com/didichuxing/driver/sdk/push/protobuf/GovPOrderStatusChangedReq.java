/*
 * Immutable Wire protobuf message reporting an order status change. It holds required aid, status
 * and type; optional oid and text fields (msg, title, msg_banner); two unsigned counters
 * (distance, wait_time); and two nested messages, a GovPDriverInfo and a GovPCarRunningInfo.
 * Builder collects the values, and build() checks the three required fields before passing them to
 * the private constructor, while the public constructor takes all eleven values with no checks.
 * equals and hashCode walk the fields in tag order and reach into the nested messages' own equals
 * and cached hashCode.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GovPOrderStatusChangedReq extends Message {

    public static final String DEFAULT_AID = "";
    public static final String DEFAULT_OID = "";
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_MSG = "";
    public static final String DEFAULT_TITLE = "";
    public static final Integer DEFAULT_DISTANCE = 0;
    public static final Integer DEFAULT_WAIT_TIME = 0;
    public static final String DEFAULT_MSG_BANNER = "";

    /**
     * aid, status and type (tags 1, 3 and 4) are REQUIRED, but oid at tag 2 is optional, so a
     * built message may carry no oid.
     */
    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String aid;

    @ProtoField(tag = 2, type = STRING)
    public final String oid;

    @ProtoField(tag = 3, type = INT32, label = REQUIRED)
    public final Integer status;

    @ProtoField(tag = 4, type = INT32, label = REQUIRED)
    public final Integer type;

    /**
     * With no type given, Wire treats tags 5 and 8 as embedded messages. build() checks only this
     * message's REQUIRED fields, so the nested messages are checked only if they came from their
     * own build().
     */
    @ProtoField(tag = 5)
    public final GovPDriverInfo driver_info;

    @ProtoField(tag = 6, type = STRING)
    public final String msg;

    @ProtoField(tag = 7, type = STRING)
    public final String title;

    @ProtoField(tag = 8)
    public final GovPCarRunningInfo driver_location;

    /**
     * A uint32 held in a signed Integer: wire values above 2147483647 show up negative, for
     * example 4294967295 reads as -1.
     */
    @ProtoField(tag = 9, type = UINT32)
    public final Integer distance;

    @ProtoField(tag = 10, type = UINT32)
    public final Integer wait_time;

    @ProtoField(tag = 11, type = STRING)
    public final String msg_banner;

    public static final class Builder extends Message.Builder<GovPOrderStatusChangedReq> {

        public String aid;
        public String oid;
        public Integer status;
        public Integer type;
        public GovPDriverInfo driver_info;
        public String msg;
        public String title;
        public GovPCarRunningInfo driver_location;
        public Integer distance;
        public Integer wait_time;
        public String msg_banner;

        public Builder() {
        }

        /**
         * The nested driver_info and driver_location are shared by reference with the source
         * message, not copied; a null message gives an empty builder.
         */
        public Builder(GovPOrderStatusChangedReq message) {
            super(message);
            if (message == null) return;
            this.aid = message.aid;
            this.oid = message.oid;
            this.status = message.status;
            this.type = message.type;
            this.driver_info = message.driver_info;
            this.msg = message.msg;
            this.title = message.title;
            this.driver_location = message.driver_location;
            this.distance = message.distance;
            this.wait_time = message.wait_time;
            this.msg_banner = message.msg_banner;
        }

        @Override
        public GovPOrderStatusChangedReq build() {
            // Fails while aid, status or type is null; every optional field, nested ones included,
            // may stay null.
            checkRequiredFields();
            return new GovPOrderStatusChangedReq(this);
        }

        public Builder aid(String aid) {
            this.aid = aid;
            return this;
        }

        public Builder distance(Integer distance) {
            this.distance = distance;
            return this;
        }

        public Builder driver_info(GovPDriverInfo driver_info) {
            this.driver_info = driver_info;
            return this;
        }

        public Builder driver_location(GovPCarRunningInfo driver_location) {
            this.driver_location = driver_location;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder msg_banner(String msg_banner) {
            this.msg_banner = msg_banner;
            return this;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder wait_time(Integer wait_time) {
            this.wait_time = wait_time;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GovPOrderStatusChangedReq)) return false;
        GovPOrderStatusChangedReq o2 = (GovPOrderStatusChangedReq) o;
        // Compares each field with null awareness; for driver_info and driver_location this calls
        // the nested classes' equals, so two requests match only if those records match field for
        // field.
        return equals(aid, o2.aid)
                && equals(oid, o2.oid)
                && equals(status, o2.status)
                && equals(type, o2.type)
                && equals(driver_info, o2.driver_info)
                && equals(msg, o2.msg)
                && equals(title, o2.title)
                && equals(driver_location, o2.driver_location)
                && equals(distance, o2.distance)
                && equals(wait_time, o2.wait_time)
                && equals(msg_banner, o2.msg_banner);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: with status=1, type=2 and all else null, the result is 1 after status and
            // 1*37 + 2 = 39 after type, then it is multiplied by 37 seven more times. int overflow
            // wraps silently and still gives a consistent hash.
            result = aid != null ? aid.hashCode() : 0;
            result = result * 37 + (oid != null ? oid.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            // Calls GovPDriverInfo.hashCode, which computes and caches its own value; a null
            // driver_info adds 0.
            result = result * 37 + (driver_info != null ? driver_info.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (driver_location != null ? driver_location.hashCode() : 0);
            result = result * 37 + (distance != null ? distance.hashCode() : 0);
            result = result * 37 + (wait_time != null ? wait_time.hashCode() : 0);
            result = result * 37 + (msg_banner != null ? msg_banner.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    private GovPOrderStatusChangedReq(Builder builder) {
        // Passes all eleven builder values on, then keeps the builder's unknown fields on the
        // message.
        this(builder.aid, builder.oid, builder.status, builder.type, builder.driver_info, builder.msg, builder.title, builder.driver_location, builder.distance, builder.wait_time, builder.msg_banner);
        setBuilder(builder);
    }

    /**
     * Unlike build(), this path makes no required-field check, so it can produce a message without
     * aid, status or type.
     */
    public GovPOrderStatusChangedReq(String aid, String oid, Integer status, Integer type, GovPDriverInfo driver_info, String msg, String title, GovPCarRunningInfo driver_location, Integer distance, Integer wait_time, String msg_banner) {
        this.aid = aid;
        this.oid = oid;
        this.status = status;
        this.type = type;
        this.driver_info = driver_info;
        this.msg = msg;
        this.title = title;
        this.driver_location = driver_location;
        this.distance = distance;
        this.wait_time = wait_time;
        this.msg_banner = msg_banner;
    }
}
