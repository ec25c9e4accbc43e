package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: asks the map server for one page of the driver's reported events.
 */
public final class EventHisReq extends Message {

    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long userId;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer source;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer pageNum;
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer pageCap;
    @ProtoField(tag = 5, type = Datatype.UINT64)
    public final Long timestamp;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String didiVersion;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String token;

    private EventHisReq(Builder builder) {
        this.userId = builder.userId;
        this.source = builder.source;
        this.pageNum = builder.pageNum;
        this.pageCap = builder.pageCap;
        this.timestamp = builder.timestamp;
        this.didiVersion = builder.didiVersion;
        this.token = builder.token;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<EventHisReq> {
        public Long userId;
        public Integer source;
        public Integer pageNum;
        public Integer pageCap;
        public Long timestamp;
        public String didiVersion;
        public String token;

        public Builder() {
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder source(Integer source) {
            this.source = source;
            return this;
        }

        public Builder pageNum(Integer pageNum) {
            this.pageNum = pageNum;
            return this;
        }

        public Builder pageCap(Integer pageCap) {
            this.pageCap = pageCap;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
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

        @Override
        public EventHisReq build() {
            return new EventHisReq(this);
        }
    }
}
