package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/**
 * Wire (squareup) protobuf message: points as a base point and the later points' differences from the one before.
 */
public final class DiffGeoPoints extends Message {

    @ProtoField(tag = 1)
    public final DoublePoint base;
    @ProtoField(tag = 2, label = Message.Label.REPEATED, type = Message.Datatype.SINT32)
    public final List<Integer> dlats;
    @ProtoField(tag = 3, label = Message.Label.REPEATED, type = Message.Datatype.SINT32)
    public final List<Integer> dlngs;

    public DiffGeoPoints(DoublePoint base, List<Integer> dlats, List<Integer> dlngs) {
        this.base = base;
        this.dlats = immutableCopyOf(dlats);
        this.dlngs = immutableCopyOf(dlngs);
    }

    private DiffGeoPoints(Builder builder) {
        this(builder.base, builder.dlats, builder.dlngs);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DiffGeoPoints)) {
            return false;
        }
        DiffGeoPoints o = (DiffGeoPoints) other;
        return equals(base, o.base) && equals(dlats, o.dlats) && equals(dlngs, o.dlngs);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (base != null ? base.hashCode() : 0);
            result = result * 37 + (dlats != null ? dlats.hashCode() : 1);
            result = result * 37 + (dlngs != null ? dlngs.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DiffGeoPoints> {
        public DoublePoint base;
        public List<Integer> dlats;
        public List<Integer> dlngs;

        public Builder() {
        }

        public Builder base(DoublePoint base) {
            this.base = base;
            return this;
        }

        public Builder dlats(List<Integer> dlats) {
            this.dlats = checkForNulls(dlats);
            return this;
        }

        public Builder dlngs(List<Integer> dlngs) {
            this.dlngs = checkForNulls(dlngs);
            return this;
        }

        @Override
        public DiffGeoPoints build() {
            return new DiffGeoPoints(this);
        }
    }
}
