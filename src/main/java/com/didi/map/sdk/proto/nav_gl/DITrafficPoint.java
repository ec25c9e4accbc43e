/*
 * Carries a route point, a traffic point kind and a message string as an immutable Wire message,
 * with all three fields required. Builder collects the values, and build() checks them before
 * handing itself to the private constructor. That constructor assigns the fields and then passes
 * the builder to setBuilder. Equality compares all three fields, and the hash folds them in
 * declaration order.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DITrafficPoint extends Message {

    /**
     * This class does not apply these defaults: an unset type stays null in a directly constructed
     * message.
     */
    public static final TrafficPointKindEnum DEFAULT_TYPE = TrafficPointKindEnum.TPK_Slow;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final MapRoutePoint targetPos;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.ENUM)
    public final TrafficPointKindEnum type;

    @ProtoField(tag = 3, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
    public final String msg;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DITrafficPoint)) {
            return false;
        }
        DITrafficPoint o = (DITrafficPoint) obj;
        return equals(this.targetPos, o.targetPos) && equals(this.type, o.type) && equals(this.msg, o.msg);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            MapRoutePoint mapRoutePoint = this.targetPos;
            int result2 = (mapRoutePoint != null ? mapRoutePoint.hashCode() : 0) * 37;
            TrafficPointKindEnum trafficPointKindEnum = this.type;
            // The enum's hashCode is Object identity based, so this hash can differ between runs
            // of the program, though it stays consistent within one run.
            int result3 = (result2 + (trafficPointKindEnum != null ? trafficPointKindEnum.hashCode() : 0)) * 37;
            String str = this.msg;
            result = result3 + (str != null ? str.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Unlike build(), this constructor does no required-field check, so it accepts nulls for all
     * three fields.
     */
    public DITrafficPoint(MapRoutePoint targetPos, TrafficPointKindEnum type, String msg) {
        this.targetPos = targetPos;
        this.type = type;
        this.msg = msg;
    }

    private DITrafficPoint(Builder builder) {
        this(builder.targetPos, builder.type, builder.msg);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DITrafficPoint> {

        public MapRoutePoint targetPos;
        public TrafficPointKindEnum type;
        public String msg;

        public Builder() {
        }

        /**
         * Seeds the three fields from an existing message so a changed copy can be built. With a
         * null message, every field stays null.
         */
        public Builder(DITrafficPoint message) {
            super(message);
            if (message == null) {
                return;
            }
            this.targetPos = message.targetPos;
            this.type = message.type;
            this.msg = message.msg;
        }

        public Builder targetPos(MapRoutePoint targetPos) {
            this.targetPos = targetPos;
            return this;
        }

        public Builder type(TrafficPointKindEnum type) {
            this.type = type;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public DITrafficPoint build() {
            checkRequiredFields();
            return new DITrafficPoint(this);
        }
    }
}
