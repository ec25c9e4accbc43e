/*
 * A Wire protobuf response with a required INT32 result code and an optional string fid. It is
 * built directly or through Builder, whose build checks rc and forwards through the private
 * constructor. equals compares rc and then fid. hashCode mixes them with multiplier 37 and stores
 * the result in the inherited hashCode field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SessionSvrNewObjectRsp extends Message
{

    public static final String DEFAULT_FID = "";
    public static final Integer DEFAULT_RC = 0;
    /**
     * fid is declared before rc but carries tag 2. The protobuf tag, not declaration order,
     * identifies the field, and the constructor takes rc first.
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String fid;
    @ProtoField(tag = 1, type = Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer rc;

    public SessionSvrNewObjectRsp(Integer rc, String fid)
    {
        this.rc = rc;
        this.fid = fid;
    }

    private SessionSvrNewObjectRsp(Builder builder)
    {
        this(builder.rc, builder.fid);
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
        if (!(obj instanceof SessionSvrNewObjectRsp))
        {
            flag = false;
        } else
        {
            obj = (SessionSvrNewObjectRsp)obj;
            // rc is compared before fid, and the first mismatch returns false.
            if (!equals(rc, ((SessionSvrNewObjectRsp) (obj)).rc) || !equals(fid, ((SessionSvrNewObjectRsp) (obj)).fid))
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
        if (cached == 0)
        {
            int rcHash;
            if (rc != null)
            {
                rcHash = rc.hashCode();
            } else
            {
                rcHash = 0;
            }
            if (fid != null)
            {
                result = fid.hashCode();
            } else
            {
                result = 0;
            }
            // Example: rc = 1 with fid null gives 1 * 37 + 0 = 37.
            result = rcHash * 37 + result;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SessionSvrNewObjectRsp>
    {

        public Integer rc;
        public String fid;

        @Override
        public SessionSvrNewObjectRsp build()
        {
            // Only rc is REQUIRED, so a builder with fid unset still builds.
            checkRequiredFields();
            return new SessionSvrNewObjectRsp(this);
        }

        public Builder fid(String fid)
        {
            this.fid = fid;
            return this;
        }

        public Builder rc(Integer rc)
        {
            this.rc = rc;
            return this;
        }

        public Builder()
        {
        }

        public Builder(SessionSvrNewObjectRsp rsp)
        {
            super(rsp);
            if (rsp != null)
            {
                rc = rsp.rc;
                // A null rsp leaves both fields null, so rc must be set before build passes its
                // check.
                fid = rsp.fid;
            }
        }
    }
}
