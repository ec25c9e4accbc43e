/*
 * A Wire protobuf request with a single required UINT64 field, sid. It is created directly or
 * through Builder, whose build checks the required field and then goes through the private
 * constructor. equals and hashCode depend on sid alone.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SessionSvrNewMessageReq extends Message
{

    public static final Long DEFAULT_SID = Long.valueOf(0L);
    @ProtoField(tag = 1, type = Message.Datatype.UINT64, label = Message.Label.REQUIRED)
    public final Long sid;

    public SessionSvrNewMessageReq(Long sid)
    {
        this.sid = sid;
    }

    private SessionSvrNewMessageReq(Builder builder)
    {
        this(builder.sid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        boolean flag;
        if (!(obj instanceof SessionSvrNewMessageReq))
        {
            flag = false;
        } else
        {
            // sid is the only field, so it alone decides equality.
            flag = equals(sid, ((SessionSvrNewMessageReq)obj).sid);
        }
        return flag;
    }

    @Override
    public int hashCode()
    {
        // The hash is stored in the inherited hashCode field, where 0 means not computed. A sid of
        // 0 or null therefore hashes to 0 and is recomputed on each call.
        int cached = hashCode;
        int result = cached;
        if (cached == 0)
        {
            if (sid != null)
            {
                // Long.hashCode XORs the high and low 32 bits, so sid = 5 hashes to 5.
                result = sid.hashCode();
            } else
            {
                result = 0;
            }
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SessionSvrNewMessageReq>
    {

        public Long sid;

        @Override
        public SessionSvrNewMessageReq build()
        {
            checkRequiredFields();
            return new SessionSvrNewMessageReq(this);
        }

        public Builder sid(Long sid)
        {
            this.sid = sid;
            return this;
        }

        public Builder()
        {
        }

        public Builder(SessionSvrNewMessageReq req)
        {
            super(req);
            if (req != null)
            {
                // A null argument leaves sid null, so build would fail the required check until
                // sid is set.
                sid = req.sid;
            }
        }
    }
}
