/*
 * A Wire protobuf response holding a required INT32 result code, optional UINT64 values mid, time
 * and product, and a repeated UINT64 uid list. Messages are built directly or through Builder. Its
 * build checks rc, then passes all five fields via the private constructor into the public one.
 * equals compares the five fields in declaration order and stops at the first mismatch. hashCode
 * folds the fields in the same order with multiplier 37 and stores the result in the inherited
 * hashCode field, so later calls return it without rehashing.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SessionSvrNewMessageRsp extends Message
{

    public static final Integer DEFAULT_RC = 0;
    public static final Long DEFAULT_MID = Long.valueOf(0L);
    public static final List<Long> DEFAULT_UID = Collections.emptyList();
    /**
     * There is no initializer here; the static block below sets it to the same Long 0 object as
     * DEFAULT_MID.
     */
    public static final Long DEFAULT_TIME;
    public static final Long DEFAULT_PRODUCT;
    @ProtoField(tag = 1, type = Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer rc;
    @ProtoField(tag = 2, type = Datatype.UINT64)
    public final Long mid;
    @ProtoField(tag = 3, type = Datatype.UINT64, label = Message.Label.REPEATED)
    public final List<Long> uid;
    @ProtoField(tag = 4, type = Datatype.UINT64)
    public final Long time;
    @ProtoField(tag = 5, type = Datatype.UINT64)
    public final Long product;

    public SessionSvrNewMessageRsp(Integer rc, Long mid, List<Long> list, Long time, Long product)
    {
        this.rc = rc;
        this.mid = mid;
        // Only the repeated uid goes through immutableCopyOf; the scalar fields are stored as
        // passed.
        uid = immutableCopyOf(list);
        this.time = time;
        this.product = product;
    }

    private SessionSvrNewMessageRsp(Builder builder)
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
        if (!(obj instanceof SessionSvrNewMessageRsp))
        {
            flag = false;
        } else
        {
            obj = (SessionSvrNewMessageRsp)obj;
            // The comparison short-circuits on the first differing field, so all five must match
            // for flag to stay true.
            if (!equals(rc, ((SessionSvrNewMessageRsp) (obj)).rc) || !equals(mid, ((SessionSvrNewMessageRsp) (obj)).mid) || !equals(uid, ((SessionSvrNewMessageRsp) (obj)).uid) || !equals(time, ((SessionSvrNewMessageRsp) (obj)).time) || !equals(product, ((SessionSvrNewMessageRsp) (obj)).product))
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
        // The fields are hashed only when the stored value is 0, which is the case on the first
        // call and whenever the real hash is 0.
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
                // A null uid contributes 1, the hashCode of an empty list, so null and empty uid
                // lists hash alike.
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
            // This is a fold with base 37. For example, rc = 0 with every other field null gives
            // (((0 * 37 + 0) * 37 + 1) * 37 + 0) * 37 + 0 = 1369.
            result = (((rcHash * 37 + midHash) * 37 + uidHash) * 37 + timeHash) * 37 + productHash;
            hashCode = result;
        }
        return result;
    }

    /**
     * Static initializers run in textual order, so DEFAULT_MID already holds Long 0 here. Both
     * defaults become that same object.
     */
    static 
    {
        DEFAULT_TIME = DEFAULT_MID;
        DEFAULT_PRODUCT = DEFAULT_TIME;
    }

    public static final class Builder extends Message.Builder<SessionSvrNewMessageRsp>
    {

        public Integer rc;
        public Long mid;
        public List<Long> uid;
        public Long time;
        public Long product;

        @Override
        public SessionSvrNewMessageRsp build()
        {
            // Only rc is REQUIRED, so it is the one field this check can reject; mid, uid, time
            // and product may stay null.
            checkRequiredFields();
            return new SessionSvrNewMessageRsp(this);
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
            // uid passes through checkForNulls, unlike the scalar setters, which assign directly.
            uid = checkForNulls(list);
            return this;
        }

        public Builder()
        {
        }

        public Builder(SessionSvrNewMessageRsp rsp)
        {
            super(rsp);
            if (rsp != null)
            {
                rc = rsp.rc;
                mid = rsp.mid;
                // The list goes through copyOf, while the four scalar values are assigned
                // directly. A null rsp leaves every field null.
                uid = copyOf(rsp.uid);
                time = rsp.time;
                product = rsp.product;
            }
        }
    }
}
