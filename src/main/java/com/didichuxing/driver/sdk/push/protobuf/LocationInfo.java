package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One position fix in the push protocol: coordinates, accuracy, heading, speed, the device's
 * acceleration and orientation at the fix, its time in whole seconds and its source.
 */
public final class LocationInfo extends Message {

    @ProtoField(tag = 1, type = Datatype.DOUBLE, label = Label.REQUIRED)
    public final Double x;
    @ProtoField(tag = 2, type = Datatype.DOUBLE, label = Label.REQUIRED)
    public final Double y;
    @ProtoField(tag = 3, type = Datatype.ENUM)
    public final CoordinateType type;
    @ProtoField(tag = 4, type = Datatype.DOUBLE)
    public final Double accuracy;
    @ProtoField(tag = 5, type = Datatype.DOUBLE)
    public final Double direction;
    @ProtoField(tag = 6, type = Datatype.DOUBLE)
    public final Double speed;
    @ProtoField(tag = 7, type = Datatype.FLOAT)
    public final Float acceleratedSpeedX;
    @ProtoField(tag = 8, type = Datatype.FLOAT)
    public final Float acceleratedSpeedY;
    @ProtoField(tag = 9, type = Datatype.FLOAT)
    public final Float acceleratedSpeedZ;
    @ProtoField(tag = 10, type = Datatype.FLOAT)
    public final Float includedAngleYaw;
    @ProtoField(tag = 11, type = Datatype.FLOAT)
    public final Float includedAngleRoll;
    @ProtoField(tag = 12, type = Datatype.FLOAT)
    public final Float includedAnglePitch;
    @ProtoField(tag = 13, type = Datatype.INT32)
    public final Integer timestamp;
    @ProtoField(tag = 14, type = Datatype.ENUM)
    public final LocationType locType;

    private LocationInfo(Builder builder) {
        this.x = builder.x;
        this.y = builder.y;
        this.type = builder.type;
        this.accuracy = builder.accuracy;
        this.direction = builder.direction;
        this.speed = builder.speed;
        this.acceleratedSpeedX = builder.acceleratedSpeedX;
        this.acceleratedSpeedY = builder.acceleratedSpeedY;
        this.acceleratedSpeedZ = builder.acceleratedSpeedZ;
        this.includedAngleYaw = builder.includedAngleYaw;
        this.includedAngleRoll = builder.includedAngleRoll;
        this.includedAnglePitch = builder.includedAnglePitch;
        this.timestamp = builder.timestamp;
        this.locType = builder.locType;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LocationInfo)) {
            return false;
        }
        LocationInfo o = (LocationInfo) obj;
        return equals(x, o.x) && equals(y, o.y) && equals(type, o.type)
                && equals(accuracy, o.accuracy) && equals(direction, o.direction)
                && equals(speed, o.speed) && equals(acceleratedSpeedX, o.acceleratedSpeedX)
                && equals(acceleratedSpeedY, o.acceleratedSpeedY)
                && equals(acceleratedSpeedZ, o.acceleratedSpeedZ)
                && equals(includedAngleYaw, o.includedAngleYaw)
                && equals(includedAngleRoll, o.includedAngleRoll)
                && equals(includedAnglePitch, o.includedAnglePitch)
                && equals(timestamp, o.timestamp) && equals(locType, o.locType);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result != 0) {
            return result;
        }
        Object[] fields = {x, y, type, accuracy, direction, speed, acceleratedSpeedX,
                acceleratedSpeedY, acceleratedSpeedZ, includedAngleYaw, includedAngleRoll,
                includedAnglePitch, timestamp, locType};
        for (Object field : fields) {
            result = result * 37 + (field != null ? field.hashCode() : 0);
        }
        hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<LocationInfo> {

        public Double x;
        public Double y;
        public CoordinateType type;
        public Double accuracy;
        public Double direction;
        public Double speed;
        public Float acceleratedSpeedX;
        public Float acceleratedSpeedY;
        public Float acceleratedSpeedZ;
        public Float includedAngleYaw;
        public Float includedAngleRoll;
        public Float includedAnglePitch;
        public Integer timestamp;
        public LocationType locType;

        public Builder() {
        }

        public Builder x(Double x) {
            this.x = x;
            return this;
        }

        public Builder y(Double y) {
            this.y = y;
            return this;
        }

        public Builder type(CoordinateType type) {
            this.type = type;
            return this;
        }

        public Builder accuracy(Double accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder direction(Double direction) {
            this.direction = direction;
            return this;
        }

        public Builder speed(Double speed) {
            this.speed = speed;
            return this;
        }

        public Builder acceleratedSpeedX(Float acceleratedSpeedX) {
            this.acceleratedSpeedX = acceleratedSpeedX;
            return this;
        }

        public Builder acceleratedSpeedY(Float acceleratedSpeedY) {
            this.acceleratedSpeedY = acceleratedSpeedY;
            return this;
        }

        public Builder acceleratedSpeedZ(Float acceleratedSpeedZ) {
            this.acceleratedSpeedZ = acceleratedSpeedZ;
            return this;
        }

        public Builder includedAngleYaw(Float includedAngleYaw) {
            this.includedAngleYaw = includedAngleYaw;
            return this;
        }

        public Builder includedAngleRoll(Float includedAngleRoll) {
            this.includedAngleRoll = includedAngleRoll;
            return this;
        }

        public Builder includedAnglePitch(Float includedAnglePitch) {
            this.includedAnglePitch = includedAnglePitch;
            return this;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder locType(LocationType locType) {
            this.locType = locType;
            return this;
        }

        @Override
        public LocationInfo build() {
            checkRequiredFields();
            return new LocationInfo(this);
        }
    }
}
