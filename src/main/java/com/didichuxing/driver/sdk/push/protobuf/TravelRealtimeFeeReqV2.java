/*
 * Holds an immutable realtime fee request for a trip on protobuf tags 1 to 5: a required
 * travel_id, a repeated list of per-order fee requests, an optional total fee string, an optional
 * int32 timestamp and a required plutus_data string. Callers either pass all five values to the
 * public constructor or fill a Builder, whose build checks both required fields before delegating
 * to that constructor. equals and the cached hashCode compare and combine the same five fields in
 * tag order.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class TravelRealtimeFeeReqV2 extends Message {

    public static final List<OrderRealtimeFeeReqV2> DEFAULT_ORDER_REALTIME_FEE = Collections.emptyList();

    public static final String DEFAULT_PLUTUS_DATA = "";
    public static final String DEFAULT_TRAVEL_ID = "";
    public static final String DEFAULT_TRAVEL_TOTAL_FEE = "";
    /**
     * This is a declared default only. The constructor stores timestamp exactly as given, so an
     * unset timestamp stays null on the message.
     */
    public static final Integer DEFAULT_TIMESTAMP = 0;

    @ProtoField(tag = 1, type=STRING, label= REQUIRED) public final String travel_id;
    @ProtoField(tag = 2, messageType=OrderRealtimeFeeReqV2.class, label=REPEATED) public final List<OrderRealtimeFeeReqV2> order_realtime_fee;
    @ProtoField(tag = 3, type=STRING) public final String travel_total_fee;
    @ProtoField(tag = 4, type=INT32) public final Integer timestamp;
    /**
     * The second REQUIRED field: build fails unless both travel_id and plutus_data are non-null.
     */
    @ProtoField(tag = 5, type=STRING, label= REQUIRED) public final String plutus_data;

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
            return true;

        if (!(other instanceof TravelRealtimeFeeReqV2))
            return false;

        TravelRealtimeFeeReqV2 o = (TravelRealtimeFeeReqV2) other;
        // Field-by-field comparison through Message's null-tolerant helper, in the same order as
        // the hash.
        return ((equals(travel_id, o.travel_id))
                && (equals(order_realtime_fee, o.order_realtime_fee))
                && (equals(travel_total_fee, o.travel_total_fee))
                && (equals(timestamp, o.timestamp))
                && (equals(plutus_data, o.plutus_data)));
    }

    @Override
    public int hashCode()
    {
        int hash = super.hashCode;
        // The result is cached in the base class, with 0 meaning not computed. Each step
        // multiplies the running value by 37 and adds the next field's hash. A null list adds 1
        // and any other null field adds 0. For example, travel_id "a" (97), an empty list (1) and
        // the three later fields null give (97*37+1)*37*37*37 = 181844270.
        return hash != 0 ? hash : (super.hashCode =
              ((((((((travel_id != null) ? travel_id.hashCode() : 0) * 37
              + ((order_realtime_fee != null) ? order_realtime_fee.hashCode() : 1)) * 37
              + ((travel_total_fee != null) ? travel_total_fee.hashCode() : 0)) * 37
              + ((timestamp != null) ? timestamp.hashCode() : 0)) * 37
              + ((plutus_data != null) ? plutus_data.hashCode() : 0)))));
    }

    public TravelRealtimeFeeReqV2(String travel_id, List<OrderRealtimeFeeReqV2> order_realtime_fee, String travel_total_fee, Integer timestamp, String plutus_data)
    {
        this.travel_id = travel_id;
        // Stores an unmodifiable copy, so the message's list cannot change after construction.
        this.order_realtime_fee = immutableCopyOf(order_realtime_fee);
        this.travel_total_fee = travel_total_fee;
        this.timestamp = timestamp;
        this.plutus_data = plutus_data;
    }

    private TravelRealtimeFeeReqV2(Builder builder)
    {
        this(builder.travel_id, builder.order_realtime_fee, builder.travel_total_fee, builder.timestamp, builder.plutus_data);
        // Called after the fields are assigned so the base Message can take any state the builder
        // carries beyond these fields.
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<TravelRealtimeFeeReqV2>
    {

        public String travel_id;
        public List<OrderRealtimeFeeReqV2> order_realtime_fee;
        public String travel_total_fee;
        public Integer timestamp;
        public String plutus_data;

        public Builder() {
        }

        public Builder(TravelRealtimeFeeReqV2 message) {
            super(message);
            if (message == null)
              return;
            this.travel_id = message.travel_id;
            // Gives the builder its own copy, so editing it does not touch the source message's
            // list.
            this.order_realtime_fee = copyOf(message.order_realtime_fee);
            this.travel_total_fee = message.travel_total_fee;
            this.timestamp = message.timestamp;
            this.plutus_data = message.plutus_data;
        }

        public Builder travel_id(String travel_id) {
            this.travel_id = travel_id;
            return this;
        }

        public Builder order_realtime_fee(List<OrderRealtimeFeeReqV2> order_realtime_fee) {
            // Rejects a list containing null elements before it is kept.
            this.order_realtime_fee = checkForNulls(order_realtime_fee);
            return this;
        }

        public Builder travel_total_fee(String travel_total_fee) {
            this.travel_total_fee = travel_total_fee;
            return this;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder plutus_data(String plutus_data) {
            this.plutus_data = plutus_data;
            return this;
        }

        @Override
        public TravelRealtimeFeeReqV2 build() {
            // Throws if travel_id or plutus_data is null. The other three fields may be left
            // unset.
            checkRequiredFields();
            return new TravelRealtimeFeeReqV2(this);
        }
    }

}
