/*
 * Represents a route point paired with a name as an immutable Wire message, with both fields
 * required. Values come in through the public constructor or through Builder, whose build() checks
 * both fields before calling the private constructor. equals and hashCode cover the same two
 * fields, so equal messages hash alike.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DITollgate extends Message {

    /**
     * Not read here: the constructor stores name as passed, so a null name stays null rather than
     * becoming this value.
     */
    public static final String DEFAULT_NAME = "";

    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final MapRoutePoint targetPos;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
    public final String name;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DITollgate)) {
            return false;
        }
        DITollgate o = (DITollgate) obj;
        return equals(this.targetPos, o.targetPos) && equals(this.name, o.name);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            MapRoutePoint mapRoutePoint = this.targetPos;
            // Example: with targetPos null and name "a" the result is 0*37 + 97 = 97. If both are
            // null the result is 0, which never counts as cached, so it is recomputed on every
            // call.
            int result2 = (mapRoutePoint != null ? mapRoutePoint.hashCode() : 0) * 37;
            String str = this.name;
            result = result2 + (str != null ? str.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public DITollgate(MapRoutePoint targetPos, String name) {
        this.targetPos = targetPos;
        this.name = name;
    }

    private DITollgate(Builder builder) {
        this(builder.targetPos, builder.name);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DITollgate> {

        public MapRoutePoint targetPos;
        public String name;

        public Builder() {
        }

        public Builder(DITollgate message) {
            super(message);
            if (message == null) {
                return;
            }
            this.targetPos = message.targetPos;
            this.name = message.name;
        }

        public Builder targetPos(MapRoutePoint targetPos) {
            this.targetPos = targetPos;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public DITollgate build() {
            checkRequiredFields();
            return new DITollgate(this);
        }
    }
}
