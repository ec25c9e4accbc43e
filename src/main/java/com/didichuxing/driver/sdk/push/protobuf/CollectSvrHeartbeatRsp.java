/*
 * A Wire protobuf message with no fields: Builder.build passes the builder to the private
 * constructor, which records it through setBuilder.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;

public final class CollectSvrHeartbeatRsp extends Message {

    public CollectSvrHeartbeatRsp() {
    }

    private CollectSvrHeartbeatRsp(Builder builder) {
        setBuilder(builder);
    }
    @Override
    public boolean equals(Object obj) {
        // Null fails the instanceof test; with no fields to compare, any two instances are equal,
        // which keeps the constant hash of 0 below consistent.
        if (!(obj instanceof CollectSvrHeartbeatRsp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<CollectSvrHeartbeatRsp> {

        public Builder() {
        }

        public Builder(CollectSvrHeartbeatRsp message) {
            super(message);
        }

        @Override
        public CollectSvrHeartbeatRsp build() {
            return new CollectSvrHeartbeatRsp(this);
        }
    }
}
