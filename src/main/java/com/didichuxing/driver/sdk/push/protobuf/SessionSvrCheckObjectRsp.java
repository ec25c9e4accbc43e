/*
 * Immutable response message carrying a required return code and an optional token, encoded by the
 * Wire library. A Builder collects both values through chained setters. build() checks that rc is
 * set before passing the builder to the private constructor. equals and hashCode cover both
 * fields, with the hash cached in the inherited hashCode field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SessionSvrCheckObjectRsp extends Message
{

    public static final Integer DEFAULT_RC    = Integer.valueOf(0);
    public static final String  DEFAULT_TOKEN = "";

    /**
     * 返回码.
     */
    @ProtoField( tag = 1, type = Datatype.INT32, label = Label.REQUIRED )
    public final Integer rc;

    /**
     * 令牌.
     */
    @ProtoField( tag = 2, type = Datatype.STRING )
    public final String  token;

    public SessionSvrCheckObjectRsp( final Integer rc, final String token) {
        this.rc = rc;

        // token has no REQUIRED label, so it may stay null; equals still matches two null tokens,
        // and hashCode counts a null token as 0.
        this.token = token;
    }

    private SessionSvrCheckObjectRsp( final Builder builder ) {
        this( builder.rc, builder.token );
        setBuilder( builder );
    }

    @Override
    public boolean equals( final Object obj ) {

        if ( obj == this ) {
            return true;
        }

        if ( !( obj instanceof SessionSvrCheckObjectRsp ) ) {
            return false;
        }

        final SessionSvrCheckObjectRsp msg =
                ( SessionSvrCheckObjectRsp ) obj;
        return equals( this.rc, msg.rc ) && equals( this.token, msg.token );
    }

    @Override
    public int hashCode() {
        // Zero doubles as the not-yet-computed marker, so a zero hash is rebuilt on each call.
        // Example: rc 3 and token null give 3*37+0 = 111.
        int result = hashCode;
        if ( result == 0 ) {
            result = rc != null ? rc.hashCode() : 0;
            result = result * 37 + ( token != null ? token.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<SessionSvrCheckObjectRsp>
    {

        public Integer rc;
        public String  token;

        public Builder() {
        }

        public Builder( final SessionSvrCheckObjectRsp message ) {
            super( message );

            if ( message == null ) {
                return;
            }
            rc = message.rc;
            token = message.token;
        }

        @Override
        public SessionSvrCheckObjectRsp build() {
            // Rejects a builder whose rc is still null, while a null token passes.
            checkRequiredFields();

            return new SessionSvrCheckObjectRsp( this );
        }

        /**
         * 返回码.
         */
        public Builder rc( final Integer rc ) {
            this.rc = rc;
            return this;
        }

        /**
         * 令牌.
         */
        public Builder token( final String token ) {
            this.token = token;
            return this;
        }

    }

}
