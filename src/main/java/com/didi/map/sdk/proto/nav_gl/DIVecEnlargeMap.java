/*
 * Combines a required route point with three repeated lists of uint64 ids as an immutable Wire
 * message. The public constructor passes each list through Message.immutableCopyOf. Builder takes
 * lists from its setters via checkForNulls, or from an existing message via Message.copyOf. Only
 * targetPos is required, so build() accepts a builder whose lists were never set. equals and
 * hashCode cover the point and all three lists.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DIVecEnlargeMap extends Message {

    /**
     * These shared empty lists are not read anywhere in this class.
     */
    public static final List<Long> DEFAULT_INLINKIDS = Collections.emptyList();
    public static final List<Long> DEFAULT_OUTLINKIDS = Collections.emptyList();
    public static final List<Long> DEFAULT_PASSLINKIDS = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final MapRoutePoint targetPos;

    /**
     * uint64 values held in Long, so ids above Long.MAX_VALUE read as negative.
     */
    @ProtoField(tag = 2, label = Message.Label.REPEATED, type = Message.Datatype.UINT64)
    public final List<Long> inLinkIds;

    @ProtoField(tag = 3, label = Message.Label.REPEATED, type = Message.Datatype.UINT64)
    public final List<Long> outLinkIds;

    @ProtoField(tag = 4, label = Message.Label.REPEATED, type = Message.Datatype.UINT64)
    public final List<Long> passLinkIds;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DIVecEnlargeMap)) {
            return false;
        }
        DIVecEnlargeMap o = (DIVecEnlargeMap) obj;
        return equals(this.targetPos, o.targetPos) && equals(this.inLinkIds, o.inLinkIds) && equals(this.outLinkIds, o.outLinkIds) && equals(this.passLinkIds, o.passLinkIds);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            MapRoutePoint mapRoutePoint = this.targetPos;
            int result2 = (mapRoutePoint != null ? mapRoutePoint.hashCode() : 0) * 37;
            List<Long> list = this.inLinkIds;
            // A null list adds 1, the same as the hashCode of an empty List, so a null list and an
            // empty one hash alike here.
            int result3 = (result2 + (list != null ? list.hashCode() : 1)) * 37;
            List<Long> list2 = this.outLinkIds;
            int result4 = (result3 + (list2 != null ? list2.hashCode() : 1)) * 37;
            List<Long> list3 = this.passLinkIds;
            // Example with targetPos null and all three lists empty: ((0*37+1)*37+1)*37+1 = 1407.
            result = result4 + (list3 != null ? list3.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public DIVecEnlargeMap(MapRoutePoint targetPos, List<Long> inLinkIds, List<Long> outLinkIds, List<Long> passLinkIds) {
        this.targetPos = targetPos;
        // Each list is stored through immutableCopyOf rather than as the caller's reference.
        this.inLinkIds = Message.immutableCopyOf(inLinkIds);
        this.outLinkIds = Message.immutableCopyOf(outLinkIds);
        this.passLinkIds = Message.immutableCopyOf(passLinkIds);
    }

    private DIVecEnlargeMap(Builder builder) {
        this(builder.targetPos, builder.inLinkIds, builder.outLinkIds, builder.passLinkIds);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DIVecEnlargeMap> {

        public MapRoutePoint targetPos;
        public List<Long> inLinkIds;
        public List<Long> outLinkIds;
        public List<Long> passLinkIds;

        public Builder() {
        }

        public Builder(DIVecEnlargeMap message) {
            super(message);
            if (message == null) {
                return;
            }
            this.targetPos = message.targetPos;
            // Lists are taken through Message.copyOf instead of being assigned directly from the
            // message's fields.
            this.inLinkIds = Message.copyOf(message.inLinkIds);
            this.outLinkIds = Message.copyOf(message.outLinkIds);
            this.passLinkIds = Message.copyOf(message.passLinkIds);
        }

        public Builder targetPos(MapRoutePoint targetPos) {
            this.targetPos = targetPos;
            return this;
        }

        public Builder inLinkIds(List<Long> inLinkIds) {
            // The list goes through checkForNulls before it is stored on the builder.
            this.inLinkIds = Message.Builder.checkForNulls(inLinkIds);
            return this;
        }

        public Builder outLinkIds(List<Long> outLinkIds) {
            this.outLinkIds = Message.Builder.checkForNulls(outLinkIds);
            return this;
        }

        public Builder passLinkIds(List<Long> passLinkIds) {
            this.passLinkIds = Message.Builder.checkForNulls(passLinkIds);
            return this;
        }

        @Override
        public DIVecEnlargeMap build() {
            // Only targetPos is checked, as the three lists are REPEATED rather than REQUIRED.
            checkRequiredFields();
            return new DIVecEnlargeMap(this);
        }
    }
}
