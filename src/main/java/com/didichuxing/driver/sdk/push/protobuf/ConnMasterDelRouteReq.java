/*
 * A Wire protobuf message with a REQUIRED UINT64 user_id on tag 1 and a UINT64 timestamp on tag 2.
 * Builder.build checks the required fields before handing itself to the private constructor, which
 * copies both values and records the builder through setBuilder. The public two-argument
 * constructor performs no such check. equals and hashCode cover both fields, and the hash is
 * cached in the inherited hashCode field.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 删除长连接机器上的路由
 */
public final class ConnMasterDelRouteReq extends Message {

    public static final Long DEFAULT_USER_ID = 0L;
    /**
     * Both defaults point at the same boxed 0L.
     */
    public static final Long DEFAULT_TIMESTAMP = DEFAULT_USER_ID;

    @ProtoField(tag = 1, label = REQUIRED, type = Datatype.UINT64)
    public final Long user_id;

    @ProtoField(tag = 2, type = Datatype.UINT64)
    public final Long timestamp;

    private ConnMasterDelRouteReq(Builder builder) {
        this(builder.user_id, builder.timestamp);
        setBuilder(builder);
    }

    public ConnMasterDelRouteReq(Long user_id, Long timestamp) {
        this.user_id = user_id;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConnMasterDelRouteReq)) {
            return false;
        }
        ConnMasterDelRouteReq o = (ConnMasterDelRouteReq) obj;
        return equals(user_id, o.user_id)
                && equals(timestamp, o.timestamp);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = user_id != null ? user_id.hashCode() : 0;
            // For example, user_id 5 with a null timestamp gives 5 * 37 + 0 = 185.
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ConnMasterDelRouteReq> {

        public Long user_id;
        public Long timestamp;

        public Builder() {
        }

        public Builder(ConnMasterDelRouteReq message) {
            super(message);
            // A null message leaves both builder fields null.
            if (message == null) {
                return;
            }
            this.user_id = message.user_id;
            this.timestamp = message.timestamp;
        }

        @Override
        public ConnMasterDelRouteReq build() {
            // Runs before construction, so a builder whose REQUIRED user_id is still unset fails
            // here and no message is created.
            checkRequiredFields();
            return new ConnMasterDelRouteReq(this);
        }


        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder user_id(Long user_id) {
            this.user_id = user_id;
            return this;
        }

    }
}
