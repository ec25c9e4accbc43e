/*
 * Wire protobuf message that pairs a required order id with an optional int32 status (tag 2).
 * build() checks only oid, so status may be left null, and the public constructor checks nothing.
 * Equality and the cached hash cover both fields.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ESReqBodyRealTimeInfo extends Message
{
    public static final String DEFAULT_OID = "";
    /**
     * Default of 0 for status; a message built without a status holds null there, not this value.
     */
    public static final Integer DEFAULT_STATUS = 0;

    /**
	* 订单id		
	*/
    @ProtoField(tag=1, type=Datatype.STRING, label=Label.REQUIRED)
    public final String oid;

    /**
	* TT状态		
	*/
    @ProtoField(tag=2, type=Datatype.INT32)
    public final Integer status;

    /**
	* 订单id		
	* TT状态		
	*/
    public ESReqBodyRealTimeInfo(String oid, Integer status) {
        this.oid = oid;
        this.status = status;
    }

    private ESReqBodyRealTimeInfo(Builder builder) {
        this(builder.oid, builder.status);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ESReqBodyRealTimeInfo)) return false;
        ESReqBodyRealTimeInfo o1 = (ESReqBodyRealTimeInfo) o;
        // Both fields must match, so the same order with a different status is a different
        // message.
        if (!equals(oid, o1.oid) || !equals(status, o1.status)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = oid != null ? oid.hashCode() : 0;
            // Integer's hash is the value itself. With oid null, status 5 gives 0*37+5 = 5, while
            // status null or 0 gives 0, which is recomputed on each call.
            result = result * 37 + (status != null ? status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ESReqBodyRealTimeInfo>
    {
        public String oid;
        public Integer status;

        public Builder() {
        }

        public Builder(ESReqBodyRealTimeInfo message) {
            super(message);
            if (message == null) return;
            this.oid = message.oid;
            this.status = message.status;
        }

        /**
		* 订单id		
		*/
        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        /**
		* TT状态		
		*/
        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        @Override
        public ESReqBodyRealTimeInfo build() {
            // Throws only when oid is null; status is optional and not checked.
            checkRequiredFields();
            return new ESReqBodyRealTimeInfo(this);
        }
    }
}
