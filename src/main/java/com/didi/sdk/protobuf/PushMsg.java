package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Wire message that the push connection hands over for a message it received: type is its MsgType
 * value, payload its body. The field tags are the app's own: no file gives them.
 */
public final class PushMsg extends Message {

    public static final Integer DEFAULT_TYPE = 0;
    public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer type;
    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString payload;

    public PushMsg(Integer type, ByteString payload) {
        this.type = type;
        this.payload = payload;
    }

    private PushMsg(Builder builder) {
        this(builder.type, builder.payload);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PushMsg)) return false;
        PushMsg o = (PushMsg) other;
        return equals(type, o.type) && equals(payload, o.payload);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (payload != null ? payload.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PushMsg> {

        public Integer type;
        public ByteString payload;

        public Builder() {
        }

        public Builder(PushMsg message) {
            super(message);
            if (message == null) return;
            this.type = message.type;
            this.payload = message.payload;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        /**
         * Fails unless both type and payload are set.
         */
        @Override
        public PushMsg build() {
            checkRequiredFields();
            return new PushMsg(this);
        }
    }
}
