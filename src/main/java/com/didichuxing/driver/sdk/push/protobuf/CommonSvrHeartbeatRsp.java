/*
 * A Wire protobuf message with no fields: Builder.build passes the builder to the private
 * constructor, which records it through setBuilder.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;

public final class CommonSvrHeartbeatRsp extends Message {

    public CommonSvrHeartbeatRsp() {
    }

    private CommonSvrHeartbeatRsp(Builder builder) {
        setBuilder(builder);
    }
    @Override
    public boolean equals(Object obj) {
        // Null fails the instanceof test; with no fields, any two instances are equal, matching
        // the constant hash of 0.
        if (!(obj instanceof CommonSvrHeartbeatRsp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<CommonSvrHeartbeatRsp> {

        public Builder() {
        }

        public Builder(CommonSvrHeartbeatRsp message) {
            super(message);
        }

        @Override
        public CommonSvrHeartbeatRsp build() {
            return new CommonSvrHeartbeatRsp(this);
        }
    }
}
