/*
 * Holds an immutable realtime fee request for a trip: a required travel_id, a repeated list of
 * per-order fee requests and an optional total fee string, on protobuf tags 1 to 3. A message is
 * made either through the public constructor or by filling a Builder and calling build. build
 * checks the required field and then calls the same constructor. Equality and the cached hash both
 * cover all three fields.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class TravelRealtimeFeeReq extends Message {

    public static final List<OrderRealtimeFeeReq> DEFAULT_ORDER_REALTIME_FEE = Collections.emptyList();

    public static final String DEFAULT_TRAVEL_ID = "";
    public static final String DEFAULT_TRAVEL_TOTAL_FEE = "";

    /**
     * The tag numbers fix each field's place on the wire. REQUIRED marks travel_id as the field
     * build insists on.
     */
    @ProtoField(tag = 1, type=STRING, label= REQUIRED) public final String travel_id;
    @ProtoField(tag = 2, messageType=OrderRealtimeFeeReq.class, label=REPEATED) public final List<OrderRealtimeFeeReq> order_realtime_fee;
    @ProtoField(tag = 3, type=STRING) public final String travel_total_fee;

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
            return true;

        if (!(other instanceof TravelRealtimeFeeReq))
            return false;

        TravelRealtimeFeeReq o = (TravelRealtimeFeeReq) other;
        // The two-argument equals comes from Message and treats two nulls as equal, so unset
        // optional fields still compare equal.
        return ((equals(travel_id, o.travel_id))
                && (equals(order_realtime_fee, o.order_realtime_fee))
                && (equals(travel_total_fee, o.travel_total_fee)));
    }

    @Override
    public int hashCode()
    {
        // The hash is cached in the base class field, and 0 means not computed yet. A null list
        // adds 1 and a null string adds 0. For example, travel_id "a" (hash 97), an empty list
        // (hash 1) and no total fee give (97*37+1)*37 = 132830.
        int hash = super.hashCode;
        return hash != 0 ? hash : (super.hashCode =
              ((((travel_id != null) ? travel_id.hashCode() : 0) * 37
              + ((order_realtime_fee != null) ? order_realtime_fee.hashCode() : 1)) * 37
              + ((travel_total_fee != null) ? travel_total_fee.hashCode() : 0)));
    }

    public TravelRealtimeFeeReq(String travel_id, List<OrderRealtimeFeeReq> order_realtime_fee, String travel_total_fee)
    {
        this.travel_id = travel_id;
        // Stores an unmodifiable copy, so later changes to the caller's or a builder's list cannot
        // alter this message.
        this.order_realtime_fee = immutableCopyOf(order_realtime_fee);
        this.travel_total_fee = travel_total_fee;
    }

    private TravelRealtimeFeeReq(Builder builder)
    {
        this(builder.travel_id, builder.order_realtime_fee, builder.travel_total_fee);
        // Runs after the fields are assigned, letting the base Message pick up any state the
        // builder holds beyond these three fields.
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<TravelRealtimeFeeReq>
    {

        public String travel_id;
        public List<OrderRealtimeFeeReq> order_realtime_fee;
        public String travel_total_fee;

        public Builder() {
        }

        public Builder(TravelRealtimeFeeReq message) {
            super(message);
            if (message == null)
              return;
            this.travel_id = message.travel_id;
            // Copies the list so that edits through the builder leave the source message's list
            // untouched.
            this.order_realtime_fee = copyOf(message.order_realtime_fee);
            this.travel_total_fee = message.travel_total_fee;
        }

        public Builder travel_id(String travel_id) {
            this.travel_id = travel_id;
            return this;
        }

        public Builder order_realtime_fee(List<OrderRealtimeFeeReq> order_realtime_fee) {
            // checkForNulls rejects a list that holds null elements before it is stored.
            this.order_realtime_fee = checkForNulls(order_realtime_fee);
            return this;
        }

        public Builder travel_total_fee(String travel_total_fee) {
            this.travel_total_fee = travel_total_fee;
            return this;
        }

        @Override
        public TravelRealtimeFeeReq build() {
            // Fails if travel_id is still null. travel_total_fee and order_realtime_fee may stay
            // unset.
            checkRequiredFields();
            return new TravelRealtimeFeeReq(this);
        }
    }

}
