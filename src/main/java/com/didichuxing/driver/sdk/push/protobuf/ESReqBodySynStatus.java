/*
 * Wire protobuf message that holds a required order id and a required int32 status. build()
 * rejects a null status as well as a null oid. The public constructor skips both checks. Equality
 * and the cached hash cover both fields.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ESReqBodySynStatus extends Message
{
    public static final String DEFAULT_OID = "";
    public static final Integer DEFAULT_STATUS = 0;

    /**
	* 订单id
	*/
    @ProtoField(tag=1, type=Datatype.STRING, label=Label.REQUIRED)
    public final String oid;

    /**
	* 订单状态
	*/
    @ProtoField(tag=2, type=Datatype.INT32, label=Label.REQUIRED)
    public final Integer status;

    /**
     * Stores both values unchecked, so a message made here may hold null required fields; only
     * Builder.build() enforces them.
     */
    public ESReqBodySynStatus(String oid, Integer status) {
        this.oid = oid;
        this.status = status;
    }

    private ESReqBodySynStatus(Builder builder) {
        this(builder.oid, builder.status);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ESReqBodySynStatus)) return false;
        ESReqBodySynStatus o1 = (ESReqBodySynStatus) o;
        if (!equals(oid, o1.oid) || !equals(status, o1.status)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = oid != null ? oid.hashCode() : 0;
            // Combines the fields as oid's hash times 37 plus status. With oid null and status 3
            // the result is 0*37+3 = 3.
            result = result * 37 + (status != null ? status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ESReqBodySynStatus>
    {
        public String oid;
        public Integer status;

        public Builder() {
        }

        public Builder(ESReqBodySynStatus message) {
            super(message);
            // A null source leaves both fields unset; build() would then reject the builder on
            // both counts.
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
		* 订单状态
		*/
        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        @Override
        public ESReqBodySynStatus build() {
            // Throws if oid or status is null, since both are REQUIRED.
            checkRequiredFields();
            return new ESReqBodySynStatus(this);
        }
    }
}
