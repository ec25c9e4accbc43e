package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/**
 * Wire (squareup) protobuf message with the pickup hints that come with a route: the pickup point's
 * id, its hint, the key crossings on the way, the hint near it, the pickup guide (street view) and
 * whether the pickup point is a nearby one.
 */
public final class PickupHint extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String pickupPointPoiID;
    @ProtoField(tag = 2)
    public final PickupPointHint pickupPointHint;
    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = IntersectionsHint.class)
    public final List<IntersectionsHint> intersectionsHints;
    @ProtoField(tag = 4)
    public final PickupNearbyHint pickupNearbyHint;
    @ProtoField(tag = 5)
    public final PickupGuideFunc pickupGuideFunc;
    @ProtoField(tag = 6)
    public final DriverBeyondPickupFunc driverBeyondPickupFunc;

    public PickupHint(String pickupPointPoiID, PickupPointHint pickupPointHint, List<IntersectionsHint> intersectionsHints, PickupNearbyHint pickupNearbyHint, PickupGuideFunc pickupGuideFunc, DriverBeyondPickupFunc driverBeyondPickupFunc) {
        this.pickupPointPoiID = pickupPointPoiID;
        this.pickupPointHint = pickupPointHint;
        this.intersectionsHints = immutableCopyOf(intersectionsHints);
        this.pickupNearbyHint = pickupNearbyHint;
        this.pickupGuideFunc = pickupGuideFunc;
        this.driverBeyondPickupFunc = driverBeyondPickupFunc;
    }

    private PickupHint(Builder builder) {
        this(builder.pickupPointPoiID, builder.pickupPointHint, builder.intersectionsHints, builder.pickupNearbyHint, builder.pickupGuideFunc, builder.driverBeyondPickupFunc);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PickupHint)) {
            return false;
        }
        PickupHint o = (PickupHint) other;
        return equals(pickupPointPoiID, o.pickupPointPoiID) && equals(pickupPointHint, o.pickupPointHint) && equals(intersectionsHints, o.intersectionsHints) && equals(pickupNearbyHint, o.pickupNearbyHint)
                && equals(pickupGuideFunc, o.pickupGuideFunc) && equals(driverBeyondPickupFunc, o.driverBeyondPickupFunc);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (pickupPointPoiID != null ? pickupPointPoiID.hashCode() : 0);
            result = result * 37 + (pickupPointHint != null ? pickupPointHint.hashCode() : 0);
            result = result * 37 + (intersectionsHints != null ? intersectionsHints.hashCode() : 1);
            result = result * 37 + (pickupNearbyHint != null ? pickupNearbyHint.hashCode() : 0);
            result = result * 37 + (pickupGuideFunc != null ? pickupGuideFunc.hashCode() : 0);
            result = result * 37 + (driverBeyondPickupFunc != null ? driverBeyondPickupFunc.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PickupHint> {
        public String pickupPointPoiID;
        public PickupPointHint pickupPointHint;
        public List<IntersectionsHint> intersectionsHints;
        public PickupNearbyHint pickupNearbyHint;
        public PickupGuideFunc pickupGuideFunc;
        public DriverBeyondPickupFunc driverBeyondPickupFunc;

        public Builder() {
        }

        public Builder pickupPointPoiID(String pickupPointPoiID) {
            this.pickupPointPoiID = pickupPointPoiID;
            return this;
        }

        public Builder pickupPointHint(PickupPointHint pickupPointHint) {
            this.pickupPointHint = pickupPointHint;
            return this;
        }

        public Builder intersectionsHints(List<IntersectionsHint> intersectionsHints) {
            this.intersectionsHints = checkForNulls(intersectionsHints);
            return this;
        }

        public Builder pickupNearbyHint(PickupNearbyHint pickupNearbyHint) {
            this.pickupNearbyHint = pickupNearbyHint;
            return this;
        }

        public Builder pickupGuideFunc(PickupGuideFunc pickupGuideFunc) {
            this.pickupGuideFunc = pickupGuideFunc;
            return this;
        }

        public Builder driverBeyondPickupFunc(DriverBeyondPickupFunc driverBeyondPickupFunc) {
            this.driverBeyondPickupFunc = driverBeyondPickupFunc;
            return this;
        }

        @Override
        public PickupHint build() {
            return new PickupHint(this);
        }
    }
}
