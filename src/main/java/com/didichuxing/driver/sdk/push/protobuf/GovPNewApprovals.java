/*
 * Wire protobuf message with a single optional int32 count; because no field is required,
 * Builder.build() constructs the message without checking anything.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;

public final class GovPNewApprovals extends Message {

    public static final Integer DEFAULT_COUNT = 0;

    @ProtoField(tag = 1, type = INT32)
    public final Integer count;

    public static final class Builder extends Message.Builder<GovPNewApprovals> {

        public Integer count;

        public Builder() {
        }

        public Builder(GovPNewApprovals message) {
            super(message);
            if (message == null) return;
            this.count = message.count;
        }

        @Override
        public GovPNewApprovals build() {
            // No checkRequiredFields call is needed because no field has the REQUIRED label, so a
            // builder whose count is still null builds a message with a null count.
            return new GovPNewApprovals(this);
        }

        public Builder count(Integer count) {
            this.count = count;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GovPNewApprovals)) return false;
        GovPNewApprovals o2 = (GovPNewApprovals) o;
        return equals(count, o2.count);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An Integer hashes to its own value, so count=5 caches 5, while count 0 or null
            // hashes to 0 and is recomputed on every call.
            result = count != null ? count.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    private GovPNewApprovals(Builder builder) {
        this(builder.count);
        setBuilder(builder);
    }

    public GovPNewApprovals(Integer count) {
        this.count = count;
    }
}
