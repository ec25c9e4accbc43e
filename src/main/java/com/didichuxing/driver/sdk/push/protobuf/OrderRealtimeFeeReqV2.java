/*
 * Holds one immutable protobuf message with two repeated item lists, an order id, a timestamp, fee
 * strings and a required plutus_data string, plus a Builder that assembles it. Callers fill a
 * Builder through chained setters and call build(), which checks required fields before the
 * private constructor copies every builder field. Equality and hashing compare all seven fields,
 * and the hash is cached in the inherited hashCode field after the first computation.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class OrderRealtimeFeeReqV2 extends Message 
{
        @ProtoField(label = Label.REPEATED, messageType = FeeInfoItem.class, tag = 1)
        public final List<FeeInfoItem> fee_info;

        @ProtoField(tag = 2, type = Datatype.STRING)
        public final String oid;

        @ProtoField(tag = 3, type = Datatype.INT32)
        public final Integer timestamp;

        @ProtoField(tag = 4, type = Datatype.STRING)
        public final String total_fee;

        @ProtoField(label = Label.REPEATED, messageType = FeeBottom.class, tag = 5)
        public final List<FeeBottom> fee_bottom;

        /**
         * Only field labelled REQUIRED, so build() rejects a builder where it is unset.
         */
        @ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.STRING)
        public final String plutus_data;

        @ProtoField(tag = 7, type = Datatype.STRING)
        public final String total_fee_show_text;
        /**
         * Per-field default values: empty lists for the repeated fields, empty strings for text,
         * zero for the timestamp.
         */
        public static final List<FeeInfoItem> DEFAULT_FEE_INFO = Collections.emptyList();
        public static final String DEFAULT_OID = "";
        public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
        public static final String DEFAULT_TOTAL_FEE = "";
        public static final List<FeeBottom> DEFAULT_FEE_BOTTOM = Collections.emptyList();
        public static final String DEFAULT_PLUTUS_DATA = "";
        public static final String DEFAULT_TOTAL_FEE_SHOW_TEXT = "";

  @Override
  public boolean equals(Object obj) 
  {
    if (obj == this) 
    {
        return true;
    }
    if (!(obj instanceof OrderRealtimeFeeReqV2)) 
    {
        return false;
    }
        OrderRealtimeFeeReqV2 other = (OrderRealtimeFeeReqV2) obj;

    // The inherited equals helper compares field pairs and tolerates nulls, so two messages with
    // the same unset fields compare equal.
    return equals(fee_info, other.fee_info)
        && equals(oid, other.oid)
        && equals(timestamp, other.timestamp)
        && equals(total_fee, other.total_fee)
        && equals(fee_bottom, other.fee_bottom)
        && equals(plutus_data, other.plutus_data)
        && equals(total_fee_show_text, other.total_fee_show_text);
  }

  @Override
  public int hashCode() 
  {
    // Zero means the hash has not been cached yet, so a hash that really comes out as zero is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) 
    {
        // Null lists contribute 1 and null scalars 0; with every field null the result runs 1, 37,
        // 1369, 50653, 1874162, 69343994, then overflows int to -1729239518.
        result = fee_info != null ? fee_info.hashCode() : 1;
        result = result * 37 + (oid != null ? oid.hashCode() : 0);
        result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
        result = result * 37 + (total_fee != null ? total_fee.hashCode() : 0);
        result = result * 37 + (fee_bottom != null ? fee_bottom.hashCode() : 1);
        result = result * 37 + (plutus_data != null ? plutus_data.hashCode() : 0);
        result = result * 37 + (total_fee_show_text != null ? total_fee_show_text.hashCode() : 0);
        hashCode = result;
    }
    return result;
  }

    public OrderRealtimeFeeReqV2(List<FeeInfoItem> fee_info, String oid, Integer timestamp, String total_fee, List<FeeBottom> fee_bottom, String plutus_data, String total_fee_show_text) 
    {
        // List fields go through immutableCopyOf, so the message's lists cannot be changed through
        // the caller's list.
        this.fee_info = immutableCopyOf(fee_info);
        this.oid = oid;
        this.timestamp = timestamp;
        this.total_fee = total_fee;
        this.fee_bottom = immutableCopyOf(fee_bottom);
        this.plutus_data = plutus_data;
        this.total_fee_show_text = total_fee_show_text;
    }

    private OrderRealtimeFeeReqV2(Builder builder) 
    {
        this(builder.fee_info, builder.oid, builder.timestamp, builder.total_fee, builder.fee_bottom, builder.plutus_data, builder.total_fee_show_text);
        // Passes the builder to the base Message after all fields are assigned.
        setBuilder(builder);
    }

  public static final class Builder extends Message.Builder<OrderRealtimeFeeReqV2> 
  {

        public List<FeeInfoItem> fee_info;

        public String oid;

        public Integer timestamp;

        public String total_fee;

        public List<FeeBottom> fee_bottom;

        public String plutus_data;

        public String total_fee_show_text;

    public Builder() 
    {
    }

    /**
     * Copies every field of an existing message so it can be changed and rebuilt; a null message
     * leaves the builder empty.
     */
    public Builder(OrderRealtimeFeeReqV2 message) 
    {
        super(message);
        if (message == null) 
        {
            return;
        }
        // copyOf gives the builder its own lists, separate from the message's immutable ones.
        this.fee_info = copyOf(message.fee_info);
        this.oid = message.oid;
        this.timestamp = message.timestamp;
        this.total_fee = message.total_fee;
        this.fee_bottom = copyOf(message.fee_bottom);
        this.plutus_data = message.plutus_data;
        this.total_fee_show_text = message.total_fee_show_text;
    }

    public Builder fee_info(List<FeeInfoItem> fee_info) 
    {
        // checkForNulls vets the list's elements before it is stored.
        this.fee_info = checkForNulls(fee_info);
        return this;
    }

    public Builder oid(String oid) 
    {
        this.oid = oid;
        return this;
    }

    public Builder timestamp(Integer timestamp) 
    {
        this.timestamp = timestamp;
        return this;
    }

    public Builder total_fee(String total_fee) 
    {
        this.total_fee = total_fee;
        return this;
    }

    public Builder fee_bottom(List<FeeBottom> fee_bottom) 
    {
        this.fee_bottom = checkForNulls(fee_bottom);
        return this;
    }

    public Builder plutus_data(String plutus_data) 
    {
        this.plutus_data = plutus_data;
        return this;
    }

    public Builder total_fee_show_text(String total_fee_show_text) 
    {
        this.total_fee_show_text = total_fee_show_text;
        return this;
    }

    @Override
    public OrderRealtimeFeeReqV2 build() 
    {
        // Runs before construction, so a message missing plutus_data is never created.
        checkRequiredFields();
        return new OrderRealtimeFeeReqV2(this);
    }
  }

}
