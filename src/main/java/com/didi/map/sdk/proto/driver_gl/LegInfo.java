package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/**
 * Wire (squareup) protobuf message: one leg of an uploaded route, its distance and time left and its points.
 */
public final class LegInfo extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer eda;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer eta;
    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = DoublePoint.class)
    public final List<DoublePoint> geos;

    public LegInfo(Integer eda, Integer eta, List<DoublePoint> geos) {
        this.eda = eda;
        this.eta = eta;
        this.geos = immutableCopyOf(geos);
    }

    private LegInfo(Builder builder) {
        this(builder.eda, builder.eta, builder.geos);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LegInfo)) {
            return false;
        }
        LegInfo o = (LegInfo) other;
        return equals(eda, o.eda) && equals(eta, o.eta) && equals(geos, o.geos);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (eda != null ? eda.hashCode() : 0);
            result = result * 37 + (eta != null ? eta.hashCode() : 0);
            result = result * 37 + (geos != null ? geos.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LegInfo> {
        public Integer eda;
        public Integer eta;
        public List<DoublePoint> geos;

        public Builder() {
        }

        public Builder eda(Integer eda) {
            this.eda = eda;
            return this;
        }

        public Builder eta(Integer eta) {
            this.eta = eta;
            return this;
        }

        public Builder geos(List<DoublePoint> geos) {
            this.geos = checkForNulls(geos);
            return this;
        }

        @Override
        public LegInfo build() {
            return new LegInfo(this);
        }
    }
}
