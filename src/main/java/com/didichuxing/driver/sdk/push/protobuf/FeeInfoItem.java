package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One line of an order's fee breakdown: its key, the label shown, its type and its value as text.
 */
public final class FeeInfoItem extends Message {

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String fee_key;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String fee_label;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer fee_type;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String fee_value;

    private FeeInfoItem(Builder builder) {
        this.fee_key = builder.fee_key;
        this.fee_label = builder.fee_label;
        this.fee_type = builder.fee_type;
        this.fee_value = builder.fee_value;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeeInfoItem)) {
            return false;
        }
        FeeInfoItem o = (FeeInfoItem) obj;
        return equals(fee_key, o.fee_key) && equals(fee_label, o.fee_label)
                && equals(fee_type, o.fee_type) && equals(fee_value, o.fee_value);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result != 0) {
            return result;
        }
        result = fee_key != null ? fee_key.hashCode() : 0;
        result = result * 37 + (fee_label != null ? fee_label.hashCode() : 0);
        result = result * 37 + (fee_type != null ? fee_type.hashCode() : 0);
        result = result * 37 + (fee_value != null ? fee_value.hashCode() : 0);
        hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<FeeInfoItem> {

        public String fee_key;
        public String fee_label;
        public Integer fee_type;
        public String fee_value;

        public Builder() {
        }

        @Override
        public FeeInfoItem build() {
            return new FeeInfoItem(this);
        }
    }
}
