/*
 * Carries a real-time report for one order as a Wire protobuf message: an order id, a nested
 * ESJourneyFeeInfo message and a repeated list of ESLocationDetail points. The Builder collects
 * the three values, and build() rejects a missing oid or fee_info. The private constructor then
 * passes the list through immutableCopyOf before storing it. Equality covers all three fields,
 * including list contents, and the hash is cached after first use.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ESRealTimeInfoReq extends Message
{
    public static final String DEFAULT_OID = "";
    /**
     * This is the empty default for the repeated field; the constructor does not substitute it for
     * a null list.
     */
    public static final List<ESLocationDetail> DEFAULT_LOCATION = Collections.emptyList();

    /**
	* 订单id		
	*/
    @ProtoField(tag=1, type=Datatype.STRING, label=Label.REQUIRED)
    public final String oid;

    /**
     * This field has no type attribute, unlike the string field. It is REQUIRED, so build() fails
     * while it is null.
     */
    @ProtoField(tag=2, label=Label.REQUIRED)
    public final ESJourneyFeeInfo fee_info;

    /**
	* 轨迹点		
	*/
    @ProtoField(tag=3, messageType=ESLocationDetail.class, label=Label.REPEATED)
    public final List<ESLocationDetail> location;

    /**
	* 订单id		
	* 轨迹点		
	*/
    public ESRealTimeInfoReq(String oid, ESJourneyFeeInfo fee_info, List<ESLocationDetail> location) {
        this.oid = oid;
        this.fee_info = fee_info;
        this.location = immutableCopyOf(location);
    }

    private ESRealTimeInfoReq(Builder builder) {
        this(builder.oid, builder.fee_info, builder.location);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ESRealTimeInfoReq)) return false;
        ESRealTimeInfoReq o1 = (ESRealTimeInfoReq) o;
        // The list is compared as a whole, so two messages with the same points in a different
        // order are unequal.
        if (!equals(oid, o1.oid) || !equals(fee_info, o1.fee_info) || !equals(location, o1.location)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = oid != null ? oid.hashCode() : 0;
            result = result * 37 + (fee_info != null ? fee_info.hashCode() : 0);
            // A null list adds 1 rather than 0. With all three fields null the result is 0*37+0 =
            // 0 and then 0*37+1 = 1, which is nonzero and so gets cached.
            result = result * 37 + (location != null ? location.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ESRealTimeInfoReq>
    {
        public String oid;
        public ESJourneyFeeInfo fee_info;
        public List<ESLocationDetail> location;

        public Builder() {
        }

        public Builder(ESRealTimeInfoReq message) {
            super(message);
            if (message == null) return;
            this.oid = message.oid;
            this.fee_info = message.fee_info;
            this.location = copyOf(message.location);
        }

        /**
		* 订单id		
		*/
        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder fee_info(ESJourneyFeeInfo fee_info) {
            this.fee_info = fee_info;
            return this;
        }

        /**
		* 轨迹点		
		*/
        public Builder location(List<ESLocationDetail> location) {
            // The list goes through checkForNulls here, before it is stored; build() later passes
            // it to immutableCopyOf through the constructor.
            this.location = checkForNulls(location);
            return this;
        }

        @Override
        public ESRealTimeInfoReq build() {
            // Throws when oid or fee_info is null; the location list is not checked here.
            checkRequiredFields();
            return new ESRealTimeInfoReq(this);
        }
    }
}
