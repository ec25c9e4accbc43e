/*
 * Converts Geo event messages to and from text. A Geo.Point2 becomes a base-encoded byte sequence
 * made of the timestamp split in two, the latitude with its top byte shifted, and the longitude,
 * and parseEventIdMessage reads the values back in the same order. A Geo.Segment2 is that point
 * text, optionally followed by a colon and its sequence number in length. EventId stores and
 * reloads its segment through toEventString and parseEventReference.
 */
package com.google.android.libraries.navigation.internal.eventid;

import com.google.android.libraries.navigation.internal.aak.CharMatcher;
import com.google.android.libraries.navigation.internal.aak.Splitter;
import com.google.android.libraries.navigation.internal.aak.Strings;
import com.google.android.libraries.navigation.internal.aaz.BaseEncoding;
import com.google.android.libraries.navigation.internal.style.CodedInputStream;
import com.google.android.libraries.navigation.internal.style.CodedOutputStream;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.navstate.Geo;
import com.google.android.libraries.navigation.internal.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public final class EventIdUtil {
    /**
     * Accepts "point", "point:seq", ":seq" or "point:"; null or empty text, an undecodable point,
     * or a non-numeric sequence yields null. Example: "P:42" gives the point decoded from P and
     * length 42, with bit 2 set in flags.
     */
    public static Geo.Segment2 parseEventReference(String str) {
        if (Strings.isNullOrEmpty(str)) {
            return null;
        }
        // A limit of -1 keeps trailing empty parts, so "P:" splits into two parts and "P::" into
        // three, which the next check rejects.
        String[] parts = str.split(":", -1);
        if (parts.length > 2) {
            return null;
        }
        GeneratedMessageLite.Builder builder = (Geo.Segment2.Builder) Geo.Segment2.DEFAULT_INSTANCE.o();
        // An empty first part leaves the point unset, so ":5" yields a segment that holds only a
        // sequence.
        if (!Strings.isNullOrEmpty(parts[0])) {
            Geo.Point2 eventIdMessage = parseEventIdMessage(parts[0]);
            if (eventIdMessage == null) {
                return null;
            }
            if (!builder.b.y()) {
                builder.o();
            }
            Geo.Segment2 segment2 = (Geo.Segment2) builder.b;
            segment2.point = eventIdMessage;
            segment2.flags |= 1;
        }
        // An empty sequence part, as in "P:", leaves bit 2 clear, so getSequenceId on the result
        // reports no sequence.
        if (parts.length == 2 && !parts[1].isEmpty()) {
            try {
                // Parsed as a long to match the field, so sequences beyond the int range are kept.
                long sequenceId = Long.parseLong(parts[1]);
                if (!builder.b.y()) {
                    builder.o();
                }
                Geo.Segment2 segment2 = (Geo.Segment2) builder.b;
                segment2.flags |= 2;
                segment2.length = sequenceId;
            } catch (NumberFormatException e) {
                // Text such as "P:x", or a number outside the long range, ends here with null for
                // the whole reference.
                return null;
            }
        }
        return (Geo.Segment2) builder.m();
    }

    /**
     * Splits on each colon and parses the second part as an int; more than two parts throws, with
     * the expected format in the message, and a value beyond the int range makes Integer.parseInt
     * throw.
     */
    public static int parseSequenceId(String str) {
        List<String> parts = Splitter.on(CharMatcher.a(':')).splitToList(str);
        if (parts.size() > 2) {
            throw new IllegalArgumentException(String.format("%s is incorrectly formatted. It should be formatted as \"message:id\", where \"message\" is a server-generated event ID and \"id\" is the decimal expression of the sequenceId.", str));
        }
        return Integer.parseInt(parts.get(1));
    }

    public static Geo.Point2 parseEventIdMessage(String str) {
        if (Strings.isNullOrEmpty(str)) {
            return null;
        }
        GeneratedMessageLite.Builder builder = (Geo.Point2.Builder) Geo.Point2.DEFAULT_INSTANCE.o();
        try {
            byte[] bytes = BaseEncoding.b.b(str);
            CodedInputStream input = CodedInputStream.newInstance(bytes, 0, bytes.length, false);
            // The first value read is masked into the unsigned 32-bit range, multiplied by 1000000
            // and added to the second. Example: 1234 and 567890 give 1234567890.
            long timestamp = (input.e() & 0xffffffffL) * 1000000L + input.f();
            int storedLatitude = input.f();
            // the top byte is stored offset by 10
            int latitude = storedLatitude & 0xffffff | (((~0xffffff & storedLatitude) >> 24) + 10 & 0xff) << 24;
            int longitude = input.f();
            if (!builder.b.y()) {
                builder.o();
            }
            GeneratedMessageLite protoMessage = builder.b;
            Geo.Point2 point2 = (Geo.Point2) protoMessage;
            point2.flags |= 1;
            point2.timestamp = timestamp;
            if (!protoMessage.y()) {
                builder.o();
            }
            GeneratedMessageLite protoMessage2 = builder.b;
            ((Geo.Point2) protoMessage2).flags |= 2;
            ((Geo.Point2) protoMessage2).latitude = latitude;
            if (!protoMessage2.y()) {
                builder.o();
            }
            Geo.Point2 point22 = (Geo.Point2) builder.b;
            point22.flags |= 4;
            point22.longitude = longitude;
        } catch (IllegalArgumentException | IOException e) {
            return null;
        }
        return (Geo.Point2) builder.m();
    }

    /**
     * Joins the text and the number with one colon, the shape that parseSequenceId reads.
     */
    public static String formatEventId(String str, int i) {
        return str + ":" + i;
    }

    /**
     * A segment with no point is encoded as the default point, so the point part is written even
     * when none is set; the ":length" suffix is added only when bit 2 is set.
     */
    public static String toEventString(Geo.Segment2 segment2) {
        String result;
        Geo.Point2 point2 = segment2.point;
        if (point2 == null) {
            point2 = Geo.Point2.DEFAULT_INSTANCE;
        }
        String encoded = encodeEventIdMessage(point2);
        if ((segment2.flags & 2) != 0) {
            result = encoded + ":" + segment2.length;
        } else {
            result = encoded;
        }
        return result;
    }

    public static String encodeEventIdMessage(Geo.Point2 point2) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        CodedOutputStream output = CodedOutputStream.newInstance(byteArrayOutputStream);
        try {
            long timestamp = point2.timestamp;
            // The timestamp is passed as its quotient and remainder by 1000000, which
            // parseEventIdMessage recombines; 1234567890 becomes 1234 and 567890.
            int quotient = (int) (timestamp / 1000000);
            int remainder = (int) (timestamp % 1000000);
            output.h(quotient);
            output.i(remainder);
            // the top byte is stored offset by 10
            output.k(point2.latitude - 167772160);
            output.k(point2.longitude);
            output.j();
        } catch (IOException e) {
            // The error is only logged; the bytes written before it are still encoded and
            // returned.
            Logger.w("EventIdMessage couldn't be encoded %s", new Object[]{e});
        }
        return BaseEncoding.b.a().encode(byteArrayOutputStream.toByteArray());
    }
}
