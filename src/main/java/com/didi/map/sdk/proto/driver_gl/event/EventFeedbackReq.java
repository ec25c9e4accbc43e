package com.didi.map.sdk.proto.driver_gl.event;

import com.didi.map.sdk.proto.driver_gl.DoublePoint;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: the driver's answer about a traffic event (still there or not, or
 * the reason for a yaw), sent to the map server.
 */
public final class EventFeedbackReq extends Message {

    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long eventId;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer source;
    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long timestamp;
    @ProtoField(tag = 4)
    public final DoublePoint feedbackPoint;
    @ProtoField(tag = 5, type = Datatype.UINT64)
    public final Long userId;
    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer feedCode;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String didiVersion;
    @ProtoField(tag = 8, type = Datatype.INT32)
    public final Integer eventType;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public final String token;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String orderId;
    @ProtoField(tag = 11, type = Datatype.STRING)
    public final String originalEventInfo;

    private EventFeedbackReq(Builder builder) {
        this.eventId = builder.eventId;
        this.source = builder.source;
        this.timestamp = builder.timestamp;
        this.feedbackPoint = builder.feedbackPoint;
        this.userId = builder.userId;
        this.feedCode = builder.feedCode;
        this.didiVersion = builder.didiVersion;
        this.eventType = builder.eventType;
        this.token = builder.token;
        this.orderId = builder.orderId;
        this.originalEventInfo = builder.originalEventInfo;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<EventFeedbackReq> {
        public Long eventId;
        public Integer source;
        public Long timestamp;
        public DoublePoint feedbackPoint;
        public Long userId;
        public Integer feedCode;
        public String didiVersion;
        public Integer eventType;
        public String token;
        public String orderId;
        public String originalEventInfo;

        public Builder() {
        }

        public Builder eventId(Long eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder source(Integer source) {
            this.source = source;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder feedbackPoint(DoublePoint feedbackPoint) {
            this.feedbackPoint = feedbackPoint;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder feedCode(Integer feedCode) {
            this.feedCode = feedCode;
            return this;
        }

        public Builder didiVersion(String didiVersion) {
            this.didiVersion = didiVersion;
            return this;
        }

        public Builder eventType(Integer eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder originalEventInfo(String originalEventInfo) {
            this.originalEventInfo = originalEventInfo;
            return this;
        }

        @Override
        public EventFeedbackReq build() {
            return new EventFeedbackReq(this);
        }
    }
}
