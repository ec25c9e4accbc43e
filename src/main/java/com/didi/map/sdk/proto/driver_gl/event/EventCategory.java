package com.didi.map.sdk.proto.driver_gl.event;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: one event category of an EventElementRes, its code and name.
 */
public final class EventCategory extends Message {

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer cateCode;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String cateName;

    private EventCategory(Builder builder) {
        this.cateCode = builder.cateCode;
        this.cateName = builder.cateName;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<EventCategory> {
        public Integer cateCode;
        public String cateName;

        public Builder() {
        }

        public Builder cateCode(Integer cateCode) {
            this.cateCode = cateCode;
            return this;
        }

        public Builder cateName(String cateName) {
            this.cateName = cateName;
            return this;
        }

        @Override
        public EventCategory build() {
            return new EventCategory(this);
        }
    }
}
