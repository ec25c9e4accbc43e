/*
 * A Wire protobuf request with four required fields: UINT64 sid, UINT32 type, and the strings fid
 * and token, tagged 1 to 4. The public constructor takes them in tag order. The Builder's build
 * checks that all four are set before passing them through the private constructor. equals
 * compares the fields in tag order. hashCode folds them with multiplier 37 in that order and
 * stores the result in the inherited hashCode field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SessionSvrSendObjectReq extends Message
{

    public static final String DEFAULT_FID = "";
    public static final String DEFAULT_TOKEN = "";
    public static final Long DEFAULT_SID = Long.valueOf(0L);
    public static final Integer DEFAULT_TYPE = 0;
    /**
     * Fields are declared alphabetically, not in tag order. Tags 1 to 4 run sid, type, fid, token,
     * which is also the constructor's argument order.
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String fid;
    @ProtoField(tag = 1, type = Message.Datatype.UINT64, label = Message.Label.REQUIRED)
    public final Long sid;
    @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String token;
    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer type;

    public SessionSvrSendObjectReq(Long sid, Integer type, String fid, String token)
    {
        this.sid = sid;
        this.type = type;
        this.fid = fid;
        this.token = token;
    }

    private SessionSvrSendObjectReq(Builder builder)
    {
        this(builder.sid, builder.type, builder.fid, builder.token);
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
        if (!(obj instanceof SessionSvrSendObjectReq))
        {
            flag = false;
        } else
        {
            obj = (SessionSvrSendObjectReq)obj;
            // All four fields must match; the first difference returns false.
            if (!equals(sid, ((SessionSvrSendObjectReq) (obj)).sid) || !equals(type, ((SessionSvrSendObjectReq) (obj)).type) || !equals(fid, ((SessionSvrSendObjectReq) (obj)).fid) || !equals(token, ((SessionSvrSendObjectReq) (obj)).token))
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
        // The stored hash is trusted only when nonzero. A message whose fields fold to 0 is
        // rehashed on each call.
        if (cached == 0)
        {
            int sidHash;
            int typeHash;
            int tokenHash;
            int combined;
            if (sid != null)
            {
                sidHash = sid.hashCode();
            } else
            {
                sidHash = 0;
            }
            if (type != null)
            {
                typeHash = type.hashCode();
            } else
            {
                typeHash = 0;
            }
            // This is a partial fold of tags 1 and 2; it is multiplied by 37 twice more below.
            combined = sidHash * 37 + typeHash;
            if (fid != null)
            {
                result = fid.hashCode();
            } else
            {
                result = 0;
            }
            if (token != null)
            {
                tokenHash = token.hashCode();
            } else
            {
                tokenHash = 0;
            }
            // This equals ((sidHash * 37 + typeHash) * 37 + fidHash) * 37 + tokenHash. For
            // example, sid = 1 and type = 2 with fid and token null give combined = 39, then 39 *
            // 37 * 37 = 53391.
            result = tokenHash + (combined * 37 + result) * 37;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SessionSvrSendObjectReq>
    {

        public String fid;
        public Long sid;
        public String token;
        public Integer type;

        @Override
        public SessionSvrSendObjectReq build()
        {
            // Every field is REQUIRED here, so a builder missing any of the four is rejected
            // before a message exists.
            checkRequiredFields();
            return new SessionSvrSendObjectReq(this);
        }

        public Builder fid(String fid)
        {
            this.fid = fid;
            return this;
        }

        public Builder sid(Long sid)
        {
            this.sid = sid;
            return this;
        }

        public Builder token(String token)
        {
            this.token = token;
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

        public Builder(SessionSvrSendObjectReq req)
        {
            super(req);
            if (req != null)
            {
                sid = req.sid;
                type = req.type;
                fid = req.fid;
                // Copies all four fields so a message can be altered and rebuilt. With a null
                // argument every field stays null and build fails its check.
                token = req.token;
            }
        }
    }

}
