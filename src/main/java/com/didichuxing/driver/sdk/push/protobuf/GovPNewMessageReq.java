/*
 * Wire protobuf message carrying one required string, mid; Builder.build() fails while mid is
 * null, whereas the public constructor accepts any value.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GovPNewMessageReq extends Message {

    public static final String DEFAULT_MID = "";

    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String mid;

    public static final class Builder extends Message.Builder<GovPNewMessageReq> {

        public String mid;

        public Builder() {
        }

        /**
         * A null message gives an empty builder; otherwise mid is copied so it can be replaced and
         * the message rebuilt.
         */
        public Builder(GovPNewMessageReq message) {
            super(message);
            if (message == null) return;
            this.mid = message.mid;
        }

        @Override
        public GovPNewMessageReq build() {
            checkRequiredFields();
            return new GovPNewMessageReq(this);
        }

        public Builder mid(String mid) {
            this.mid = mid;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GovPNewMessageReq)) return false;
        GovPNewMessageReq o2 = (GovPNewMessageReq) o;
        return equals(mid, o2.mid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is simply the String hash of mid, with null counting as 0; a result of 0 is
            // not cached and is recomputed on later calls.
            result = mid != null ? mid.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    private GovPNewMessageReq(Builder builder) {
        this(builder.mid);
        setBuilder(builder);
    }

    public GovPNewMessageReq(String mid) {
        this.mid = mid;
    }
}
