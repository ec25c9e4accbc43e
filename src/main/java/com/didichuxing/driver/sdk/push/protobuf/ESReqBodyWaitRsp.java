/*
 * Wire protobuf message that carries one required order id and nothing else. The Builder sets it,
 * and build() rejects a null oid. Equality and the cached hash rest on that one field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ESReqBodyWaitRsp extends Message
{
    public static final String DEFAULT_OID = "";

    /**
	* 订单id		
	*/
    @ProtoField(tag=1, type=Datatype.STRING, label=Label.REQUIRED)
    public final String oid;

    /**
	* 订单id		
	*/
    public ESReqBodyWaitRsp(String oid) {
        this.oid = oid;
    }

    private ESReqBodyWaitRsp(Builder builder) {
        this(builder.oid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ESReqBodyWaitRsp)) return false;
        ESReqBodyWaitRsp o1 = (ESReqBodyWaitRsp) o;
        if (!equals(oid, o1.oid)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null oid hashes to 0, which leaves the cache empty, so the value is recomputed on
            // each call.
            result = oid != null ? oid.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ESReqBodyWaitRsp>
    {
        public String oid;

        public Builder() {
        }

        public Builder(ESReqBodyWaitRsp message) {
            super(message);
            // A null source message gives a builder with oid unset, which build() would reject.
            if (message == null) return;
            this.oid = message.oid;
        }

        /**
		* 订单id		
		*/
        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public ESReqBodyWaitRsp build() {
            // Throws while oid is null; only the public constructor skips this check.
            checkRequiredFields();
            return new ESReqBodyWaitRsp(this);
        }
    }
}
