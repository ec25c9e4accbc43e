package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/**
 * Wire (squareup) protobuf message: a route that another navigation app planned, uploaded with the
 * driver's position so that the server can share it.
 */
public final class DriverPushRouteReq extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long timestamp;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String ticket;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String orderId;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer orderStage;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String phoneNum;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String productId;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String countryId;
    @ProtoField(tag = 8, type = Message.Datatype.ENUM)
    public final enumOSType OS;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String driverId;
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String version;
    @ProtoField(tag = 11, label = Message.Label.REPEATED, messageType = LegInfo.class)
    public final List<LegInfo> legsInfo;
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public final String mapType;
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String mapVersion;
    @ProtoField(tag = 14, label = Message.Label.REPEATED, messageType = OdPoint.class)
    public final List<OdPoint> odPoints;
    @ProtoField(tag = 15, type = Message.Datatype.INT64)
    public final Long odPointsTimestamp;
    @ProtoField(tag = 16)
    public final OdPoint destPoint;
    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public final String dynamicParameter;
    @ProtoField(tag = 18, type = Message.Datatype.INT32)
    public final Integer isOffRoute;
    @ProtoField(tag = 19, type = Message.Datatype.INT32)
    public final Integer routeSource;
    @ProtoField(tag = 20)
    public final HisTraj trajs;
    @ProtoField(tag = 21)
    public final DoublePoint driverLocation;
    @ProtoField(tag = 22, type = Message.Datatype.INT32)
    public final Integer driverDirection;

    public DriverPushRouteReq(Long timestamp, String ticket, String orderId, Integer orderStage, String phoneNum, String productId, String countryId, enumOSType OS, String driverId, String version, List<LegInfo> legsInfo, String mapType, String mapVersion, List<OdPoint> odPoints, Long odPointsTimestamp, OdPoint destPoint, String dynamicParameter, Integer isOffRoute, Integer routeSource, HisTraj trajs, DoublePoint driverLocation, Integer driverDirection) {
        this.timestamp = timestamp;
        this.ticket = ticket;
        this.orderId = orderId;
        this.orderStage = orderStage;
        this.phoneNum = phoneNum;
        this.productId = productId;
        this.countryId = countryId;
        this.OS = OS;
        this.driverId = driverId;
        this.version = version;
        this.legsInfo = immutableCopyOf(legsInfo);
        this.mapType = mapType;
        this.mapVersion = mapVersion;
        this.odPoints = immutableCopyOf(odPoints);
        this.odPointsTimestamp = odPointsTimestamp;
        this.destPoint = destPoint;
        this.dynamicParameter = dynamicParameter;
        this.isOffRoute = isOffRoute;
        this.routeSource = routeSource;
        this.trajs = trajs;
        this.driverLocation = driverLocation;
        this.driverDirection = driverDirection;
    }

    private DriverPushRouteReq(Builder builder) {
        this(builder.timestamp, builder.ticket, builder.orderId, builder.orderStage, builder.phoneNum, builder.productId, builder.countryId, builder.OS, builder.driverId, builder.version, builder.legsInfo, builder.mapType, builder.mapVersion, builder.odPoints, builder.odPointsTimestamp, builder.destPoint, builder.dynamicParameter, builder.isOffRoute, builder.routeSource, builder.trajs, builder.driverLocation, builder.driverDirection);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DriverPushRouteReq)) {
            return false;
        }
        DriverPushRouteReq o = (DriverPushRouteReq) other;
        return equals(timestamp, o.timestamp) && equals(ticket, o.ticket) && equals(orderId, o.orderId) && equals(orderStage, o.orderStage) && equals(phoneNum, o.phoneNum) && equals(productId, o.productId) && equals(countryId, o.countryId) && equals(OS, o.OS) && equals(driverId, o.driverId) && equals(version, o.version) && equals(legsInfo, o.legsInfo) && equals(mapType, o.mapType) && equals(mapVersion, o.mapVersion) && equals(odPoints, o.odPoints) && equals(odPointsTimestamp, o.odPointsTimestamp) && equals(destPoint, o.destPoint) && equals(dynamicParameter, o.dynamicParameter) && equals(isOffRoute, o.isOffRoute) && equals(routeSource, o.routeSource) && equals(trajs, o.trajs) && equals(driverLocation, o.driverLocation) && equals(driverDirection, o.driverDirection);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (ticket != null ? ticket.hashCode() : 0);
            result = result * 37 + (orderId != null ? orderId.hashCode() : 0);
            result = result * 37 + (orderStage != null ? orderStage.hashCode() : 0);
            result = result * 37 + (phoneNum != null ? phoneNum.hashCode() : 0);
            result = result * 37 + (productId != null ? productId.hashCode() : 0);
            result = result * 37 + (countryId != null ? countryId.hashCode() : 0);
            result = result * 37 + (OS != null ? OS.hashCode() : 0);
            result = result * 37 + (driverId != null ? driverId.hashCode() : 0);
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (legsInfo != null ? legsInfo.hashCode() : 1);
            result = result * 37 + (mapType != null ? mapType.hashCode() : 0);
            result = result * 37 + (mapVersion != null ? mapVersion.hashCode() : 0);
            result = result * 37 + (odPoints != null ? odPoints.hashCode() : 1);
            result = result * 37 + (odPointsTimestamp != null ? odPointsTimestamp.hashCode() : 0);
            result = result * 37 + (destPoint != null ? destPoint.hashCode() : 0);
            result = result * 37 + (dynamicParameter != null ? dynamicParameter.hashCode() : 0);
            result = result * 37 + (isOffRoute != null ? isOffRoute.hashCode() : 0);
            result = result * 37 + (routeSource != null ? routeSource.hashCode() : 0);
            result = result * 37 + (trajs != null ? trajs.hashCode() : 0);
            result = result * 37 + (driverLocation != null ? driverLocation.hashCode() : 0);
            result = result * 37 + (driverDirection != null ? driverDirection.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DriverPushRouteReq> {
        public Long timestamp;
        public String ticket;
        public String orderId;
        public Integer orderStage;
        public String phoneNum;
        public String productId;
        public String countryId;
        public enumOSType OS;
        public String driverId;
        public String version;
        public List<LegInfo> legsInfo;
        public String mapType;
        public String mapVersion;
        public List<OdPoint> odPoints;
        public Long odPointsTimestamp;
        public OdPoint destPoint;
        public String dynamicParameter;
        public Integer isOffRoute;
        public Integer routeSource;
        public HisTraj trajs;
        public DoublePoint driverLocation;
        public Integer driverDirection;

        public Builder() {
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder ticket(String ticket) {
            this.ticket = ticket;
            return this;
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder orderStage(Integer orderStage) {
            this.orderStage = orderStage;
            return this;
        }

        public Builder phoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
            return this;
        }

        public Builder productId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder countryId(String countryId) {
            this.countryId = countryId;
            return this;
        }

        public Builder OS(enumOSType OS) {
            this.OS = OS;
            return this;
        }

        public Builder driverId(String driverId) {
            this.driverId = driverId;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder legsInfo(List<LegInfo> legsInfo) {
            this.legsInfo = checkForNulls(legsInfo);
            return this;
        }

        public Builder mapType(String mapType) {
            this.mapType = mapType;
            return this;
        }

        public Builder mapVersion(String mapVersion) {
            this.mapVersion = mapVersion;
            return this;
        }

        public Builder odPoints(List<OdPoint> odPoints) {
            this.odPoints = checkForNulls(odPoints);
            return this;
        }

        public Builder odPointsTimestamp(Long odPointsTimestamp) {
            this.odPointsTimestamp = odPointsTimestamp;
            return this;
        }

        public Builder destPoint(OdPoint destPoint) {
            this.destPoint = destPoint;
            return this;
        }

        public Builder dynamicParameter(String dynamicParameter) {
            this.dynamicParameter = dynamicParameter;
            return this;
        }

        public Builder isOffRoute(Integer isOffRoute) {
            this.isOffRoute = isOffRoute;
            return this;
        }

        public Builder routeSource(Integer routeSource) {
            this.routeSource = routeSource;
            return this;
        }

        public Builder trajs(HisTraj trajs) {
            this.trajs = trajs;
            return this;
        }

        public Builder driverLocation(DoublePoint driverLocation) {
            this.driverLocation = driverLocation;
            return this;
        }

        public Builder driverDirection(Integer driverDirection) {
            this.driverDirection = driverDirection;
            return this;
        }

        @Override
        public DriverPushRouteReq build() {
            return new DriverPushRouteReq(this);
        }
    }
}
