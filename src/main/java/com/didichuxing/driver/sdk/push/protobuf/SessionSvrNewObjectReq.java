/*
 * A Wire protobuf request with two required fields: a UINT64 sid and a UINT32 type. It is created
 * directly or through Builder, whose build checks both required fields and then hands the builder
 * to the private constructor. That constructor forwards to the public one. equals compares sid and
 * then type. hashCode combines them with multiplier 37 and stores the result in the inherited
 * hashCode field for reuse.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SessionSvrNewObjectReq extends Message
{

    public static final Long DEFAULT_SID = Long.valueOf(0L);
    public static final Integer DEFAULT_TYPE = 0;
    @ProtoField(tag = 1, type = Message.Datatype.UINT64, label = Message.Label.REQUIRED)
    public final Long sid;
    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer type;

    public SessionSvrNewObjectReq(Long sid, Integer type)
    {
        this.sid = sid;
        this.type = type;
    }

    private SessionSvrNewObjectReq(Builder builder)
    {
        this(builder.sid, builder.type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof SessionSvrNewObjectReq))
        {
            flag = false;
        } else
        {
            obj = (SessionSvrNewObjectReq)obj;
            // Either mismatch returns false; flag stays true only when both sid and type are
            // equal.
            if (!equals(sid, ((SessionSvrNewObjectReq) (obj)).sid) || !equals(type, ((SessionSvrNewObjectReq) (obj)).type))
            {
                return false;
            }
        }
        return flag;
    }

    @Override
    public int hashCode()
    {
        int cached = hashCode;
        int result = cached;
        // 0 marks the stored hash as empty. So sid = 0 with type 0 or null, whose hash is 0, is
        // recomputed on every call.
        if (cached == 0)
        {
            int sidHash;
            if (sid != null)
            {
                sidHash = sid.hashCode();
            } else
            {
                sidHash = 0;
            }
            if (type != null)
            {
                result = type.hashCode();
            } else
            {
                result = 0;
            }
            // Example: sid = 3 and type = 1 give 3 * 37 + 1 = 112.
            result = sidHash * 37 + result;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SessionSvrNewObjectReq>
    {

        public Long sid;
        public Integer type;

        @Override
        public SessionSvrNewObjectReq build()
        {
            // Both sid and type are REQUIRED, so leaving either unset makes this check reject the
            // builder.
            checkRequiredFields();
            return new SessionSvrNewObjectReq(this);
        }

        public Builder sid(Long sid)
        {
            this.sid = sid;
            return this;
        }

        public Builder type(Integer type)
        {
            this.type = type;
            return this;
        }

        public Builder()
        {
        }

        public Builder(SessionSvrNewObjectReq req)
        {
            super(req);
            if (req != null)
            {
                sid = req.sid;
                // With a null argument both fields stay null, so build fails the required check
                // until sid and type are set.
                type = req.type;
            }
        }
    }

}
