/*
 * Wraps a Geo.Segment2 as a serializable value whose only state is its text form. The constructor
 * runs EventIdUtil.toEventString once and keeps the string, and getSequenceId and withSequenceId
 * parse that string back with EventIdUtil.parseEventReference. Equality and hashing use the string
 * alone, so ids built from segments with the same encoding are equal.
 */
package com.google.android.libraries.navigation.internal.eventid;

import com.google.android.libraries.navigation.internal.aak.Absent;
import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.aak.Preconditions;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.navstate.Geo;

import java.io.Serializable;

public final class EventId implements Serializable {
    /**
     * Has the shape "point" or "point:sequence", as produced by toEventString.
     */
    public final String encodedId;

    private EventId(Geo.Segment2 segment2) {
        Preconditions.checkNotNull(segment2);
        this.encodedId = EventIdUtil.toEventString(segment2);
    }

    /**
     * Reparses encodedId, which must yield a non-null segment here; a segment with no point gives
     * the default point instead of null.
     */
    private final Geo.Point2 getEventIdMessage() {
        Geo.Segment2 segment2 = Preconditions.checkNotNull(EventIdUtil.parseEventReference(this.encodedId));
        Geo.Point2 point2 = segment2.point;
        if (point2 == null) {
            point2 = Geo.Point2.DEFAULT_INSTANCE;
        }
        return point2;
    }

    public static EventId of(Geo.Segment2 segment2) {
        return new EventId(segment2);
    }

    /**
     * Null input gives the absent value at once; any other text is parsed, and the resulting
     * segment is mapped to an EventId through of.
     */
    public static Optional<EventId> parse(String str) {
        if (str == null) {
            return (Optional<EventId>) (Optional) Absent.INSTANCE;
        }
        return Optional.b(EventIdUtil.parseEventReference(str)).transform(EventId::of);
    }

    @Override
    public final boolean equals(Object obj) {
        // Requires the exact class; because the class is final, this agrees with an instanceof
        // test apart from null.
        if (this != obj) {
            if (obj != null && EventId.class == obj.getClass()) {
                return this.encodedId.equals(((EventId) obj).encodedId);
            }
            return false;
        }
        return true;
    }

    public final Optional<Long> getSequenceId() {
        Geo.Segment2 segment2 = Preconditions.checkNotNull(EventIdUtil.parseEventReference(this.encodedId));
        // Bit value 2 in flags marks that length holds a sequence, so a stored sequence of 0 is
        // still reported as present.
        if ((segment2.flags & 2) != 0) {
            return Optional.c(Long.valueOf(segment2.length));
        }
        return (Optional<Long>) (Optional) Absent.INSTANCE;
    }

    @Override
    public final int hashCode() {
        String str = this.encodedId;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    /**
     * Builds a new segment with this id's point in point and bit 1 set, and the given value in
     * length with bit 2 set, then wraps it with of; this id is unchanged. Example: an id "P" with
     * 7 gives "P:7".
     */
    public final EventId withSequenceId(long j) {
        GeneratedMessageLite.Builder builder = (Geo.Segment2.Builder) Geo.Segment2.DEFAULT_INSTANCE.o();
        Geo.Point2 eventIdMessage = getEventIdMessage();
        if (!builder.b.y()) {
            builder.o();
        }
        GeneratedMessageLite protoMessage = builder.b;
        Geo.Segment2 segment2 = (Geo.Segment2) protoMessage;
        eventIdMessage.getClass();
        segment2.point = eventIdMessage;
        segment2.flags |= 1;
        if (!protoMessage.y()) {
            builder.o();
        }
        Geo.Segment2 segment22 = (Geo.Segment2) builder.b;
        segment22.flags |= 2;
        segment22.length = j;
        return of((Geo.Segment2) builder.m());
    }
}
