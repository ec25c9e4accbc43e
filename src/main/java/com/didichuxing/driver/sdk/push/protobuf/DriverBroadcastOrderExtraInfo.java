package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;

/**
 * Extra information about a broadcast order, sent as LastFilter.send_info. The program sets none of
 * its fields, so it is written with none.
 */
public final class DriverBroadcastOrderExtraInfo extends Message {

    public DriverBroadcastOrderExtraInfo() {
    }

    private DriverBroadcastOrderExtraInfo(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DriverBroadcastOrderExtraInfo;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<DriverBroadcastOrderExtraInfo> {

        public Builder() {
        }

        @Override
        public DriverBroadcastOrderExtraInfo build() {
            return new DriverBroadcastOrderExtraInfo(this);
        }
    }
}
