package com.didi.sdk.tpush.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * A push connection frame's body: the payload's type (a PushMessageType or DispatchMessageType
 * number), the encoded payload, and an optional hint (the region JSON the dispatch server routes
 * by). Field tags are the program's own: no file gives the protocol's.
 */
public final class BinaryMsg extends Message {

    public static final Integer DEFAULT_TYPE = 0;
    public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;
    public static final String DEFAULT_HINT_CONTENT = "";

    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer type;

    @ProtoField(tag = 2, type = BYTES, label = REQUIRED)
    public final ByteString payload;

    @ProtoField(tag = 3, type = STRING)
    public final String hint_content;

    private BinaryMsg(Builder builder) {
        this(builder.type, builder.payload, builder.hint_content);
        setBuilder(builder);
    }

    public BinaryMsg(Integer type, ByteString payload, String hint_content) {
        this.type = type;
        this.payload = payload;
        this.hint_content = hint_content;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof BinaryMsg))
            return false;
        BinaryMsg o = (BinaryMsg) other;
        return equals(type, o.type) && equals(payload, o.payload) && equals(hint_content, o.hint_content);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (payload != null ? payload.hashCode() : 0);
            result = result * 37 + (hint_content != null ? hint_content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BinaryMsg> {

        public Integer type;
        public ByteString payload;
        public String hint_content;

        public Builder() {
        }

        public Builder(BinaryMsg message) {
            super(message);
            if (message == null)
                return;
            this.type = message.type;
            this.payload = message.payload;
            this.hint_content = message.hint_content;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        public Builder hint_content(String hint_content) {
            this.hint_content = hint_content;
            return this;
        }

        @Override
        public BinaryMsg build() {
            checkRequiredFields();
            return new BinaryMsg(this);
        }
    }
}
