package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/**
 * Wire (squareup) protobuf message: the driver's recent fixes, oldest first.
 */
public final class HisTraj extends Message {

    @ProtoField(tag = 1)
    public final DiffGeoPoints historyTraj;
    @ProtoField(tag = 2, label = Message.Label.REPEATED, type = Message.Datatype.FLOAT)
    public final List<Float> hisAccuracy;
    @ProtoField(tag = 3, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
    public final List<Integer> hisDirection;
    @ProtoField(tag = 4, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
    public final List<Integer> hisSpeed;
    @ProtoField(tag = 5, label = Message.Label.REPEATED, type = Message.Datatype.INT64)
    public final List<Long> hisTimestamp;
    @ProtoField(tag = 6, label = Message.Label.REPEATED, type = Message.Datatype.ENUM)
    public final List<LocationSource> hisLocationSource;

    public HisTraj(DiffGeoPoints historyTraj, List<Float> hisAccuracy, List<Integer> hisDirection, List<Integer> hisSpeed, List<Long> hisTimestamp, List<LocationSource> hisLocationSource) {
        this.historyTraj = historyTraj;
        this.hisAccuracy = immutableCopyOf(hisAccuracy);
        this.hisDirection = immutableCopyOf(hisDirection);
        this.hisSpeed = immutableCopyOf(hisSpeed);
        this.hisTimestamp = immutableCopyOf(hisTimestamp);
        this.hisLocationSource = immutableCopyOf(hisLocationSource);
    }

    private HisTraj(Builder builder) {
        this(builder.historyTraj, builder.hisAccuracy, builder.hisDirection, builder.hisSpeed, builder.hisTimestamp, builder.hisLocationSource);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HisTraj)) {
            return false;
        }
        HisTraj o = (HisTraj) other;
        return equals(historyTraj, o.historyTraj) && equals(hisAccuracy, o.hisAccuracy) && equals(hisDirection, o.hisDirection) && equals(hisSpeed, o.hisSpeed) && equals(hisTimestamp, o.hisTimestamp) && equals(hisLocationSource, o.hisLocationSource);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (historyTraj != null ? historyTraj.hashCode() : 0);
            result = result * 37 + (hisAccuracy != null ? hisAccuracy.hashCode() : 1);
            result = result * 37 + (hisDirection != null ? hisDirection.hashCode() : 1);
            result = result * 37 + (hisSpeed != null ? hisSpeed.hashCode() : 1);
            result = result * 37 + (hisTimestamp != null ? hisTimestamp.hashCode() : 1);
            result = result * 37 + (hisLocationSource != null ? hisLocationSource.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HisTraj> {
        public DiffGeoPoints historyTraj;
        public List<Float> hisAccuracy;
        public List<Integer> hisDirection;
        public List<Integer> hisSpeed;
        public List<Long> hisTimestamp;
        public List<LocationSource> hisLocationSource;

        public Builder() {
        }

        public Builder historyTraj(DiffGeoPoints historyTraj) {
            this.historyTraj = historyTraj;
            return this;
        }

        public Builder hisAccuracy(List<Float> hisAccuracy) {
            this.hisAccuracy = checkForNulls(hisAccuracy);
            return this;
        }

        public Builder hisDirection(List<Integer> hisDirection) {
            this.hisDirection = checkForNulls(hisDirection);
            return this;
        }

        public Builder hisSpeed(List<Integer> hisSpeed) {
            this.hisSpeed = checkForNulls(hisSpeed);
            return this;
        }

        public Builder hisTimestamp(List<Long> hisTimestamp) {
            this.hisTimestamp = checkForNulls(hisTimestamp);
            return this;
        }

        public Builder hisLocationSource(List<LocationSource> hisLocationSource) {
            this.hisLocationSource = checkForNulls(hisLocationSource);
            return this;
        }

        @Override
        public HisTraj build() {
            return new HisTraj(this);
        }
    }
}
