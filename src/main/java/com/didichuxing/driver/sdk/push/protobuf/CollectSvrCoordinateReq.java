package com.didichuxing.driver.sdk.push.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.FLOAT;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * The driver's state that each track upload carries to the collect server
 * (CollectSvrMessageType.kCollectSvrMessageTypeCollectSvrCoordinateReq): the phone's motion
 * sensors, the listen and order states, the car and the billing flag with the trip's fee request. Field tags are the program's own: no
 * file gives the protocol's.
 */
public final class CollectSvrCoordinateReq extends Message {

    @ProtoField(tag = 1, type = FLOAT)
    public final Float acceleratedSpeedX;
    @ProtoField(tag = 2, type = FLOAT)
    public final Float acceleratedSpeedY;
    @ProtoField(tag = 3, type = FLOAT)
    public final Float acceleratedSpeedZ;
    @ProtoField(tag = 4, type = FLOAT)
    public final Float includedAngleYaw;
    @ProtoField(tag = 5, type = FLOAT)
    public final Float includedAnglePitch;
    @ProtoField(tag = 6, type = FLOAT)
    public final Float includedAngleRoll;
    @ProtoField(tag = 7, type = FLOAT)
    public final Float air_pressure;
    @ProtoField(tag = 8, type = BOOL)
    public final Boolean pull_peer;
    @ProtoField(tag = 9, type = INT32)
    public final Integer listen_status;
    @ProtoField(tag = 10, type = INT32)
    public final Integer rt_status;
    @ProtoField(tag = 11, type = INT32)
    public final Integer bizstatus;
    @ProtoField(tag = 12, type = STRING)
    public final String state_ext;
    @ProtoField(tag = 13, type = STRING)
    public final String require_levels;
    @ProtoField(tag = 14, type = INT32)
    public final Integer order_biztype;
    @ProtoField(tag = 15, type = BOOL)
    public final Boolean is_billing;
    @ProtoField(tag = 16, type = STRING)
    public final String car_levels;
    @ProtoField(tag = 17, type = INT32)
    public final Integer state;
    @ProtoField(tag = 18)
    public final DriverOrderMoneyGetReqV2 plutus_data;
    @ProtoField(tag = 19, type = INT32)
    public final Integer order_status;
    @ProtoField(tag = 20, type = INT32)
    public final Integer carpool;
    @ProtoField(tag = 21, type = ENUM)
    public final VehicleType vehicle_type;

    private CollectSvrCoordinateReq(Builder b) {
        acceleratedSpeedX = b.acceleratedSpeedX;
        acceleratedSpeedY = b.acceleratedSpeedY;
        acceleratedSpeedZ = b.acceleratedSpeedZ;
        includedAngleYaw = b.includedAngleYaw;
        includedAnglePitch = b.includedAnglePitch;
        includedAngleRoll = b.includedAngleRoll;
        air_pressure = b.air_pressure;
        pull_peer = b.pull_peer;
        listen_status = b.listen_status;
        rt_status = b.rt_status;
        bizstatus = b.bizstatus;
        state_ext = b.state_ext;
        require_levels = b.require_levels;
        order_biztype = b.order_biztype;
        is_billing = b.is_billing;
        car_levels = b.car_levels;
        state = b.state;
        plutus_data = b.plutus_data;
        order_status = b.order_status;
        carpool = b.carpool;
        vehicle_type = b.vehicle_type;
        setBuilder(b);
    }

    private Object[] fields() {
        return new Object[]{acceleratedSpeedX, acceleratedSpeedY, acceleratedSpeedZ, includedAngleYaw,
                includedAnglePitch, includedAngleRoll, air_pressure, pull_peer, listen_status, rt_status,
                bizstatus, state_ext, require_levels, order_biztype, is_billing, car_levels, state,
                plutus_data, order_status, carpool, vehicle_type};
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof CollectSvrCoordinateReq
                && java.util.Arrays.equals(fields(), ((CollectSvrCoordinateReq) other).fields());
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = java.util.Arrays.hashCode(fields());
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CollectSvrCoordinateReq> {

        public Float acceleratedSpeedX;
        public Float acceleratedSpeedY;
        public Float acceleratedSpeedZ;
        public Float includedAngleYaw;
        public Float includedAnglePitch;
        public Float includedAngleRoll;
        public Float air_pressure;
        public Boolean pull_peer;
        public Integer listen_status;
        public Integer rt_status;
        public Integer bizstatus;
        public String state_ext;
        public String require_levels;
        public Integer order_biztype;
        public Boolean is_billing;
        public String car_levels;
        public Integer state;
        public DriverOrderMoneyGetReqV2 plutus_data;
        public Integer order_status;
        public Integer carpool;
        public VehicleType vehicle_type;

        public Builder() {
        }

        public Builder acceleratedSpeedX(Float v) {
            acceleratedSpeedX = v;
            return this;
        }

        public Builder acceleratedSpeedY(Float v) {
            acceleratedSpeedY = v;
            return this;
        }

        public Builder acceleratedSpeedZ(Float v) {
            acceleratedSpeedZ = v;
            return this;
        }

        public Builder includedAngleYaw(Float v) {
            includedAngleYaw = v;
            return this;
        }

        public Builder includedAnglePitch(Float v) {
            includedAnglePitch = v;
            return this;
        }

        public Builder includedAngleRoll(Float v) {
            includedAngleRoll = v;
            return this;
        }

        public Builder air_pressure(Float v) {
            air_pressure = v;
            return this;
        }

        public Builder pull_peer(Boolean v) {
            pull_peer = v;
            return this;
        }

        public Builder listen_status(Integer v) {
            listen_status = v;
            return this;
        }

        public Builder rt_status(Integer v) {
            rt_status = v;
            return this;
        }

        public Builder bizstatus(Integer v) {
            bizstatus = v;
            return this;
        }

        public Builder state_ext(String v) {
            state_ext = v;
            return this;
        }

        public Builder require_levels(String v) {
            require_levels = v;
            return this;
        }

        public Builder order_biztype(Integer v) {
            order_biztype = v;
            return this;
        }

        public Builder is_billing(Boolean v) {
            is_billing = v;
            return this;
        }

        public Builder car_levels(String v) {
            car_levels = v;
            return this;
        }

        public Builder state(Integer v) {
            state = v;
            return this;
        }

        public Builder plutus_data(DriverOrderMoneyGetReqV2 v) {
            plutus_data = v;
            return this;
        }

        public Builder order_status(Integer v) {
            order_status = v;
            return this;
        }

        public Builder carpool(Integer v) {
            carpool = v;
            return this;
        }

        public Builder vehicle_type(VehicleType v) {
            vehicle_type = v;
            return this;
        }

        @Override
        public CollectSvrCoordinateReq build() {
            return new CollectSvrCoordinateReq(this);
        }
    }
}
