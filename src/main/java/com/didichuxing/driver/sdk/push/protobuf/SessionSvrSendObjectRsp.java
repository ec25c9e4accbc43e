/*
 * A Wire protobuf response with the same layout as SessionSvrNewMessageRsp: a required INT32
 * result code, optional UINT64 mid, time and product, and a repeated UINT64 uid list. The Builder
 * collects the fields. Its build checks rc and then routes everything through the private
 * constructor into the public one, where only uid goes through immutableCopyOf. equals compares
 * all five fields in declaration order. hashCode folds them with multiplier 37 and stores the
 * result in the inherited hashCode field, so it is not recomputed while nonzero.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SessionSvrSendObjectRsp extends Message
{

    public static final Integer DEFAULT_RC = 0;
    public static final Long DEFAULT_MID = Long.valueOf(0L);
    public static final List<Long> DEFAULT_UID = Collections.emptyList();
    /**
     * This is assigned in the static block below, which runs after DEFAULT_MID has its value.
     */
    public static final Long DEFAULT_TIME;
    public static final Long DEFAULT_PRODUCT;
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer rc;
    @ProtoField(tag = 2, type = Message.Datatype.UINT64)
    public final Long mid;
    @ProtoField(tag = 3, type = Message.Datatype.UINT64, label = Message.Label.REPEATED)
    public final List<Long> uid;
    @ProtoField(tag = 4, type = Message.Datatype.UINT64)
    public final Long time;
    @ProtoField(tag = 5, type = Message.Datatype.UINT64)
    public final Long product;

    public SessionSvrSendObjectRsp(Integer rc, Long mid, List<Long> list, Long time, Long product)
    {
        this.rc = rc;
        this.mid = mid;
        // The repeated uid goes through immutableCopyOf; the other fields are kept as passed.
        uid = immutableCopyOf(list);
        this.time = time;
        this.product = product;
    }

    private SessionSvrSendObjectRsp(Builder builder)
    {
        this(builder.rc, builder.mid, builder.uid, builder.time, builder.product);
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
        if (!(obj instanceof SessionSvrSendObjectRsp))
        {
            flag = false;
        } else
        {
            obj = (SessionSvrSendObjectRsp)obj;
            // Any one of the five comparisons failing returns false; flag stays true only when all
            // match.
            if (!equals(rc, ((SessionSvrSendObjectRsp) (obj)).rc) || !equals(mid, ((SessionSvrSendObjectRsp) (obj)).mid) || !equals(uid, ((SessionSvrSendObjectRsp) (obj)).uid) || !equals(time, ((SessionSvrSendObjectRsp) (obj)).time) || !equals(product, ((SessionSvrSendObjectRsp) (obj)).product))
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
        // The stored field starts at 0, so the fields are hashed on the first call and again
        // whenever the real hash is 0.
        if (cached == 0)
        {
            int rcHash;
            int midHash;
            int uidHash;
            int timeHash;
            int productHash;
            if (rc != null)
            {
                rcHash = rc.hashCode();
            } else
            {
                rcHash = 0;
            }
            if (mid != null)
            {
                midHash = mid.hashCode();
            } else
            {
                midHash = 0;
            }
            if (uid != null)
            {
                uidHash = uid.hashCode();
            } else
            {
                // A null uid counts as 1, the hashCode of an empty list, so null and empty lists
                // hash the same.
                uidHash = 1;
            }
            if (time != null)
            {
                timeHash = time.hashCode();
            } else
            {
                timeHash = 0;
            }
            if (product != null)
            {
                productHash = product.hashCode();
            } else
            {
                productHash = 0;
            }
            // Example: rc = 1 with all other fields null gives (((1 * 37 + 0) * 37 + 1) * 37 + 0)
            // * 37 + 0 = 1875530.
            result = (((rcHash * 37 + midHash) * 37 + uidHash) * 37 + timeHash) * 37 + productHash;
            hashCode = result;
        }
        return result;
    }

    /**
     * Both defaults alias DEFAULT_MID, so all three refer to the same Long 0 object.
     */
    static 
    {
        DEFAULT_TIME = DEFAULT_MID;
        DEFAULT_PRODUCT = DEFAULT_TIME;
    }

    public static final class Builder extends Message.Builder<SessionSvrSendObjectRsp>
    {

        public Integer rc;
        public Long mid;
        public List<Long> uid;
        public Long time;
        public Long product;

        @Override
        public SessionSvrSendObjectRsp build()
        {
            // rc is the only REQUIRED field, so a builder with only rc set builds successfully.
            checkRequiredFields();
            return new SessionSvrSendObjectRsp(this);
        }

        public Builder mid(Long mid)
        {
            this.mid = mid;
            return this;
        }

        public Builder product(Long product)
        {
            this.product = product;
            return this;
        }

        public Builder rc(Integer rc)
        {
            this.rc = rc;
            return this;
        }

        public Builder time(Long time)
        {
            this.time = time;
            return this;
        }

        public Builder uid(List<Long> list)
        {
            // uid passes through checkForNulls, while the scalar setters store their argument
            // directly.
            uid = checkForNulls(list);
            return this;
        }

        public Builder()
        {
        }

        public Builder(SessionSvrSendObjectRsp rsp)
        {
            super(rsp);
            if (rsp != null)
            {
                rc = rsp.rc;
                mid = rsp.mid;
                // The list goes through copyOf; the scalars are assigned directly. A null rsp
                // leaves everything null.
                uid = copyOf(rsp.uid);
                time = rsp.time;
                product = rsp.product;
            }
        }
    }
}
