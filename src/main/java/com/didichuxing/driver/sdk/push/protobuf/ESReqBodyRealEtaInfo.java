/*
 * Request body that holds an order id plus, per the field comments, the latitude and longitude of
 * a start point and an end point. All five fields are REQUIRED, so build() rejects the builder if
 * any one is still null. The public constructor takes the values without checking them. The
 * coordinates are boxed Doubles, so equality and hashing go through Double's own methods rather
 * than primitive comparison.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ESReqBodyRealEtaInfo extends Message
{
    public static final String DEFAULT_OID = "";
    /**
     * These are 0.0 defaults for the coordinate fields; the constructors keep null as given and
     * never apply them.
     */
    public static final Double DEFAULT_FLAT = 0.0D;
    public static final Double DEFAULT_FLNG = 0.0D;
    public static final Double DEFAULT_TFLAT = 0.0D;
    public static final Double DEFAULT_TFLNG = 0.0D;

    /**
	* 订单id		
	*/
    @ProtoField(tag=1, type=Datatype.STRING, label=Label.REQUIRED)
    public final String oid;

    /**
	* 起点纬度		
	*/
    @ProtoField(tag=2, type=Datatype.DOUBLE, label=Label.REQUIRED)
    public final Double flat;

    /**
	* 起点经度		
	*/
    @ProtoField(tag=3, type=Datatype.DOUBLE, label=Label.REQUIRED)
    public final Double flng;

    /**
	* 终点纬度		
	*/
    @ProtoField(tag=4, type=Datatype.DOUBLE, label=Label.REQUIRED)
    public final Double tflat;

    /**
	* 终点经度		
	*/
    @ProtoField(tag=5, type=Datatype.DOUBLE, label=Label.REQUIRED)
    public final Double tflng;

    /**
	* 订单id		
	* 起点纬度		
	* 起点经度		
	* 终点纬度		
	* 终点经度		
	*/
    public ESReqBodyRealEtaInfo(String oid, Double flat, Double flng, Double tflat, Double tflng) {
        this.oid = oid;
        this.flat = flat;
        this.flng = flng;
        this.tflat = tflat;
        this.tflng = tflng;
    }

    private ESReqBodyRealEtaInfo(Builder builder) {
        // Order matters here: the builder's fields map positionally to oid, flat, flng, tflat,
        // tflng, so swapping two arguments would silently exchange coordinates.
        this(builder.oid, builder.flat, builder.flng, builder.tflat, builder.tflng);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ESReqBodyRealEtaInfo)) return false;
        ESReqBodyRealEtaInfo o1 = (ESReqBodyRealEtaInfo) o;
        // No tolerance is applied: every coordinate must match its counterpart exactly for the
        // messages to be equal.
        if (!equals(oid, o1.oid) || !equals(flat, o1.flat) || !equals(flng, o1.flng) || !equals(tflat, o1.tflat) || !equals(tflng, o1.tflng)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = oid != null ? oid.hashCode() : 0;
            // Each Double folds in as result*37 + its hash. With oid null and flat 0.0, whose
            // Double hash is 0, the first two steps give 0 and then 0*37+0 = 0, so an all-zero or
            // all-null message is never cached.
            result = result * 37 + (flat != null ? flat.hashCode() : 0);
            result = result * 37 + (flng != null ? flng.hashCode() : 0);
            result = result * 37 + (tflat != null ? tflat.hashCode() : 0);
            result = result * 37 + (tflng != null ? tflng.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ESReqBodyRealEtaInfo>
    {
        public String oid;
        public Double flat;
        public Double flng;
        public Double tflat;
        public Double tflng;

        public Builder() {
        }

        /**
         * Takes each field reference from the source. A null source leaves all five unset, which
         * build() would reject.
         */
        public Builder(ESReqBodyRealEtaInfo message) {
            super(message);
            if (message == null) return;
            this.oid = message.oid;
            this.flat = message.flat;
            this.flng = message.flng;
            this.tflat = message.tflat;
            this.tflng = message.tflng;
        }

        /**
		* 订单id		
		*/
        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        /**
		* 起点纬度		
		*/
        public Builder flat(Double flat) {
            this.flat = flat;
            return this;
        }

        /**
		* 起点经度		
		*/
        public Builder flng(Double flng) {
            this.flng = flng;
            return this;
        }

        /**
		* 终点纬度		
		*/
        public Builder tflat(Double tflat) {
            this.tflat = tflat;
            return this;
        }

        /**
		* 终点经度		
		*/
        public Builder tflng(Double tflng) {
            this.tflng = tflng;
            return this;
        }

        @Override
        public ESReqBodyRealEtaInfo build() {
            // Throws if any of the five fields is null, so every coordinate must be set, even when
            // its value is 0.0.
            checkRequiredFields();
            return new ESReqBodyRealEtaInfo(this);
        }
    }
}
