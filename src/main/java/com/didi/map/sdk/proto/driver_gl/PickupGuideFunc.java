package com.didi.map.sdk.proto.driver_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire (squareup) protobuf message: the pickup guide that comes with a route's pickup hint, whether
 * the street view picture of the pickup point is shown and where the point lies to the route.
 */
public final class PickupGuideFunc extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public final Boolean ShowStreetScape;
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer PosToRoute;

    public PickupGuideFunc(Boolean ShowStreetScape, Integer PosToRoute) {
        this.ShowStreetScape = ShowStreetScape;
        this.PosToRoute = PosToRoute;
    }

    private PickupGuideFunc(Builder builder) {
        this(builder.ShowStreetScape, builder.PosToRoute);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PickupGuideFunc)) {
            return false;
        }
        PickupGuideFunc o = (PickupGuideFunc) other;
        return equals(ShowStreetScape, o.ShowStreetScape) && equals(PosToRoute, o.PosToRoute);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (ShowStreetScape != null ? ShowStreetScape.hashCode() : 0);
            result = result * 37 + (PosToRoute != null ? PosToRoute.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PickupGuideFunc> {
        public Boolean ShowStreetScape;
        public Integer PosToRoute;

        public Builder() {
        }

        public Builder ShowStreetScape(Boolean ShowStreetScape) {
            this.ShowStreetScape = ShowStreetScape;
            return this;
        }

        public Builder PosToRoute(Integer PosToRoute) {
            this.PosToRoute = PosToRoute;
            return this;
        }

        @Override
        public PickupGuideFunc build() {
            checkRequiredFields();
            return new PickupGuideFunc(this);
        }
    }
}
