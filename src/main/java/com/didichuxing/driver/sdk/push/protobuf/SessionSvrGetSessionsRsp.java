/*
 * An immutable Wire protobuf message that holds a required INT32 result code and a repeated list
 * of InstantMessageSession entries. There are two ways to create one: call the public constructor
 * directly, or fill a Builder and call build. The build path goes through the private constructor,
 * so both paths set the fields with the same code. equals compares both fields. hashCode stores
 * its result in the inherited hashCode field and reuses it on later calls.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SessionSvrGetSessionsRsp extends Message
{

    public static final Integer DEFAULT_RC = 0;
    public static final List<InstantMessageSession> DEFAULT_SESSIONS = Collections.emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer rc;

    @ProtoField(tag = 2, messageType = InstantMessageSession.class, label = Message.Label.REPEATED)
    public final List<InstantMessageSession> sessions;

    public SessionSvrGetSessionsRsp(Integer rc, List<InstantMessageSession> sessions)
    {
        this.rc = rc;
        // The repeated field goes through immutableCopyOf, while the scalar rc is assigned as
        // given.
        this.sessions = immutableCopyOf(sessions);
    }

    private SessionSvrGetSessionsRsp(Builder builder)
    {
        // Delegating to the public constructor means builder-made messages are set up by exactly
        // the same code. setBuilder runs only after the fields are assigned.
        this(builder.rc, builder.sessions);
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
        if (!(obj instanceof SessionSvrGetSessionsRsp))
        {
            flag = false;
        } else
        {
            obj = (SessionSvrGetSessionsRsp)obj;
            // This is reached only when obj is a SessionSvrGetSessionsRsp. Any field mismatch
            // returns false; otherwise flag stays true.
            if (!equals(rc, ((SessionSvrGetSessionsRsp) (obj)).rc) || !equals(sessions, ((SessionSvrGetSessionsRsp) (obj)).sessions))
            {
                return false;
            }
        }
        return flag;
    }

    @Override
    public int hashCode()
    {
        // A stored value of 0 means not yet computed, so a message whose real hash is 0 is
        // rehashed on every call.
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
            if (sessions != null)
            {
                result = sessions.hashCode();
            } else
            {
                // A null list counts as 1, the same as an empty List's hashCode, so null and empty
                // sessions hash alike.
                result = 1;
            }
            // Example: rc = 2 with sessions null gives 2 * 37 + 1 = 75.
            result = rcHash * 37 + result;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SessionSvrGetSessionsRsp>
    {

        public Integer rc;
        public List<InstantMessageSession> sessions;

        @Override
        public SessionSvrGetSessionsRsp build()
        {
            // rc is REQUIRED, so this check rejects a builder that left it unset before any
            // message is constructed.
            checkRequiredFields();
            return new SessionSvrGetSessionsRsp(this);
        }

        public Builder rc(Integer rc)
        {
            this.rc = rc;
            return this;
        }

        public Builder sessions(List<InstantMessageSession> list)
        {
            // The list passes through checkForNulls instead of being assigned directly as rc is.
            sessions = checkForNulls(list);
            return this;
        }

        public Builder()
        {
        }

        public Builder(SessionSvrGetSessionsRsp rsp)
        {
            super(rsp);
            if (rsp != null)
            {
                rc = rsp.rc;
                // Seeds the builder from an existing message so fields can be changed and rebuilt.
                // A null message leaves both fields null.
                sessions = copyOf(rsp.sessions);
            }
        }
    }

}
