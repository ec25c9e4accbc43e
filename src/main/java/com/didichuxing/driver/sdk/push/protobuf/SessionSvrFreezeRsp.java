/*
 * Immutable response holding only a required signed 32-bit return code, for Wire protobuf
 * encoding. The Builder sets rc, build() checks that it is present, and the private constructor
 * passes it on together with the builder's unknown fields. equals and hashCode depend on rc alone.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SessionSvrFreezeRsp extends Message
{

    public static final Integer DEFAULT_RC = Integer.valueOf(0);

    /**
     * 返回码.
     */
    @ProtoField( tag = 1, type = Datatype.INT32, label = Label.REQUIRED )
    public final Integer rc;

    public SessionSvrFreezeRsp( final Integer rc) {
        this.rc = rc;
    }

    private SessionSvrFreezeRsp( final Builder builder ) {
        this( builder.rc );
        setBuilder( builder );
    }

    @Override
    public boolean equals( final Object obj ) {

        if ( obj == this ) {
            return true;
        }

        if ( !( obj instanceof SessionSvrFreezeRsp ) ) {
            return false;
        }

        final SessionSvrFreezeRsp msg =
                ( SessionSvrFreezeRsp ) obj;
        return equals( this.rc, msg.rc );
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if ( result == 0 ) {
            // Integer.hashCode is the value itself, so rc -1 hashes to -1. rc 0 hashes to 0 and is
            // recomputed on each call, because 0 marks an empty cache.
            result = rc != null ? rc.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<SessionSvrFreezeRsp>
    {

        public Integer rc;

        public Builder() {
        }

        public Builder( final SessionSvrFreezeRsp message ) {
            super( message );

            if ( message == null ) {
                return;
            }
            rc = message.rc;
        }

        @Override
        public SessionSvrFreezeRsp build() {
            // Throws when rc was never set, so every built message has a return code.
            checkRequiredFields();

            return new SessionSvrFreezeRsp( this );
        }

        /**
         * 返回码.
         */
        public Builder rc( final Integer rc ) {
            this.rc = rc;
            return this;
        }

    }

}
