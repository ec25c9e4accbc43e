/*
 * Defines an immutable Wire protobuf message holding one optional string, fee_label, and a Builder
 * that creates it.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FeeBottom extends Message {

    public static final String DEFAULT_FEE_LABEL = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String fee_label;

    public FeeBottom(String fee_label) {
        this.fee_label = fee_label;
    }

    private FeeBottom(Builder builder) {
        this(builder.fee_label);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FeeBottom)) {
            return false;
        }
        FeeBottom other = (FeeBottom) o;
        return equals(fee_label, other.fee_label);
    }

    @Override
    public int hashCode() {
        // fee_label's hash is cached here. A null fee_label hashes to 0, which leaves the cache at
        // 0, so the value is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = fee_label != null ? fee_label.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FeeBottom> {

        public String fee_label;

        public Builder() {
            super();
        }

        /**
         * A null message yields an empty builder.
         */
        public Builder(FeeBottom message) {
            super(message);
            if (message == null) {
                return;
            }
            this.fee_label = message.fee_label;
        }

        public Builder fee_label(String fee_label) {
            this.fee_label = fee_label;
            return this;
        }

        @Override
        public FeeBottom build() {
            return new FeeBottom(this);
        }
    }
}
