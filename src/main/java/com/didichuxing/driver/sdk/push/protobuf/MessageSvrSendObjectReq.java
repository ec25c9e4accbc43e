/*
 * Models a Wire protobuf request with six required fields: a uint64 sid, a uint32 type, string fid
 * and token, a uint64 request_id and a bytes meta payload held as an okio ByteString. Builder
 * gathers the six values, and build() checks that none is missing. The private constructor passes
 * them in tag order to the public constructor before attaching the builder. equals compares all
 * six fields, and hashCode folds them together with factor 37 and caches the result.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class MessageSvrSendObjectReq extends Message {

    public static final Long DEFAULT_SID = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_FID = "";
    public static final String DEFAULT_TOKEN = "";
    public static final Long DEFAULT_REQUEST_ID = 0L;
    public static final ByteString DEFAULT_META = ByteString.EMPTY;

    /**
     * A uint64 is held in a signed Long, so values above Long.MAX_VALUE show up as negative
     * numbers; the same holds for request_id.
     */
    @ProtoField(tag = 1, type = UINT64, label = REQUIRED)
    public final Long sid;

    @ProtoField(tag = 2, type = UINT32, label = REQUIRED)
    public final Integer type;

    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String fid;

    @ProtoField(tag = 4, type = STRING, label = REQUIRED)
    public final String token;

    @ProtoField(tag = 5, type = UINT64, label = REQUIRED)
    public final Long request_id;

    /**
     * meta is an immutable okio ByteString, so sharing one instance between builder and message
     * does not let either side change the other's bytes.
     */
    @ProtoField(tag = 6, type = BYTES, label = REQUIRED)
    public final ByteString meta;

    /**
     * Parameters follow tag order 1 to 6. The two String and two Long parameters are easy to swap
     * by mistake, because the compiler accepts either order.
     */
    public MessageSvrSendObjectReq(Long sid, Integer type, String fid, String token, Long request_id, ByteString meta) {
        this.sid = sid;
        this.type = type;
        this.fid = fid;
        this.token = token;
        this.request_id = request_id;
        this.meta = meta;
    }

    private MessageSvrSendObjectReq(Builder builder) {
        this(builder.sid, builder.type, builder.fid, builder.token, builder.request_id, builder.meta);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessageSvrSendObjectReq)) {
            return false;
        }
        MessageSvrSendObjectReq o = (MessageSvrSendObjectReq) other;
        return equals(sid, o.sid)
                && equals(type, o.type)
                && equals(fid, o.fid)
                && equals(token, o.token)
                && equals(request_id, o.request_id)
                && equals(meta, o.meta);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields are mixed in tag order, with null counting as 0 and int overflow wrapping.
            // Example: sid = 1L, type = 2 and the rest null give 1*37+2 = 39, then four more
            // multiplications by 37 give 39 * 1874161 = 73092279.
            result = sid != null ? sid.hashCode() : 0;
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (fid != null ? fid.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
            result = result * 37 + (meta != null ? meta.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MessageSvrSendObjectReq> {

        public Long sid;
        public Integer type;
        public String fid;
        public String token;
        public Long request_id;
        public ByteString meta;

        public Builder() {
        }

        public Builder(MessageSvrSendObjectReq message) {
            super(message);
            // A null source returns at once and leaves all six fields null, so build() fails until
            // each is set.
            if (message == null) return;
            this.sid = message.sid;
            this.type = message.type;
            this.fid = message.fid;
            this.token = message.token;
            this.request_id = message.request_id;
            this.meta = message.meta;
        }

        public Builder sid(Long sid) {
            this.sid = sid;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder fid(String fid) {
            this.fid = fid;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder request_id(Long request_id) {
            this.request_id = request_id;
            return this;
        }

        public Builder meta(ByteString meta) {
            this.meta = meta;
            return this;
        }

        @Override
        public MessageSvrSendObjectReq build() {
            // All six fields are REQUIRED, so leaving any of them null makes build() fail; the
            // public constructor skips this check.
            checkRequiredFields();
            return new MessageSvrSendObjectReq(this);
        }
    }
}
