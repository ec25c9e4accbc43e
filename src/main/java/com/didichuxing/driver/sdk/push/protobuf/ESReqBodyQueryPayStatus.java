/*
 * Wire protobuf message that carries a single required order id (tag 1). It is made through
 * Builder, whose build() rejects a null oid, while the public constructor skips that check.
 * Equality and the cached hash depend on oid alone.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ESReqBodyQueryPayStatus extends Message {

    public static final String DEFAULT_OID = "";

    /**
     * 订单id		
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String oid;

    /**
     * 订单id		
     */
    public ESReqBodyQueryPayStatus(String oid) {
        this.oid = oid;
    }

    private ESReqBodyQueryPayStatus(Builder builder) {
        this(builder.oid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ESReqBodyQueryPayStatus)) {
            return false;
        }
        ESReqBodyQueryPayStatus o1 = (ESReqBodyQueryPayStatus) o;
        if (!equals(oid, o1.oid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With a single field the hash is just oid's hash, or 0 for null. A result of 0 is not
            // cached, because 0 marks the cache as empty.
            result = oid != null ? oid.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ESReqBodyQueryPayStatus> {

        public String oid;

        public Builder() {
        }

        public Builder(ESReqBodyQueryPayStatus message) {
            super(message);
            // A null source message gives a builder with oid unset, which build() would then
            // reject.
            if (message == null) {
                return;
            }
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
        public ESReqBodyQueryPayStatus build() {
            // Throws while oid, the only REQUIRED field, is null.
            checkRequiredFields();
            return new ESReqBodyQueryPayStatus(this);
        }
    }
}
