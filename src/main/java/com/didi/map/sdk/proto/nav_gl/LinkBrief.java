/*
 * Holds one road link as an immutable Wire protobuf message: a required unsigned 64-bit id,
 * repeated GeoPoint and next-link-id lists, and optional scalar attributes such as width, kind,
 * road name, speed limit and slope. Messages are made through Builder, whose build checks required
 * fields and then calls the private constructor; that constructor hands every builder field to the
 * public constructor and links the builder. Equality compares all thirteen fields, and the hash
 * over the same fields is computed once and cached.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LinkBrief
        extends Message
{
    /**
     * The constructors never apply these DEFAULT_ constants: a field left unset on the builder
     * stays null in the message, so a reader wanting a default has to fall back to these
     * constants.
     */
    public static final String DEFAULT_ROADNAME = "";
    public static final Long DEFAULT_LINKID = Long.valueOf(0L);
    public static final List<GeoPoint> DEFAULT_GEOS = Collections.emptyList();
    public static final List<Long> DEFAULT_NEXTLINKIDS = Collections.emptyList();
    public static final Integer DEFAULT_WIDTH = Integer.valueOf(0);
    /**
     * Each later default reuses an earlier constant, so the chain resolves to plain values:
     * DEFAULT_SLOPE traces back through SPEEDLIMIT, KIND, ENDCOORIDX, STARTCOORIDX and DIRECTION
     * to DEFAULT_WIDTH, Integer 0, and DEFAULT_ISMAINROAD resolves to DEFAULT_ISROUTEPLAN, false.
     */
    public static final Integer DEFAULT_DIRECTION = DEFAULT_WIDTH;
    public static final Boolean DEFAULT_ISROUTEPLAN = Boolean.valueOf(false);
    public static final Integer DEFAULT_STARTCOORIDX = DEFAULT_DIRECTION;
    public static final Integer DEFAULT_ENDCOORIDX = DEFAULT_STARTCOORIDX;
    public static final Integer DEFAULT_KIND = DEFAULT_ENDCOORIDX;
    public static final Integer DEFAULT_SPEEDLIMIT = DEFAULT_KIND;
    public static final Boolean DEFAULT_ISMAINROAD = DEFAULT_ISROUTEPLAN;
    public static final Integer DEFAULT_SLOPE = DEFAULT_SPEEDLIMIT;
    /**
     * LinkId is the only REQUIRED field, so Builder.build rejects a builder where it is still
     * null; a UINT64 travels in a signed Long, so ids at or above 2^63 read as negative in Java.
     */
    @ProtoField(tag=1, type=Message.Datatype.UINT64, label=Message.Label.REQUIRED)
    public final Long LinkId;
    @ProtoField(tag=2, messageType=GeoPoint.class, label=Message.Label.REPEATED)
    public final List<GeoPoint> geos;
    @ProtoField(tag=3, type=Message.Datatype.UINT64, label=Message.Label.REPEATED)
    public final List<Long> nextLinkIds;
    /**
     * UINT32 fields such as width, kind and speedLimit are held in a signed Integer, so wire
     * values above 2^31 - 1 read as negative.
     */
    @ProtoField(tag=4, type=Message.Datatype.UINT32)
    public final Integer width;
    @ProtoField(tag=5, type=Message.Datatype.INT32)
    public final Integer direction;
    @ProtoField(tag=6, type=Message.Datatype.BOOL)
    public final Boolean isRoutePlan;
    @ProtoField(tag=7, type=Message.Datatype.INT32)
    public final Integer startCoorIdx;
    @ProtoField(tag=8, type=Message.Datatype.INT32)
    public final Integer endCoorIdx;
    @ProtoField(tag=9, type=Message.Datatype.UINT32)
    public final Integer kind;
    @ProtoField(tag=10, type=Message.Datatype.STRING)
    public final String roadName;
    @ProtoField(tag=11, type=Message.Datatype.UINT32)
    public final Integer speedLimit;
    @ProtoField(tag=12, type=Message.Datatype.BOOL)
    public final Boolean isMainRoad;
    @ProtoField(tag=13, type=Message.Datatype.INT32)
    public final Integer slope;

    /**
     * Compares the thirteen fields in declaration order and stops at the first mismatch, so two
     * separately built messages with identical field values are equal.
     */
    public boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkBrief)) {
            return false;
        }
        LinkBrief o = (LinkBrief)other;
        return (equals(this.LinkId, o.LinkId)) && (equals(this.geos, o.geos)) && (equals(this.nextLinkIds, o.nextLinkIds)) && (equals(this.width, o.width)) && (equals(this.direction, o.direction)) && (equals(this.isRoutePlan, o.isRoutePlan)) && (equals(this.startCoorIdx, o.startCoorIdx)) && (equals(this.endCoorIdx, o.endCoorIdx)) && (equals(this.kind, o.kind)) && (equals(this.roadName, o.roadName)) && (equals(this.speedLimit, o.speedLimit)) && (equals(this.isMainRoad, o.isMainRoad)) && (equals(this.slope, o.slope));
    }

    /**
     * Folds the fields in declaration order as i = i * 37 + fieldHash and caches the result in the
     * inherited hashCode field; a result of 0 counts as not cached and is recomputed on the next
     * call.
     */
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            int i = this.LinkId != null ? this.LinkId.hashCode() : 0;
            // A null list adds 1 here while a null scalar below adds 0; each step multiplies the
            // running value by 37 before adding, so a running 5 followed by a field hashing to 2
            // gives 187, and int overflow simply wraps.
            i = i * 37 + (this.geos != null ? this.geos.hashCode() : 1);
            i = i * 37 + (this.nextLinkIds != null ? this.nextLinkIds.hashCode() : 1);
            i = i * 37 + (this.width == null ? 0 : this.width.hashCode());
            i = i * 37 + (this.direction == null ? 0 : this.direction.hashCode());
            i = i * 37 + (this.isRoutePlan == null ? 0 : this.isRoutePlan.hashCode());
            i = i * 37 + (this.startCoorIdx == null ? 0 : this.startCoorIdx.hashCode());
            i = i * 37 + (this.endCoorIdx == null ? 0 : this.endCoorIdx.hashCode());
            i = i * 37 + (this.kind == null ? 0 : this.kind.hashCode());
            i = i * 37 + (this.roadName == null ? 0 : this.roadName.hashCode());
            i = i * 37 + (this.speedLimit == null ? 0 : this.speedLimit.hashCode());
            i = i * 37 + (this.isMainRoad == null ? 0 : this.isMainRoad.hashCode());
            i = i * 37 + (this.slope == null ? 0 : this.slope.hashCode());
            this.hashCode = i;
            result = i;
        }
        return result;
    }

    /**
     * Assigns every field as given, with no defaults or range checks; the two lists pass through
     * Wire's immutableCopyOf, while the other values are assigned directly.
     */
    public LinkBrief(Long LinkId, List<GeoPoint> geos, List<Long> nextLinkIds, Integer width, Integer direction, Boolean isRoutePlan, Integer startCoorIdx, Integer endCoorIdx, Integer kind, String roadName, Integer speedLimit, Boolean isMainRoad, Integer slope)
    {
        this.LinkId = LinkId;
        this.geos = immutableCopyOf(geos);
        this.nextLinkIds = immutableCopyOf(nextLinkIds);
        this.width = width;
        this.direction = direction;
        this.isRoutePlan = isRoutePlan;
        this.startCoorIdx = startCoorIdx;
        this.endCoorIdx = endCoorIdx;
        this.kind = kind;
        this.roadName = roadName;
        this.speedLimit = speedLimit;
        this.isMainRoad = isMainRoad;
        this.slope = slope;
    }

    /**
     * Reached only from Builder.build, after checkRequiredFields has passed.
     */
    private LinkBrief(Builder builder)
    {
        this(builder.LinkId, builder.geos, builder.nextLinkIds, builder.width, builder.direction, builder.isRoutePlan, builder.startCoorIdx, builder.endCoorIdx, builder.kind, builder.roadName, builder.speedLimit, builder.isMainRoad, builder.slope);
        setBuilder(builder);
    }

    /**
     * Mutable counterpart of LinkBrief: its public fields can be set directly or through the
     * chained setters, each returning this, and each build call produces a separate message from
     * the current field values.
     */
    public static final class Builder
            extends Message.Builder<LinkBrief>
    {
        public Long LinkId;
        public List<GeoPoint> geos;
        public List<Long> nextLinkIds;
        public Integer width;
        public Integer direction;
        public Boolean isRoutePlan;
        public Integer startCoorIdx;
        public Integer endCoorIdx;
        public Integer kind;
        public String roadName;
        public Integer speedLimit;
        public Boolean isMainRoad;
        public Integer slope;

        public Builder() {}

        /**
         * Seeds a builder from an existing message for copy-and-modify; a null message leaves
         * every field null, as the no-argument constructor does.
         */
        public Builder(LinkBrief message)
        {
            super(message);
            if (message == null) {
                return;
            }
            this.LinkId = message.LinkId;
            this.geos = copyOf(message.geos);
            this.nextLinkIds = copyOf(message.nextLinkIds);
            this.width = message.width;
            this.direction = message.direction;
            this.isRoutePlan = message.isRoutePlan;
            this.startCoorIdx = message.startCoorIdx;
            this.endCoorIdx = message.endCoorIdx;
            this.kind = message.kind;
            this.roadName = message.roadName;
            this.speedLimit = message.speedLimit;
            this.isMainRoad = message.isMainRoad;
            this.slope = message.slope;
        }

        public LinkBrief.Builder LinkId(Long LinkId)
        {
            this.LinkId = LinkId;
            return this;
        }

        /**
         * checkForNulls rejects a list holding a null element at set time, before build is
         * reached.
         */
        public LinkBrief.Builder geos(List<GeoPoint> geos)
        {
            this.geos = checkForNulls(geos);
            return this;
        }

        public LinkBrief.Builder nextLinkIds(List<Long> nextLinkIds)
        {
            this.nextLinkIds = checkForNulls(nextLinkIds);
            return this;
        }

        public LinkBrief.Builder width(Integer width)
        {
            this.width = width;
            return this;
        }

        public LinkBrief.Builder direction(Integer direction)
        {
            this.direction = direction;
            return this;
        }

        public LinkBrief.Builder isRoutePlan(Boolean isRoutePlan)
        {
            this.isRoutePlan = isRoutePlan;
            return this;
        }

        public LinkBrief.Builder startCoorIdx(Integer startCoorIdx)
        {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        public LinkBrief.Builder endCoorIdx(Integer endCoorIdx)
        {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        public LinkBrief.Builder kind(Integer kind)
        {
            this.kind = kind;
            return this;
        }

        public LinkBrief.Builder roadName(String roadName)
        {
            this.roadName = roadName;
            return this;
        }

        public LinkBrief.Builder speedLimit(Integer speedLimit)
        {
            this.speedLimit = speedLimit;
            return this;
        }

        public LinkBrief.Builder isMainRoad(Boolean isMainRoad)
        {
            this.isMainRoad = isMainRoad;
            return this;
        }

        public LinkBrief.Builder slope(Integer slope)
        {
            this.slope = slope;
            return this;
        }

        /**
         * Fails when LinkId is unset because it is the sole REQUIRED field; the repeated and
         * optional fields may stay null.
         */
        public LinkBrief build()
        {
            checkRequiredFields();
            return new LinkBrief(this);
        }
    }
}
