/*
 * Models a Wire protobuf response carrying a required int32 code rc and a repeated list of
 * InstantMessageSession records. Builder setters fill public builder fields, and build() checks
 * the required field and passes the builder to a private constructor. That constructor delegates
 * to the public one and then hands the builder to the base Message. equals and hashCode cover both
 * fields, and the hash is cached in the inherited hashCode field after first use.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class MessageSvrGetSessionsRsp extends Message {

    public static final Integer DEFAULT_RC = 0;
    public static final List<InstantMessageSession> DEFAULT_SESSIONS = Collections.emptyList();

    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer rc;

    @ProtoField(tag = 2, messageType = InstantMessageSession.class, label = REPEATED)
    public final List<InstantMessageSession> sessions;

    public MessageSvrGetSessionsRsp(Integer rc, List<InstantMessageSession> sessions) {
        this.rc = rc;
        // The list is stored through immutableCopyOf rather than directly, so the message does not
        // share the caller's list.
        this.sessions = immutableCopyOf(sessions);
    }

    private MessageSvrGetSessionsRsp(Builder builder) {
        this(builder.rc, builder.sessions);
        // setBuilder has to follow this(...), because a constructor call must be the first
        // statement; it passes the builder's remaining state to the base Message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessageSvrGetSessionsRsp)) {
            return false;
        }
        MessageSvrGetSessionsRsp o = (MessageSvrGetSessionsRsp) other;
        return equals(rc, o.rc) && equals(sessions, o.sessions);
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed, so a message whose real hash is zero is
        // recomputed on each call. Example: rc = 0 and an empty sessions list give 0 * 37 + 1 = 1,
        // since an empty List hashes to 1; a null list would also add 1.
        int result = hashCode;
        if (result == 0) {
            result = rc != null ? rc.hashCode() : 0;
            result = result * 37 + (sessions != null ? sessions.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MessageSvrGetSessionsRsp> {

        public Integer rc;
        public List<InstantMessageSession> sessions;

        public Builder() {
        }

        public Builder(MessageSvrGetSessionsRsp message) {
            super(message);
            if (message == null) return;
            this.rc = message.rc;
            // copyOf gives the builder its own list, so changes made through builder.sessions do
            // not reach the source message.
            this.sessions = copyOf(message.sessions);
        }

        public Builder rc(Integer rc) {
            this.rc = rc;
            return this;
        }

        public Builder sessions(List<InstantMessageSession> sessions) {
            // checkForNulls rejects a list that contains a null element before it is stored, so a
            // bad element fails here rather than later.
            this.sessions = checkForNulls(sessions);
            return this;
        }

        @Override
        public MessageSvrGetSessionsRsp build() {
            // checkRequiredFields fails the build when rc is unset, since rc is the only field
            // labelled REQUIRED; sessions may stay null.
            checkRequiredFields();
            return new MessageSvrGetSessionsRsp(this);
        }
    }
}
