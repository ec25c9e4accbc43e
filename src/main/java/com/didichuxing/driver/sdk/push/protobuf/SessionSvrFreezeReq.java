/*
 * Immutable single-field request carrying a required session ID, built and compared through Wire's
 * Message machinery. A Builder takes the sid, and build() refuses to produce a message while it is
 * null. equals compares only sid, and hashCode returns sid's own hash, cached in the inherited
 * hashCode field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SessionSvrFreezeReq extends Message
{

    public static final Long DEFAULT_SID = Long.valueOf(0L);

    /**
     * 会话ID.
     */
    @ProtoField( tag = 1, type = Datatype.UINT64, label = Label.REQUIRED )
    public final Long sid;

    public SessionSvrFreezeReq( final Long sid) {
        this.sid = sid;
    }

    private SessionSvrFreezeReq( final Builder builder ) {
        this( builder.sid );
        setBuilder( builder );
    }

    @Override
    public boolean equals( final Object obj ) {

        if ( obj == this ) {
            return true;
        }

        if ( !( obj instanceof SessionSvrFreezeReq ) ) {
            return false;
        }

        final SessionSvrFreezeReq msg =
                ( SessionSvrFreezeReq ) obj;
        return equals( this.sid, msg.sid );
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if ( result == 0 ) {
            // With one field there is no 37 multiplier, so sid 12 hashes to 12. sid 0 hashes to 0,
            // which reads as uncached, so it is recomputed on every call.
            result = sid != null ? sid.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<SessionSvrFreezeReq>
    {

        public Long sid;

        public Builder() {
        }

        public Builder( final SessionSvrFreezeReq message ) {
            super( message );

            if ( message == null ) {
                return;
            }
            sid = message.sid;
        }

        @Override
        public SessionSvrFreezeReq build() {
            // Enforces the REQUIRED label on sid before the private constructor runs.
            checkRequiredFields();

            return new SessionSvrFreezeReq( this );
        }

        /**
         * 会话ID.
         */
        public Builder sid( final Long sid ) {
            this.sid = sid;
            return this;
        }

    }

}
