/*
 * Immutable response with a required return code plus optional mid and time values, both unsigned
 * 64-bit on the wire and held as Long. A Builder gathers the three fields through chained setters
 * in any order. build() checks that rc is set and then hands the builder to the private
 * constructor. equals compares all three fields in order, and hashCode folds them with a
 * multiplier of 37 and caches the result.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SessionSvrGetMessageRsp extends Message
{

    public static final Integer DEFAULT_RC   = Integer.valueOf(0);
    public static final Long    DEFAULT_MID  = Long.valueOf(0L);
    /**
     * DEFAULT_TIME reuses the same Long zero as DEFAULT_MID, so both defaults are 0.
     */
    public static final Long    DEFAULT_TIME = DEFAULT_MID;

    /**
     * 返回码.
     */
    @ProtoField( tag = 1, type = Datatype.INT32, label = Label.REQUIRED )
    public final Integer rc;

    /**
     * 消息ID.
     */
    @ProtoField( tag = 2, type = Datatype.UINT64 )
    public final Long    mid;

    /**
     * 消息时间.
     */
    @ProtoField( tag = 3, type = Datatype.UINT64 )
    public final Long    time;

    public SessionSvrGetMessageRsp( final Integer rc, final Long mid,
            final Long time) {
        this.rc = rc;

        this.mid = mid;

        this.time = time;
    }

    private SessionSvrGetMessageRsp( final Builder builder ) {
        this( builder.rc, builder.mid, builder.time );
        setBuilder( builder );
    }

    @Override
    public boolean equals( final Object obj ) {

        if ( obj == this ) {
            return true;
        }

        if ( !( obj instanceof SessionSvrGetMessageRsp ) ) {
            return false;
        }

        final SessionSvrGetMessageRsp msg =
                ( SessionSvrGetMessageRsp ) obj;
        return equals( this.rc, msg.rc ) && equals( this.mid, msg.mid ) &&
                equals( this.time, msg.time );
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if ( result == 0 ) {
            // Example: rc 0, mid 2, time 5 gives 0, then 0*37+2 = 2, then 2*37+5 = 79.
            result = rc != null ? rc.hashCode() : 0;
            result = result * 37 + ( mid != null ? mid.hashCode() : 0 );
            result = result * 37 + ( time != null ? time.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<SessionSvrGetMessageRsp>
    {

        public Integer rc;
        public Long    mid;
        public Long    time;

        public Builder() {
        }

        public Builder( final SessionSvrGetMessageRsp message ) {
            super( message );

            // A null message leaves every builder field null, the same as the no-argument
            // constructor.
            if ( message == null ) {
                return;
            }
            rc = message.rc;
            mid = message.mid;
            time = message.time;
        }

        @Override
        public SessionSvrGetMessageRsp build() {
            // Only rc is REQUIRED, so mid and time may remain null.
            checkRequiredFields();

            return new SessionSvrGetMessageRsp( this );
        }

        /**
         * 消息ID.
         */
        public Builder mid( final Long mid ) {
            this.mid = mid;
            return this;
        }

        /**
         * 返回码.
         */
        public Builder rc( final Integer rc ) {
            this.rc = rc;
            return this;
        }

        /**
         * 消息时间.
         */
        public Builder time( final Long time ) {
            this.time = time;
            return this;
        }

    }

}
