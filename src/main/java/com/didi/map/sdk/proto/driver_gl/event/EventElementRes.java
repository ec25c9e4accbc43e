package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Wire (squareup) protobuf message: the map server's answer to an EventElementReq, its code and
 * message, the report buttons and the event categories.
 */
public final class EventElementRes extends Message {

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer ret;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String msg;
    @ProtoField(tag = 3, label = Label.REPEATED, messageType = ButtonInfo.class)
    public final List<ButtonInfo> btns;
    @ProtoField(tag = 4, label = Label.REPEATED, messageType = EventCategory.class)
    public final List<EventCategory> cates;

    private EventElementRes(Builder builder) {
        this.ret = builder.ret;
        this.msg = builder.msg;
        this.btns = immutableCopyOf(builder.btns);
        this.cates = immutableCopyOf(builder.cates);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<EventElementRes> {
        public Integer ret;
        public String msg;
        public List<ButtonInfo> btns = Collections.emptyList();
        public List<EventCategory> cates = Collections.emptyList();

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

        public Builder btns(List<ButtonInfo> btns) {
            this.btns = checkForNulls(btns);
            return this;
        }

        public Builder cates(List<EventCategory> cates) {
            this.cates = checkForNulls(cates);
            return this;
        }

        @Override
        public EventElementRes build() {
            return new EventElementRes(this);
        }
    }
}
