package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: the map server's answer to an EventFeedbackReq, its code and
 * message.
 */
public final class EventFeedbackRes extends Message {

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer ret;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String msg;

    private EventFeedbackRes(Builder builder) {
        this.ret = builder.ret;
        this.msg = builder.msg;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<EventFeedbackRes> {
        public Integer ret;
        public String msg;

        public Builder() {
        }

        public Builder ret(Integer ret) {
            this.ret = ret;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public EventFeedbackRes build() {
            return new EventFeedbackRes(this);
        }
    }
}
