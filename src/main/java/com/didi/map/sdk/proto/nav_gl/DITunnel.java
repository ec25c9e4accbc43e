/*
 * Stores a route point, a name and a length as an immutable Wire message, with all three fields
 * required. Builder holds the pending values. build() checks them before the private constructor
 * assigns them and passes the builder to setBuilder. equals and hashCode use the same three
 * fields.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DITunnel extends Message {

    public static final String DEFAULT_NAME = "";
    /**
     * Like DEFAULT_NAME, not read within this class: the constructor keeps a null length as null.
     */
    public static final Integer DEFAULT_LENGTH = 0;

    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final MapRoutePoint targetPos;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
    public final String name;

    /**
     * Sent as uint32 but held as Integer, so lengths past Integer.MAX_VALUE show up negative.
     */
    @ProtoField(tag = 3, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
    public final Integer length;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DITunnel)) {
            return false;
        }
        DITunnel o = (DITunnel) obj;
        return equals(this.targetPos, o.targetPos) && equals(this.name, o.name) && equals(this.length, o.length);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            MapRoutePoint mapRoutePoint = this.targetPos;
            int result2 = (mapRoutePoint != null ? mapRoutePoint.hashCode() : 0) * 37;
            String str = this.name;
            int result3 = (result2 + (str != null ? str.hashCode() : 0)) * 37;
            Integer num = this.length;
            // Example: with targetPos and name null and length 5 the result is (0*37+0)*37 + 5 =
            // 5, since an Integer hashes to its value.
            result = result3 + (num != null ? num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public DITunnel(MapRoutePoint targetPos, String name, Integer length) {
        this.targetPos = targetPos;
        this.name = name;
        this.length = length;
    }

    private DITunnel(Builder builder) {
        this(builder.targetPos, builder.name, builder.length);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DITunnel> {

        public MapRoutePoint targetPos;
        public String name;
        public Integer length;

        public Builder() {
        }

        /**
         * Copies the three fields from an existing tunnel, so the builder can be edited and
         * rebuilt while the original message keeps its final fields.
         */
        public Builder(DITunnel message) {
            super(message);
            if (message == null) {
                return;
            }
            this.targetPos = message.targetPos;
            this.name = message.name;
            this.length = message.length;
        }

        public Builder targetPos(MapRoutePoint targetPos) {
            this.targetPos = targetPos;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder length(Integer length) {
            this.length = length;
            return this;
        }

        @Override
        public DITunnel build() {
            // Fails when any of targetPos, name or length is unset.
            checkRequiredFields();
            return new DITunnel(this);
        }
    }
}
