/*
 * Holds one required route point as an immutable Wire protocol buffer message, with a Builder that
 * collects the point and checks it is set before building. Equality and the hash both depend only
 * on targetPos. The hash is cached in the base class field after the first nonzero result.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DIQRPay extends Message {

    /**
     * Tag 1 identifies this field in the encoded bytes, so changing it breaks reading of data
     * written with the old number.
     */
    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final MapRoutePoint targetPos;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DIQRPay)) {
            return false;
        }
        return equals(this.targetPos, ((DIQRPay) obj).targetPos);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            MapRoutePoint mapRoutePoint = this.targetPos;
            result = mapRoutePoint != null ? mapRoutePoint.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public DIQRPay(MapRoutePoint targetPos) {
        this.targetPos = targetPos;
    }

    private DIQRPay(Builder builder) {
        this(builder.targetPos);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DIQRPay> {

        public MapRoutePoint targetPos;

        public Builder() {
        }

        public Builder(DIQRPay message) {
            super(message);
            if (message == null) {
                return;
            }
            this.targetPos = message.targetPos;
        }

        public Builder targetPos(MapRoutePoint targetPos) {
            this.targetPos = targetPos;
            return this;
        }

        @Override
        public DIQRPay build() {
            // Fails when targetPos is still unset, since the no-arg Builder leaves it null.
            checkRequiredFields();
            return new DIQRPay(this);
        }
    }
}
