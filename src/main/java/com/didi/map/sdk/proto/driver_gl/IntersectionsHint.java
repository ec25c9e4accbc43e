package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: a key crossing on the way to the pickup point: where it starts and
 * ends on the route (link index and offset), its picture and its spoken hint.
 */
public final class IntersectionsHint extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer startIndex;
    @ProtoField(tag = 2, type = Message.Datatype.FLOAT)
    public final Float startOffset;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer endIndex;
    @ProtoField(tag = 4, type = Message.Datatype.FLOAT)
    public final Float endOffset;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String picUrl;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String hintMessage;

    public IntersectionsHint(Integer startIndex, Float startOffset, Integer endIndex, Float endOffset, String picUrl, String hintMessage) {
        this.startIndex = startIndex;
        this.startOffset = startOffset;
        this.endIndex = endIndex;
        this.endOffset = endOffset;
        this.picUrl = picUrl;
        this.hintMessage = hintMessage;
    }

    private IntersectionsHint(Builder builder) {
        this(builder.startIndex, builder.startOffset, builder.endIndex, builder.endOffset, builder.picUrl, builder.hintMessage);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntersectionsHint)) {
            return false;
        }
        IntersectionsHint o = (IntersectionsHint) other;
        return equals(startIndex, o.startIndex) && equals(startOffset, o.startOffset) && equals(endIndex, o.endIndex) && equals(endOffset, o.endOffset) && equals(picUrl, o.picUrl) && equals(hintMessage, o.hintMessage);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (startIndex != null ? startIndex.hashCode() : 0);
            result = result * 37 + (startOffset != null ? startOffset.hashCode() : 0);
            result = result * 37 + (endIndex != null ? endIndex.hashCode() : 0);
            result = result * 37 + (endOffset != null ? endOffset.hashCode() : 0);
            result = result * 37 + (picUrl != null ? picUrl.hashCode() : 0);
            result = result * 37 + (hintMessage != null ? hintMessage.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<IntersectionsHint> {
        public Integer startIndex;
        public Float startOffset;
        public Integer endIndex;
        public Float endOffset;
        public String picUrl;
        public String hintMessage;

        public Builder() {
        }

        public Builder startIndex(Integer startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        public Builder startOffset(Float startOffset) {
            this.startOffset = startOffset;
            return this;
        }

        public Builder endIndex(Integer endIndex) {
            this.endIndex = endIndex;
            return this;
        }

        public Builder endOffset(Float endOffset) {
            this.endOffset = endOffset;
            return this;
        }

        public Builder picUrl(String picUrl) {
            this.picUrl = picUrl;
            return this;
        }

        public Builder hintMessage(String hintMessage) {
            this.hintMessage = hintMessage;
            return this;
        }

        @Override
        public IntersectionsHint build() {
            return new IntersectionsHint(this);
        }
    }
}
