/*
 * An immutable Wire protobuf message for a reported event, holding an id, a type, the current
 * route id and a DoublePoint, encoded on wire tags 1 to 4. Instances come either from the public
 * four-argument constructor or from Builder. Builder's setters fill nullable fields, then build()
 * passes them through the private constructor. Both equals and hashCode cover all four fields, so
 * messages with equal contents match in hash-based collections.
 */
package com.didi.map.sdk.proto.driver_gl.event;

import com.didi.map.sdk.proto.driver_gl.DoublePoint;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportEvent extends Message {

    /**
     * These zero defaults are never applied inside this class, so an unset field stays null.
     */
    public static final Long DEFAULT_EVENTID = Long.valueOf(0L);
    public static final Integer DEFAULT_EVENTTYPE = Integer.valueOf(0);
    public static final Long DEFAULT_CURROUTEID = Long.valueOf(0L);

    /**
     * Tag numbers, not field order, define the encoding; a UINT64 value above Long.MAX_VALUE reads
     * back as a negative Long.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long eventId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer eventType;
    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long curRouteId;
    @ProtoField(tag = 4)
    public final DoublePoint point;

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReportEvent)) {
            return false;
        }
        ReportEvent reportEvent = (ReportEvent) obj;
        // Each field is compared through the base class helper, so two null fields count as equal,
        // and any mismatch returns false.
        return !equals(this.eventId, reportEvent.eventId) || !equals(this.eventType, reportEvent.eventType) || !equals(this.curRouteId, reportEvent.curRouteId) || !equals(this.point, reportEvent.point) ? false : true;
    }

    public int hashCode() {
        // Zero means not yet computed, so a hash that truly comes out as 0 is recomputed on every
        // call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int pointHash = 0;
        // Null fields add 0, giving ((eventId*37 + eventType)*37 + curRouteId)*37 + point; with
        // eventId 1, eventType 2, curRouteId 0 and no point this is 53391.
        int hashCode = ((this.eventId != null ? this.eventId.hashCode() : 0) * 37) + (this.eventType != null ? this.eventType.hashCode() : 0);
        int partialHash = ((hashCode * 37) + (this.curRouteId != null ? this.curRouteId.hashCode() : 0)) * 37;
        if (this.point != null) {
            pointHash = this.point.hashCode();
        }
        int result = partialHash + pointHash;
        this.hashCode = result;
        return result;
    }

    private ReportEvent(Builder builder) {
        this(builder.eventId, builder.eventType, builder.curRouteId, builder.point);
        // Hands the builder to the base class after all four fields are set.
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<ReportEvent> {
        public Long curRouteId;
        public Long eventId;
        public Integer eventType;
        public DoublePoint point;

        public Builder() {
        }

        /**
         * A null source leaves every field null, the same state as the empty constructor.
         */
        public Builder(ReportEvent reportEvent) {
            super(reportEvent);
            if (reportEvent != null) {
                this.eventId = reportEvent.eventId;
                this.eventType = reportEvent.eventType;
                this.curRouteId = reportEvent.curRouteId;
                this.point = reportEvent.point;
            }
        }

        public Builder eventId(Long eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder eventType(Integer eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder curRouteId(Long curRouteId) {
            this.curRouteId = curRouteId;
            return this;
        }

        public Builder point(DoublePoint point) {
            this.point = point;
            return this;
        }

        /**
         * No field is checked here, so a message with every field null can be built.
         */
        public ReportEvent build() {
            return new ReportEvent(this);
        }
    }

    public ReportEvent(Long eventId, Integer eventType, Long curRouteId, DoublePoint point) {
        this.eventId = eventId;
        this.eventType = eventType;
        this.curRouteId = curRouteId;
        this.point = point;
    }
}
