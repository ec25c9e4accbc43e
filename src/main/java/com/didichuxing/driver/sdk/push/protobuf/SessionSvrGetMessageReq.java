/*
 * Immutable request carrying one required 64-bit session ID, encoded through the Wire library.
 * Callers set sid on the Builder and call build(), which checks the field before the private
 * constructor copies it along with the builder's unknown fields. equals compares sid alone, and
 * hashCode reuses sid's hash, cached in the inherited hashCode field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SessionSvrGetMessageReq extends Message
{

    public static final Long DEFAULT_SID = Long.valueOf(0L);

    /**
     * 会话 ID.
     */
    @ProtoField( tag = 1, type = Datatype.UINT64, label = Label.REQUIRED )
    public final Long sid;

    public SessionSvrGetMessageReq( final Long sid) {
        this.sid = sid;
    }

    private SessionSvrGetMessageReq( final Builder builder ) {
        this( builder.sid );
        setBuilder( builder );
    }

    @Override
    public boolean equals( final Object obj ) {

        if ( obj == this ) {
            return true;
        }

        if ( !( obj instanceof SessionSvrGetMessageReq ) ) {
            return false;
        }

        final SessionSvrGetMessageReq msg =
                ( SessionSvrGetMessageReq ) obj;
        return equals( this.sid, msg.sid );
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if ( result == 0 ) {
            // sid 42 hashes to 42. For values beyond 32 bits, Long.hashCode XORs the high half
            // into the low half, so 1L<<32 hashes to 1.
            result = sid != null ? sid.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<SessionSvrGetMessageReq>
    {

        public Long sid;

        public Builder() {
        }

        public Builder( final SessionSvrGetMessageReq message ) {
            super( message );

            if ( message == null ) {
                return;
            }
            sid = message.sid;
        }

        @Override
        public SessionSvrGetMessageReq build() {
            // Stops a message with a null sid from being built.
            checkRequiredFields();

            return new SessionSvrGetMessageReq( this );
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
