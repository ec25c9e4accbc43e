/*
 * Pairs a begin and an end MapRoutePoint as an immutable Wire protobuf message, with both fields
 * REQUIRED. Builder collects the two points, and build checks that both are set before calling the
 * private constructor, which forwards them to the public constructor and attaches the builder.
 * Equality and the cached hash depend only on the two points.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MapRouteSection
        extends Message
{
    @ProtoField(tag=1, label=Message.Label.REQUIRED)
    public final MapRoutePoint beginPos;
    @ProtoField(tag=2, label=Message.Label.REQUIRED)
    public final MapRoutePoint endPos;

    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MapRouteSection)) {
            return false;
        }
        MapRouteSection o = (MapRouteSection)other;
        return (equals(this.beginPos, o.beginPos)) && (equals(this.endPos, o.endPos));
    }

    /**
     * Computes beginHash * 37 + endHash once and caches it in the inherited hashCode field, where
     * 0 means not yet computed; point hashes 2 and 3 give 77.
     */
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            int i = this.beginPos != null ? this.beginPos.hashCode() : 0;
            this.hashCode = (result = i * 37 + (this.endPos != null ? this.endPos.hashCode() : 0));
        }
        return result;
    }

    public MapRouteSection(MapRoutePoint beginPos, MapRoutePoint endPos)
    {
        this.beginPos = beginPos;
        this.endPos = endPos;
    }

    private MapRouteSection(Builder builder)
    {
        this(builder.beginPos, builder.endPos);
        setBuilder(builder);
    }

    public static final class Builder
            extends Message.Builder<MapRouteSection>
    {
        public MapRoutePoint beginPos;
        public MapRoutePoint endPos;

        public Builder() {}

        /**
         * A null message leaves both points null, matching a fresh builder.
         */
        public Builder(MapRouteSection message)
        {
            super(message);
            if (message == null) {
                return;
            }
            this.beginPos = message.beginPos;
            this.endPos = message.endPos;
        }

        public MapRouteSection.Builder beginPos(MapRoutePoint beginPos)
        {
            this.beginPos = beginPos;
            return this;
        }

        public MapRouteSection.Builder endPos(MapRoutePoint endPos)
        {
            this.endPos = endPos;
            return this;
        }

        /**
         * Rejects a builder where either point is still null, since both are REQUIRED.
         */
        public MapRouteSection build()
        {
            checkRequiredFields();
            return new MapRouteSection(this);
        }
    }
}
