/*
 * Models a Wire protobuf request with three required fields: a uint64 sid, a string text and a
 * uint64 request_id. Builder collects the values, and build() checks all three. The private
 * constructor forwards them to the public one before attaching the builder to the base Message.
 * equals compares the three fields, and hashCode caches a combined value.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class MessageSvrSendTextReq extends Message {

    public static final Long DEFAULT_SID = 0L;
    public static final String DEFAULT_TEXT = "";
    public static final Long DEFAULT_REQUEST_ID = 0L;

    @ProtoField(tag = 1, type = UINT64, label = REQUIRED)
    public final Long sid;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String text;

    @ProtoField(tag = 3, type = UINT64, label = REQUIRED)
    public final Long request_id;

    /**
     * The public constructor accepts nulls and does no required-field check; only build() enforces
     * the REQUIRED labels.
     */
    public MessageSvrSendTextReq(Long sid, String text, Long request_id) {
        this.sid = sid;
        this.text = text;
        this.request_id = request_id;
    }

    private MessageSvrSendTextReq(Builder builder) {
        this(builder.sid, builder.text, builder.request_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessageSvrSendTextReq)) {
            return false;
        }
        MessageSvrSendTextReq o = (MessageSvrSendTextReq) other;
        return equals(sid, o.sid)
                && equals(text, o.text)
                && equals(request_id, o.request_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: sid = 1L, text null and request_id = 2L give (1*37+0)*37+2 = 1371, since a
            // null field counts as 0.
            result = sid != null ? sid.hashCode() : 0;
            result = result * 37 + (text != null ? text.hashCode() : 0);
            result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MessageSvrSendTextReq> {

        public Long sid;
        public String text;
        public Long request_id;

        public Builder() {
        }

        public Builder(MessageSvrSendTextReq message) {
            super(message);
            // A null source leaves sid, text and request_id null, so all three must be set before
            // build().
            if (message == null) return;
            this.sid = message.sid;
            this.text = message.text;
            this.request_id = message.request_id;
        }

        public Builder sid(Long sid) {
            this.sid = sid;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder request_id(Long request_id) {
            this.request_id = request_id;
            return this;
        }

        @Override
        public MessageSvrSendTextReq build() {
            // Each of the three fields is REQUIRED, so a null in any of them makes build() fail.
            checkRequiredFields();
            return new MessageSvrSendTextReq(this);
        }
    }
}
