/*
 * Request message with a repeated list of uid values and an optional product value, for Wire
 * protobuf encoding. No field carries the REQUIRED label, so the Builder's build() calls the
 * private constructor without any required-field check. Both constructors store the list through
 * the inherited immutableCopyOf helper. equals and hashCode compare and hash the list and product
 * together.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SessionSvrCreateReq extends Message
{

    public static final List<Long> DEFAULT_UID     = Collections.emptyList();
    public static final Long       DEFAULT_PRODUCT = Long.valueOf(0L);

    @ProtoField( tag = 1, type = Datatype.UINT64, label = Label.REPEATED )
    public final List<Long> uid;

    /**
     * 产品
     */
    @ProtoField( tag = 2, type = Datatype.UINT64 )
    public final Long       product;

    public SessionSvrCreateReq( final List<Long> uid, final Long product) {

        // The list passes through immutableCopyOf before being stored, while product is assigned
        // as given.
        this.uid = immutableCopyOf( uid );
        this.product = product;
    }

    private SessionSvrCreateReq( final Builder builder ) {
        this( builder.uid, builder.product );
        setBuilder( builder );
    }

    @Override
    public boolean equals( final Object obj ) {

        if ( obj == this ) {
            return true;
        }

        if ( !( obj instanceof SessionSvrCreateReq ) ) {
            return false;
        }

        final SessionSvrCreateReq msg = ( SessionSvrCreateReq ) obj;
        return equals( this.uid, msg.uid )
               && equals( this.product, msg.product );
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if ( result == 0 ) {
            // A null uid hashes as 1, unlike the scalar fields, which use 0. Example with uid [5]
            // and product 7: the list hash is 31*1+5 = 36, then 36*37+7 = 1339.
            result = uid != null ? uid.hashCode() : 1;
            result = result * 37 + ( product != null ? product.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<SessionSvrCreateReq>
    {

        public List<Long> uid;
        public Long       product;

        public Builder() {
        }

        public Builder( final SessionSvrCreateReq message ) {
            super( message );

            if ( message == null ) {
                return;
            }
            uid = copyOf( message.uid );
            product = message.product;
        }

        @Override
        public SessionSvrCreateReq build() {
            // No checkRequiredFields call here, because neither field is REQUIRED; a builder with
            // both fields null still builds.
            return new SessionSvrCreateReq( this );
        }

        /**
         * 产品
         */
        public Builder product( final Long product ) {
            this.product = product;
            return this;
        }

        public Builder uid( final List<Long> uid ) {
            // checkForNulls screens the list for null elements before storing it on the builder.
            this.uid = checkForNulls( uid );
            return this;
        }

    }

}
