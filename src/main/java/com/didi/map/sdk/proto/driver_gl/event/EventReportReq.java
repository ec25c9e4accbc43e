package com.didi.map.sdk.proto.driver_gl.event;

import com.didi.map.sdk.proto.driver_gl.DoublePoint;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: a traffic event that the driver reports at a point, with its
 * kind and, from the detailed report, the place's name, a remark and how sure the driver is.
 */
public final class EventReportReq extends Message {

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String orderId;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer source;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer sourceType;
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer eventType;
    @ProtoField(tag = 5, type = Datatype.UINT64)
    public final Long timestamp;
    @ProtoField(tag = 6)
    public final DoublePoint eventPoint;
    @ProtoField(tag = 7, type = Datatype.UINT64)
    public final Long curRouteId;
    @ProtoField(tag = 8, type = Datatype.UINT64)
    public final Long userId;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String didiVersion;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String token;
    @ProtoField(tag = 11, type = Datatype.INT32)
    public final Integer locType;
    @ProtoField(tag = 12, type = Datatype.STRING)
    public final String reportLocName;
    @ProtoField(tag = 13, type = Datatype.STRING)
    public final String remark;
    @ProtoField(tag = 14, type = Datatype.INT32)
    public final Integer trustType;

    private EventReportReq(Builder builder) {
        this.orderId = builder.orderId;
        this.source = builder.source;
        this.sourceType = builder.sourceType;
        this.eventType = builder.eventType;
        this.timestamp = builder.timestamp;
        this.eventPoint = builder.eventPoint;
        this.curRouteId = builder.curRouteId;
        this.userId = builder.userId;
        this.didiVersion = builder.didiVersion;
        this.token = builder.token;
        this.locType = builder.locType;
        this.reportLocName = builder.reportLocName;
        this.remark = builder.remark;
        this.trustType = builder.trustType;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<EventReportReq> {
        public String orderId;
        public Integer source;
        public Integer sourceType;
        public Integer eventType;
        public Long timestamp;
        public DoublePoint eventPoint;
        public Long curRouteId;
        public Long userId;
        public String didiVersion;
        public String token;
        public Integer locType;
        public String reportLocName;
        public String remark;
        public Integer trustType;

        public Builder() {
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder source(Integer source) {
            this.source = source;
            return this;
        }

        public Builder sourceType(Integer sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder eventType(Integer eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder eventPoint(DoublePoint eventPoint) {
            this.eventPoint = eventPoint;
            return this;
        }

        public Builder curRouteId(Long curRouteId) {
            this.curRouteId = curRouteId;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder didiVersion(String didiVersion) {
            this.didiVersion = didiVersion;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder locType(Integer locType) {
            this.locType = locType;
            return this;
        }

        public Builder reportLocName(String reportLocName) {
            this.reportLocName = reportLocName;
            return this;
        }

        public Builder remark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder trustType(Integer trustType) {
            this.trustType = trustType;
            return this;
        }

        @Override
        public EventReportReq build() {
            return new EventReportReq(this);
        }
    }
}
