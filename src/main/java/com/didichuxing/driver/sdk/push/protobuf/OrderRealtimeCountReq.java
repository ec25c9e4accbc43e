/*
 * Models a realtime order-count request as an immutable Wire protobuf message holding a driving
 * track of locations, fee info, an order id and a timestamp. A message is made either through the
 * public constructor or through Builder, whose setters collect fields and whose build checks
 * required fields before calling the private constructor. Builder(message) goes the other way,
 * copying a message's fields so a changed copy can be built.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class OrderRealtimeCountReq extends Message {

    public static final String DEFAULT_OID = "";
    public static final List<LocationInfo> DEFAULT_DRIVING_TRACK = Collections.emptyList();
    public static final Integer DEFAULT_TIMESTAMP = 0;

    /**
     * Tag 1 is repeated, and the constructor stores an unmodifiable copy, so the list cannot be
     * changed through the message.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = LocationInfo.class)
    public final List<LocationInfo> driving_track;

    /**
     * Marked REQUIRED, but only build enforces it, and the public constructor accepts null here.
     */
    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final DrivingFeeInfo fee_info;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String oid;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer timestamp;

    public OrderRealtimeCountReq(List<LocationInfo> driving_track, DrivingFeeInfo fee_info, String oid, Integer timestamp) {
        this.driving_track = immutableCopyOf(driving_track);
        this.fee_info = fee_info;
        this.oid = oid;
        this.timestamp = timestamp;
    }

    private OrderRealtimeCountReq(Builder builder) {
        this(builder.driving_track, builder.fee_info, builder.oid, builder.timestamp);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderRealtimeCountReq)) return false;
        OrderRealtimeCountReq other = (OrderRealtimeCountReq) o;
        return equals(driving_track, other.driving_track)
                && equals(fee_info, other.fee_info)
                && equals(oid, other.oid)
                && equals(timestamp, other.timestamp);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // result that really is 0 is recomputed on each call. With every field null, the result
        // goes 1, 37, 1369, then 50653.
        int result = hashCode;
        if (result == 0) {
            result = driving_track != null ? driving_track.hashCode() : 1;
            result = result * 37 + (fee_info != null ? fee_info.hashCode() : 0);
            result = result * 37 + (oid != null ? oid.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OrderRealtimeCountReq> {

        public List<LocationInfo> driving_track;
        public DrivingFeeInfo fee_info;
        public String oid;
        public Integer timestamp;

        public Builder() {
        }

        public Builder(OrderRealtimeCountReq message) {
            super(message);
            if (message == null) return;
            // Copies the list rather than sharing it, so editing the builder's list leaves the
            // message's list unchanged.
            driving_track = copyOf(message.driving_track);
            fee_info = message.fee_info;
            oid = message.oid;
            timestamp = message.timestamp;
        }

        public Builder driving_track(List<LocationInfo> driving_track) {
            // checkForNulls rejects a list holding null elements before it is stored.
            this.driving_track = checkForNulls(driving_track);
            return this;
        }

        public Builder fee_info(DrivingFeeInfo fee_info) {
            this.fee_info = fee_info;
            return this;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public OrderRealtimeCountReq build() {
            // The check runs first, so no message is built without fee_info.
            checkRequiredFields();
            return new OrderRealtimeCountReq(this);
        }
    }
}
