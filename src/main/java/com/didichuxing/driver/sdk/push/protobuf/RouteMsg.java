/*
 * Holds a required integer type and a required string msgStr as a Wire protobuf message. The
 * Builder path checks that both are present, while equality and the cached hash cover both fields.
 */
package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RouteMsg extends Message {

    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_MSGSTR = "";

    /**
     * REQUIRED means an encoded message must carry this tag. build checks it, but the public
     * constructor does not.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer type;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msgStr;

    private RouteMsg(RouteMsg.Builder builder) {
        this(builder.type, builder.msgStr);
        setBuilder(builder);
    }

    /**
     * Accepts nulls without checks, so a message made here can lack its required fields.
     */
    public RouteMsg(Integer type, String msgStr) {
        this.type = type;
        this.msgStr = msgStr;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RouteMsg)) {
            return false;
        }
        RouteMsg other = (RouteMsg)o;
        return equals(type, other.type) && equals(msgStr, other.msgStr);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: type 1 and msgStr null give 1*37 + 0 = 37.
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (msgStr != null ? msgStr.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RouteMsg> {

        public Integer type;
        public String msgStr;

        public Builder() {
        }

        public Builder(RouteMsg message) {
            super(message);
            if (message == null) {
                return;
            }
            this.type = message.type;
            this.msgStr = message.msgStr;
        }

        public RouteMsg.Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public RouteMsg.Builder msgStr(String msgStr) {
            this.msgStr = msgStr;
            return this;
        }

        @Override
        public RouteMsg build() {
            // Runs before construction, so a missing type or msgStr stops the build instead of
            // producing an incomplete message.
            checkRequiredFields();
            return new RouteMsg(this);
        }
    }
}
