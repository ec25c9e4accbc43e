/*
 * Holds an ETA update for one order as a Wire protobuf message with three string fields: oid (tag
 * 1), left_time (tag 2) and left_distance (tag 3). Callers fill a Builder and call build(), which
 * rejects a missing oid or left_time and then hands the builder to the private constructor. The
 * public constructor takes the values directly and runs no such check. Instances are immutable,
 * compare equal when all three fields match, and cache their hash after the first call.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ESRealEtaInfoReq extends Message
{
    /**
     * These are defaults for absent fields; the constructors store null as given and never put
     * these values in its place.
     */
    public static final String DEFAULT_OID = "";
    public static final String DEFAULT_LEFT_TIME = "";
    public static final String DEFAULT_LEFT_DISTANCE = "";

    /**
	* 订单id		
	*/
    @ProtoField(tag=1, type=Datatype.STRING, label=Label.REQUIRED)
    public final String oid;

    /**
	* 预计剩余时间		
	*/
    @ProtoField(tag=2, type=Datatype.STRING, label=Label.REQUIRED)
    public final String left_time;

    /**
	* 预计剩余距离		
	*/
    @ProtoField(tag=3, type=Datatype.STRING)
    public final String left_distance;

    /**
	* 订单id		
	* 预计剩余时间		
	* 预计剩余距离		
	*/
    public ESRealEtaInfoReq(String oid, String left_time, String left_distance) {
        this.oid = oid;
        this.left_time = left_time;
        this.left_distance = left_distance;
    }

    private ESRealEtaInfoReq(Builder builder) {
        this(builder.oid, builder.left_time, builder.left_distance);
        // Registers the builder with the Wire base class, and only after the three fields have
        // been assigned through this().
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ESRealEtaInfoReq)) return false;
        ESRealEtaInfoReq o1 = (ESRealEtaInfoReq) o;
        // A message is equal only when oid, left_time and left_distance all match.
        if (!equals(oid, o1.oid) || !equals(left_time, o1.left_time) || !equals(left_distance, o1.left_distance)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode is the base class's cache, where 0 means not yet computed. With all three
        // fields null the steps give 0, then 0*37+0 = 0, then 0*37+0 = 0, so that value is never
        // cached and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = oid != null ? oid.hashCode() : 0;
            result = result * 37 + (left_time != null ? left_time.hashCode() : 0);
            result = result * 37 + (left_distance != null ? left_distance.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ESRealEtaInfoReq>
    {
        public String oid;
        public String left_time;
        public String left_distance;

        public Builder() {
        }

        public Builder(ESRealEtaInfoReq message) {
            // A null source leaves every field unset, because of the early return below.
            super(message);
            if (message == null) return;
            this.oid = message.oid;
            this.left_time = message.left_time;
            this.left_distance = message.left_distance;
        }

        /**
		* 订单id		
		*/
        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        /**
		* 预计剩余时间		
		*/
        public Builder left_time(String left_time) {
            this.left_time = left_time;
            return this;
        }

        /**
		* 预计剩余距离		
		*/
        public Builder left_distance(String left_distance) {
            this.left_distance = left_distance;
            return this;
        }

        @Override
        public ESRealEtaInfoReq build() {
            // Throws while oid or left_time is still null, since both are REQUIRED. left_distance
            // may stay null.
            checkRequiredFields();
            return new ESRealEtaInfoReq(this);
        }
    }
}
