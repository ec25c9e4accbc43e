/*
 * Models a Wire protobuf notification holding two repeated lists: InstantMessageSessionChanged
 * entries and InstantMessageMessageArrived entries. Builder setters screen each list for null
 * elements. build() creates the message with no required-field check, because neither field is
 * required, and the private constructor hands both lists to the public one before attaching the
 * builder. equals compares both lists, and hashCode caches a result derived from the list hashes.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MessageSvrNotification extends Message {

    public static final List<InstantMessageSessionChanged> DEFAULT_SESSIONS = Collections.emptyList();
    public static final List<InstantMessageMessageArrived> DEFAULT_MESSAGES = Collections.emptyList();

    @ProtoField(tag = 1, messageType = InstantMessageSessionChanged.class, label = REPEATED)
    public final List<InstantMessageSessionChanged> sessions;

    @ProtoField(tag = 2, messageType = InstantMessageMessageArrived.class, label = REPEATED)
    public final List<InstantMessageMessageArrived> messages;

    public MessageSvrNotification(List<InstantMessageSessionChanged> sessions, List<InstantMessageMessageArrived> messages) {
        // Each list is stored through immutableCopyOf, so the message's lists cannot be changed
        // afterwards through the ones the caller passed in.
        this.sessions = immutableCopyOf(sessions);
        this.messages = immutableCopyOf(messages);
    }

    private MessageSvrNotification(Builder builder) {
        this(builder.sessions, builder.messages);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessageSvrNotification)) {
            return false;
        }
        MessageSvrNotification o = (MessageSvrNotification) other;
        return equals(sessions, o.sessions)
                && equals(messages, o.messages);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list counts as 1, the same as an empty List's hash, so null and empty feed
            // the same number. Example: two empty lists give 1 * 37 + 1 = 38.
            result = sessions != null ? sessions.hashCode() : 1;
            result = result * 37 + (messages != null ? messages.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MessageSvrNotification> {

        public List<InstantMessageSessionChanged> sessions;
        public List<InstantMessageMessageArrived> messages;

        public Builder() {
        }

        public Builder(MessageSvrNotification message) {
            super(message);
            if (message == null) return;
            // copyOf gives the builder lists of its own, so edits made through builder.sessions or
            // builder.messages do not reach the source message.
            this.sessions = copyOf(message.sessions);
            this.messages = copyOf(message.messages);
        }

        public Builder sessions(List<InstantMessageSessionChanged> sessions) {
            // checkForNulls rejects a list that contains a null element; messages(...) applies the
            // same rule.
            this.sessions = checkForNulls(sessions);
            return this;
        }

        public Builder messages(List<InstantMessageMessageArrived> messages) {
            this.messages = checkForNulls(messages);
            return this;
        }

        @Override
        public MessageSvrNotification build() {
            // No checkRequiredFields call is needed, since neither field carries the REQUIRED
            // label; unset lists are passed on as null.
            return new MessageSvrNotification(this);
        }
    }
}
