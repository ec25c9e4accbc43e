package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: the map server's answer to an EventReportReq, its code, message
 * and the event as the server recorded it.
 */
public final class EventReportRes extends Message {

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer ret;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String msg;
    @ProtoField(tag = 3)
    public final ReportEvent reportEvent;

    private EventReportRes(Builder builder) {
        this.ret = builder.ret;
        this.msg = builder.msg;
        this.reportEvent = builder.reportEvent;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<EventReportRes> {
        public Integer ret;
        public String msg;
        public ReportEvent reportEvent;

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

        public Builder reportEvent(ReportEvent reportEvent) {
            this.reportEvent = reportEvent;
            return this;
        }

        @Override
        public EventReportRes build() {
            return new EventReportRes(this);
        }
    }
}
