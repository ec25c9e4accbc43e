/*
 * Immutable protobuf message pairing a required target MapRoutePoint (tag 1) with a required
 * destination number destNo (tag 2). The nested Builder's build checks both required fields, then
 * goes through the public constructor. equals compares both fields, and hashCode combines them and
 * caches the result in the inherited hashCode field.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DIDestination extends Message {

    public static final Integer DEFAULT_DESTNO = 0;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT32)
    public final Integer destNo;

    /**
     * No Datatype is given, so this field holds a nested MapRoutePoint message.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1)
    public final MapRoutePoint targetPos;

    /**
     * Parameters follow tag order, targetPos then destNo, which is the reverse of the field
     * declarations.
     */
    public DIDestination(MapRoutePoint targetPos, Integer destNo) {
        this.targetPos = targetPos;
        this.destNo = destNo;
    }

    private DIDestination(Builder builder) {
        this(builder.targetPos, builder.destNo);
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DIDestination)) {
            return false;
        }
        DIDestination o = (DIDestination) other;
        if (equals(this.targetPos, o.targetPos) && equals(this.destNo, o.destNo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Null fields count as 0. For example, destNo 2 with a null target gives 0*37+2 = 2.
        int hashCode2 = ((this.targetPos != null ? this.targetPos.hashCode() : 0) * 37) + (this.destNo != null ? this.destNo.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public static final class Builder extends Message.Builder<DIDestination> {
        public Integer destNo;
        public MapRoutePoint targetPos;

        public Builder() {
        }

        public Builder(DIDestination message) {
            super(message);
            if (message != null) {
                this.targetPos = message.targetPos;
                this.destNo = message.destNo;
            }
        }

        public Builder targetPos(MapRoutePoint targetPos) {
            this.targetPos = targetPos;
            return this;
        }

        public Builder destNo(Integer destNo) {
            this.destNo = destNo;
            return this;
        }

        public DIDestination build() {
            // Both fields are REQUIRED, so a builder missing either one fails here before the
            // constructor runs.
            checkRequiredFields();
            return new DIDestination(this);
        }
    }
}
