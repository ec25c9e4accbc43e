package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: asks the map server for the event kinds that a driver may report
 * from where the report was opened.
 */
public final class EventElementReq extends Message {

    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long timestamp;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer source;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer sourceType;
    @ProtoField(tag = 4, type = Datatype.UINT64)
    public final Long userId;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String didiVersion;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String token;

    private EventElementReq(Builder builder) {
        this.timestamp = builder.timestamp;
        this.source = builder.source;
        this.sourceType = builder.sourceType;
        this.userId = builder.userId;
        this.didiVersion = builder.didiVersion;
        this.token = builder.token;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<EventElementReq> {
        public Long timestamp;
        public Integer source;
        public Integer sourceType;
        public Long userId;
        public String didiVersion;
        public String token;

        public Builder() {
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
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

        @Override
        public EventElementReq build() {
            return new EventElementReq(this);
        }
    }
}
