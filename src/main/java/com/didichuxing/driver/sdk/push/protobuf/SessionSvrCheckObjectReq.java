/*
 * Immutable request message holding a session ID, an operation type and an fid, all three marked
 * REQUIRED for protobuf encoding through the Wire library. Callers fill a Builder through its
 * chained setters and call build(), which checks the required fields before handing the builder to
 * the private constructor. The public constructor takes the three values directly and skips that
 * check. equals and hashCode both work over the same three fields, and the hash is cached in the
 * inherited hashCode field after its first computation.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SessionSvrCheckObjectReq extends Message
{

    /**
     * Nothing in this class assigns these defaults to the fields, so an unset field stays null
     * rather than taking the default value.
     */
    public static final Long  DEFAULT_SID  = Long.valueOf(0L);
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    public static final String  DEFAULT_FID  = "";

    /**
     * 会话ID.
     */
    @ProtoField( tag = 1, type = Datatype.UINT64, label = Label.REQUIRED )
    public final Long  sid;

    /**
     * 操作类型.
     */
    @ProtoField( tag = 2, type = Datatype.UINT32, label = Label.REQUIRED )
    public final Integer type;

    @ProtoField( tag = 3, type = Datatype.STRING, label = Label.REQUIRED )
    public final String  fid;

    public SessionSvrCheckObjectReq( final Long sid, final Integer type, final String fid) {
        this.sid = sid;
        this.type = type;

        this.fid = fid;
    }

    private SessionSvrCheckObjectReq( final Builder builder ) {
        this( builder.sid, builder.type, builder.fid );
        // Runs after the field assignments so the message also keeps the builder's unknown-field
        // data.
        setBuilder( builder );
    }

    @Override
    public boolean equals( final Object obj ) {

        if ( obj == this ) {
            return true;
        }

        if ( !( obj instanceof SessionSvrCheckObjectReq ) ) {
            return false;
        }

        final SessionSvrCheckObjectReq msg =
                ( SessionSvrCheckObjectReq ) obj;
        // Uses the inherited two-argument equals helper, which compares each field pair
        // null-safely.
        return equals( this.sid, msg.sid ) && equals( this.type, msg.type )
               && equals( this.fid, msg.fid );
    }

    @Override
    public int hashCode() {
        // A cached 0 means not yet computed, so a message whose hash really is 0 is rehashed on
        // every call. Example: sid 1, type 2, fid "a" gives 1, then 1*37+2 = 39, then 39*37+97 =
        // 1540.
        int result = hashCode;
        if ( result == 0 ) {
            result = sid != null ? sid.hashCode() : 0;
            result = result * 37 + ( type != null ? type.hashCode() : 0 );
            result = result * 37 + ( fid != null ? fid.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<SessionSvrCheckObjectReq>
    {

        public Long sid;
        public Integer type;
        public String  fid;

        public Builder() {
        }

        public Builder( final SessionSvrCheckObjectReq message ) {
            super( message );

            if ( message == null ) {
                return;
            }
            sid = message.sid;
            type = message.type;
            fid = message.fid;
        }

        @Override
        public SessionSvrCheckObjectReq build() {
            // Fails when sid, type or fid is still null, so build() never yields a message missing
            // a REQUIRED field.
            checkRequiredFields();

            return new SessionSvrCheckObjectReq( this );
        }

        public Builder fid(final String fid ) {
            this.fid = fid;
            return this;
        }

        /**
         * 会话ID.
         */
        public Builder sid( final Long sid ) {
            this.sid = sid;
            return this;
        }

        /**
         * 操作类型.
         */
        public Builder type( final Integer type ) {
            this.type = type;
            return this;
        }

    }

}
