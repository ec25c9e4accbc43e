/*
 * Immutable response message pairing a required return code with an optional 64-bit session ID,
 * for Wire encoding. Values go through the Builder's chained setters. build() checks that rc is
 * set, then the private constructor assigns both fields and the builder's unknown fields. equals
 * and hashCode cover rc and sid, and the hash is cached in the inherited hashCode field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SessionSvrCreateRsp extends Message
{

    public static final Integer DEFAULT_RC  = Integer.valueOf(0);
    public static final Long    DEFAULT_SID = Long.valueOf(0L);

    /**
     * 返回码.
     */
    @ProtoField( tag = 1, type = Datatype.INT32, label = Label.REQUIRED )
    public final Integer rc;

    /**
     * 会话 ID.
     */
    @ProtoField( tag = 2, type = Datatype.UINT64 )
    public final Long    sid;

    public SessionSvrCreateRsp( final Integer rc, final Long sid) {
        this.rc = rc;

        // sid may remain null, because only rc is REQUIRED.
        this.sid = sid;
    }

    private SessionSvrCreateRsp( final Builder builder ) {
        this( builder.rc, builder.sid );
        setBuilder( builder );
    }

    @Override
    public boolean equals( final Object obj ) {

        if ( obj == this ) {
            return true;
        }

        if ( !( obj instanceof SessionSvrCreateRsp ) ) {
            return false;
        }

        final SessionSvrCreateRsp msg =
                ( SessionSvrCreateRsp ) obj;
        return equals( this.rc, msg.rc ) && equals( this.sid, msg.sid );
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if ( result == 0 ) {
            // Example: rc 0 and sid 9 give 0, then 0*37+9 = 9. A result of 0, such as rc 0 with
            // sid null, is never cached and is recomputed on each call.
            result = rc != null ? rc.hashCode() : 0;
            result = result * 37 + ( sid != null ? sid.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<SessionSvrCreateRsp>
    {

        public Integer rc;
        public Long    sid;

        public Builder() {
        }

        public Builder( final SessionSvrCreateRsp message ) {
            super( message );

            if ( message == null ) {
                return;
            }
            rc = message.rc;
            sid = message.sid;
        }

        @Override
        public SessionSvrCreateRsp build() {
            // Fails on a null rc; a null sid is allowed.
            checkRequiredFields();

            return new SessionSvrCreateRsp( this );
        }

        /**
         * 返回码.
         */
        public Builder rc( final Integer rc ) {
            this.rc = rc;
            return this;
        }

        /**
         * 会话 ID.
         */
        public Builder sid( final Long sid ) {
            this.sid = sid;
            return this;
        }

    }

}
