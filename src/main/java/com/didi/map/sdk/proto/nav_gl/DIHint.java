/*
 * Carries one route hint as an immutable Wire protobuf message: begin and end route points, a hint
 * kind, a length, two text fields and a repeated list of parallel points. Six fields are REQUIRED
 * and only the point list is repeated. A Builder collects values through chained setters, build
 * checks required fields and then hands the builder to the private constructor, which delegates to
 * the public one. equals and hashCode compare all seven fields, and hashCode caches its result in
 * the inherited hashCode field.
 */
package com.didi.map.sdk.proto.nav_gl;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DIHint extends Message {

    /**
     * Per-field default values; the constructors do not substitute them, so a null argument stays
     * null in the message.
     */
    public static final String DEFAULT_SEGHINT = "";
    public static final String DEFAULT_SEG_DESC = "";
    public static final HintKindEnum DEFAULT_SEGHINTTYPE = HintKindEnum.SEG_HINT_NONE;
    public static final Integer DEFAULT_SEGHINTLENGTH = 0;
    public static final List<GeoPoint> DEFAULT_PARALLELPOINTS = Collections.emptyList();

    /**
     * Tag numbers identify each field in the encoded bytes and must stay fixed for already encoded
     * data to decode the same way.
     */
    @ProtoField(tag = 1, label = Message.Label.REQUIRED)
    public final MapRoutePoint beginLonLatPos;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final MapRoutePoint endLonLatPos;

    @ProtoField(tag = 3, label = Message.Label.REQUIRED, type = Message.Datatype.ENUM)
    public final HintKindEnum segHintType;

    /**
     * Encoded as an unsigned 32-bit value but held in a Java Integer, so a length above
     * Integer.MAX_VALUE shows up as negative.
     */
    @ProtoField(tag = 4, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
    public final Integer seghintLength;

    @ProtoField(tag = 5, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
    public final String seghint;

    @ProtoField(tag = 6, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
    public final String seg_desc;

    /**
     * The only repeated field; on the wire each GeoPoint is a nested message under tag 7.
     */
    @ProtoField(tag = 7, label = Message.Label.REPEATED, messageType = GeoPoint.class)
    public final List<GeoPoint> parallelPoints;

    private DIHint(Builder builder) {
        // Delegates to the public constructor first so all seven final fields are set, then
        // records the builder through setBuilder.
        this(builder.beginLonLatPos, builder.endLonLatPos, builder.segHintType, builder.seghintLength, builder.seghint, builder.seg_desc, builder.parallelPoints);
        setBuilder(builder);
    }

    public DIHint(MapRoutePoint beginLonLatPos, MapRoutePoint endLonLatPos, HintKindEnum segHintType, Integer seghintLength, String seghint, String seg_desc, List<GeoPoint> parallelPoints) {
        this.beginLonLatPos = beginLonLatPos;
        this.endLonLatPos = endLonLatPos;
        this.segHintType = segHintType;
        this.seghintLength = seghintLength;
        this.seghint = seghint;
        this.seg_desc = seg_desc;
        this.parallelPoints = immutableCopyOf(parallelPoints);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DIHint)) return false;
        DIHint o = (DIHint) other;
        // Compares fields in declaration order and stops at the first difference; the point lists
        // are compared as lists, so element order matters.
        return equals(beginLonLatPos, o.beginLonLatPos)
                && equals(endLonLatPos, o.endLonLatPos)
                && equals(segHintType, o.segHintType)
                && equals(seghintLength, o.seghintLength)
                && equals(seghint, o.seghint)
                && equals(seg_desc, o.seg_desc)
                && equals(parallelPoints, o.parallelPoints);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; a message whose fields hash to 0 is recomputed on each call
        // without harm. Example: beginLonLatPos hash 1, endLonLatPos hash 2 and segHintType hash 0
        // give (1*37+2)*37+0 = 1443 before the remaining four fields are folded in.
        int result = hashCode;
        if (result == 0) {
            result = beginLonLatPos != null ? beginLonLatPos.hashCode() : 0;
            result = result * 37 + (endLonLatPos != null ? endLonLatPos.hashCode() : 0);
            result = result * 37 + (segHintType != null ? segHintType.hashCode() : 0);
            result = result * 37 + (seghintLength != null ? seghintLength.hashCode() : 0);
            result = result * 37 + (seghint != null ? seghint.hashCode() : 0);
            result = result * 37 + (seg_desc != null ? seg_desc.hashCode() : 0);
            // A null list adds 1 rather than the 0 used for the scalar fields.
            result = result * 37 + (parallelPoints != null ? parallelPoints.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DIHint> {

        public MapRoutePoint beginLonLatPos;
        public MapRoutePoint endLonLatPos;
        public HintKindEnum segHintType;
        public Integer seghintLength;
        public String seghint;
        public String seg_desc;
        public List<GeoPoint> parallelPoints;

        public Builder() {
        }

        public Builder(DIHint message) {
            super(message);
            if (message == null) return;
            this.beginLonLatPos = message.beginLonLatPos;
            this.endLonLatPos = message.endLonLatPos;
            this.segHintType = message.segHintType;
            this.seghintLength = message.seghintLength;
            this.seghint = message.seghint;
            this.seg_desc = message.seg_desc;
            // Only the point list goes through copyOf; the other six fields are assigned directly,
            // and a null message leaves all of them null.
            this.parallelPoints = copyOf(message.parallelPoints);
        }

        public Builder beginLonLatPos(MapRoutePoint beginLonLatPos) {
            this.beginLonLatPos = beginLonLatPos;
            return this;
        }

        public Builder endLonLatPos(MapRoutePoint endLonLatPos) {
            this.endLonLatPos = endLonLatPos;
            return this;
        }

        public Builder segHintType(HintKindEnum segHintType) {
            this.segHintType = segHintType;
            return this;
        }

        public Builder seghintLength(Integer seghintLength) {
            this.seghintLength = seghintLength;
            return this;
        }

        public Builder seghint(String seghint) {
            this.seghint = seghint;
            return this;
        }

        public Builder seg_desc(String seg_desc) {
            this.seg_desc = seg_desc;
            return this;
        }

        public Builder parallelPoints(List<GeoPoint> parallelPoints) {
            // Only this list setter passes its argument through checkForNulls; the scalar setters
            // store values as given.
            this.parallelPoints = checkForNulls(parallelPoints);
            return this;
        }

        @Override
        public DIHint build() {
            // Runs before the private constructor, so the six REQUIRED fields are checked before
            // any message is created.
            checkRequiredFields();
            return new DIHint(this);
        }
    }
}
