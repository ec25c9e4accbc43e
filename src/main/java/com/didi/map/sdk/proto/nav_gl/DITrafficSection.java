/*
 * Describes a stretch of route between two points, with a pass time and a traffic status, as an
 * immutable Wire message whose four fields are all required. Builder gathers the four values.
 * build() rejects a builder with any of them unset, then constructs the message through the
 * private constructor. equals and hashCode both walk startPos, endPos, passTime and trafficStatus
 * in that order.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DITrafficSection extends Message {

    /**
     * Not applied by the constructor, so a null passTime is stored as null.
     */
    public static final Integer DEFAULT_PASSTIME = 0;
    public static final TrafficLineStatusEnum DEFAULT_TRAFFICSTATUS = TrafficLineStatusEnum.TLS_Unknow;

    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final MapRoutePoint startPos;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final MapRoutePoint endPos;

    /**
     * Declared uint32 but held in a Java Integer, so values above Integer.MAX_VALUE would read as
     * negative numbers.
     */
    @ProtoField(tag = 3, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
    public final Integer passTime;

    @ProtoField(tag = 4, label = Message.Label.REQUIRED, type = Message.Datatype.ENUM)
    public final TrafficLineStatusEnum trafficStatus;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DITrafficSection)) {
            return false;
        }
        DITrafficSection o = (DITrafficSection) obj;
        return equals(this.startPos, o.startPos) && equals(this.endPos, o.endPos) && equals(this.passTime, o.passTime) && equals(this.trafficStatus, o.trafficStatus);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            MapRoutePoint mapRoutePoint = this.startPos;
            // Each step multiplies the running total by 37 before adding the next field, so
            // swapping startPos and endPos usually changes the hash.
            int result2 = (mapRoutePoint != null ? mapRoutePoint.hashCode() : 0) * 37;
            MapRoutePoint mapRoutePoint2 = this.endPos;
            int result3 = (result2 + (mapRoutePoint2 != null ? mapRoutePoint2.hashCode() : 0)) * 37;
            Integer num = this.passTime;
            // Example with both positions null and passTime 10: (0*37+0)*37 = 0, then (0+10)*37 =
            // 370, and the enum's hash is added to 370.
            int result4 = (result3 + (num != null ? num.hashCode() : 0)) * 37;
            TrafficLineStatusEnum trafficLineStatusEnum = this.trafficStatus;
            result = result4 + (trafficLineStatusEnum != null ? trafficLineStatusEnum.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public DITrafficSection(MapRoutePoint startPos, MapRoutePoint endPos, Integer passTime, TrafficLineStatusEnum trafficStatus) {
        this.startPos = startPos;
        this.endPos = endPos;
        this.passTime = passTime;
        this.trafficStatus = trafficStatus;
    }

    private DITrafficSection(Builder builder) {
        this(builder.startPos, builder.endPos, builder.passTime, builder.trafficStatus);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DITrafficSection> {

        public MapRoutePoint startPos;
        public MapRoutePoint endPos;
        public Integer passTime;
        public TrafficLineStatusEnum trafficStatus;

        public Builder() {
        }

        /**
         * Seeds all four fields from an existing message. With a null message the base constructor
         * still runs and the fields stay null.
         */
        public Builder(DITrafficSection message) {
            super(message);
            if (message == null) {
                return;
            }
            this.startPos = message.startPos;
            this.endPos = message.endPos;
            this.passTime = message.passTime;
            this.trafficStatus = message.trafficStatus;
        }

        public Builder startPos(MapRoutePoint startPos) {
            this.startPos = startPos;
            return this;
        }

        public Builder endPos(MapRoutePoint endPos) {
            this.endPos = endPos;
            return this;
        }

        public Builder passTime(Integer passTime) {
            this.passTime = passTime;
            return this;
        }

        public Builder trafficStatus(TrafficLineStatusEnum trafficStatus) {
            this.trafficStatus = trafficStatus;
            return this;
        }

        @Override
        public DITrafficSection build() {
            // Fails if any of the four REQUIRED fields is still null.
            checkRequiredFields();
            return new DITrafficSection(this);
        }
    }
}
