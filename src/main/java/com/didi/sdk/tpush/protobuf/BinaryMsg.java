package com.didi.sdk.tpush.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Wire frame of an app push: type says which message the payload holds (a PushMessageType or
 * DispatchMessageType value), payload is that message's bytes. The field tags are the app's own:
 * no file gives them.
 */
public final class BinaryMsg extends Message {

    public static final Integer DEFAULT_TYPE = 0;
    public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer type;
    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString payload;

    public BinaryMsg(Integer type, ByteString payload) {
        this.type = type;
        this.payload = payload;
    }

    private BinaryMsg(Builder builder) {
        this(builder.type, builder.payload);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BinaryMsg)) return false;
        BinaryMsg o = (BinaryMsg) other;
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

    public static final class Builder extends Message.Builder<BinaryMsg> {

        public Integer type;
        public ByteString payload;

        public Builder() {
        }

        public Builder(BinaryMsg message) {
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
        public BinaryMsg build() {
            checkRequiredFields();
            return new BinaryMsg(this);
        }
    }
}
