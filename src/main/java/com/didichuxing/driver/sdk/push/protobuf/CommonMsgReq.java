package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Push: the common message, routed by its recommond_type, with recommond_msg as its text (JSON for
 * most types). Field tags are the program's own: no file gives the protocol's.
 */
public final class CommonMsgReq extends Message {

    public static final Integer DEFAULT_RECOMMOND_TYPE = 0;

    @ProtoField(tag = 1, type = INT32)
    public final Integer recommond_type;

    @ProtoField(tag = 2, type = STRING)
    public final String recommond_msg;

    private CommonMsgReq(Builder builder) {
        this(builder.recommond_type, builder.recommond_msg);
        setBuilder(builder);
    }

    public CommonMsgReq(Integer recommond_type, String recommond_msg) {
        this.recommond_type = recommond_type;
        this.recommond_msg = recommond_msg;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CommonMsgReq))
            return false;
        CommonMsgReq o = (CommonMsgReq) other;
        return equals(recommond_type, o.recommond_type) && equals(recommond_msg, o.recommond_msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = recommond_type != null ? recommond_type.hashCode() : 0;
            result = result * 37 + (recommond_msg != null ? recommond_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CommonMsgReq> {

        public Integer recommond_type;
        public String recommond_msg;

        public Builder() {
        }

        public Builder(CommonMsgReq message) {
            super(message);
            if (message == null)
                return;
            this.recommond_type = message.recommond_type;
            this.recommond_msg = message.recommond_msg;
        }

        public Builder recommond_type(Integer recommond_type) {
            this.recommond_type = recommond_type;
            return this;
        }

        public Builder recommond_msg(String recommond_msg) {
            this.recommond_msg = recommond_msg;
            return this;
        }

        @Override
        public CommonMsgReq build() {
            return new CommonMsgReq(this);
        }
    }
}
