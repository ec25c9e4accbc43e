/*
 * Request message carrying only a repeated list of session IDs, for Wire encoding. The Builder's
 * sid setter runs checkForNulls on the list. build() goes straight to the private constructor,
 * since a repeated field gets no required check. Both constructors store the list through
 * immutableCopyOf, and equals and hashCode compare and hash that list.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SessionSvrGetSessionsReq extends Message
{

    public static final List<Long> DEFAULT_SID = Collections.emptyList();

    /**
     * 会话 ID.
     */
    @ProtoField( tag = 1, type = Datatype.UINT64, label = Label.REPEATED )
    public final List<Long> sid;

    public SessionSvrGetSessionsReq( final List<Long> sid) {

        this.sid = immutableCopyOf( sid );
    }

    private SessionSvrGetSessionsReq( final Builder builder ) {
        this( builder.sid );
        setBuilder( builder );
    }

    @Override
    public boolean equals( final Object obj ) {

        if ( obj == this ) {
            return true;
        }

        if ( !( obj instanceof SessionSvrGetSessionsReq ) ) {
            return false;
        }

        final SessionSvrGetSessionsReq msg =
                ( SessionSvrGetSessionsReq ) obj;
        return equals( this.sid, msg.sid );
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if ( result == 0 ) {
            // The list hash follows java.util.List, so sids [1, 2] give (31*1+1)*31+2 = 994. A
            // null list hashes as 1, the same value an empty list produces.
            result = sid != null ? sid.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<SessionSvrGetSessionsReq>
    {

        public List<Long> sid;

        public Builder() {
        }

        public Builder( final SessionSvrGetSessionsReq message ) {
            super( message );

            if ( message == null ) {
                return;
            }
            sid = copyOf( message.sid );
        }

        @Override
        public SessionSvrGetSessionsReq build() {
            // No checkRequiredFields call, so a builder with no sid list still builds.
            return new SessionSvrGetSessionsReq( this );
        }

        /**
         * 会话 ID.
         */
        public Builder sid( final List<Long> sid ) {
            // checkForNulls screens the list for null elements before the builder keeps it.
            this.sid = checkForNulls( sid );
            return this;
        }

    }

}
