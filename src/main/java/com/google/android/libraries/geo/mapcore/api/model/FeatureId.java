/*
 * Represents a feature identifier as two signed 64-bit halves, ordered by high then low, and
 * converts it to and from text and two protocol messages. Text comes either in "0xHIGH:0xLOW" hex
 * form or as a single decimal number that fills only the low half. toHexString writes the hex
 * form, which parse reads back. parseOrNull wraps parse for callers that want null instead of an
 * exception.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import com.google.android.libraries.navigation.internal.aak.CharMatcher;
import com.google.android.libraries.navigation.internal.aak.Preconditions;
import com.google.android.libraries.navigation.internal.aak.Splitter;
import com.google.android.libraries.navigation.internal.abk.UnsignedLongs;
import com.google.android.libraries.navigation.internal.settings2.Models;
import com.google.android.libraries.navigation.internal.stats.Metrics;
import java.io.Serializable;
import java.util.List;

public class FeatureId implements Serializable, Comparable {
    public static final long serialVersionUID = 3249100930050580838L;
    public static final FeatureId ZERO;
    private static final Splitter COLON_SPLITTER;

    public final long high;
    public final long low;

    /**
     * Returns null for null input and for any text parse rejects; NumberFormatException is a
     * subclass of IllegalArgumentException, so malformed digits are caught here too.
     */
    public static FeatureId parseOrNull(String str) {
        if (str == null) {
            return null;
        }
        try {
            return parse(str);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Long.parseLong with radix 16 rejects 16-digit values whose first digit is 8 to f, because
     * they exceed the signed range. Such values have their top bit cleared for parsing and
     * restored by the OR. For example "ffffffffffffffff" becomes "7fffffffffffffff", parses to
     * Long.MAX_VALUE, and the OR yields -1.
     */
    private static long parseHexLong(String str) {
        return isLongHex(str, 16) ? 0x8000000000000000L | Long.parseLong(decodeUnsignedHex(str), 16) : Long.parseLong(str, 16);
    }

    /**
     * Subtracting 8 from the leading hex digit clears the top bit; "c1" becomes "41".
     */
    private static String decodeUnsignedHex(String str) {
        return (Integer.parseInt(String.valueOf(str.charAt(0)), 16) - 8) + str.substring(1);
    }

    /**
     * Accepts an optional leading minus followed by at most 20 ASCII digits, and rejects the empty
     * string; the length cap only screens the text, and the later parse still checks the numeric
     * range.
     */
    private static boolean isDecimal(String str) {
        int iLength = str.length();
        if (iLength == 0) {
            return false;
        }
        int i = 0;
        if (str.charAt(0) == '-') {
            i = 1;
        }
        if (iLength - i > 20) {
            return false;
        }
        for (int i2 = i; i2 < iLength; i2++) {
            char cCharAt = str.charAt(i2);
            if (cCharAt < '0' || cCharAt > '9') {
                return false;
            }
        }
        return true;
    }

    public FeatureId(long j, long j2) {
        this.high = j;
        this.low = j2;
    }

    /**
     * Both halves compare as signed values, so a half with its top bit set sorts before any
     * non-negative one.
     */
    public final int compareFeatureId(FeatureId fId) {
        Preconditions.checkNotNull(fId);
        long j = this.high;
        long j2 = fId.high;
        if (j < j2) {
            return -1;
        }
        if (j == j2) {
            long j3 = this.low;
            long j4 = fId.low;
            if (j3 < j4) {
                return -1;
            }
            return j3 == j4 ? 0 : 1;
        }
        return 1;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof FeatureId)) {
            return false;
        }
        FeatureId fId = (FeatureId) obj;
        return this.high == fId.high && this.low == fId.low;
    }

    public FeatureId(long j) {
        this(0L, j);
    }

    /**
     * Writes high into startNanos and low into endNanos, setting bits 1 and 2 of kind to mark each
     * as present; the mutability checks copy a shared builder instance before it is written.
     */
    public final Models.Timing toProto() {
        Models.Timing.Builder builder = (Models.Timing.Builder) Models.Timing.DEFAULT_INSTANCE.createBuilder();
        long j = this.high;
        if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal();
        }
        Models.Timing timing = (Models.Timing) builder.instance;
        timing.kind = 1 | timing.kind;
        timing.startNanos = j;
        long j2 = this.low;
        if (!timing.isMutable()) {
            builder.copyOnWriteInternal();
        }
        Models.Timing timing2 = (Models.Timing) builder.instance;
        timing2.kind |= 2;
        timing2.endNanos = j2;
        return (Models.Timing) builder.build();
    }

    /**
     * The low 32 bits of the result are the XOR of all four 32-bit words of the two halves, so
     * every word affects the hash.
     */
    public int hashCode() {
        long j = this.high;
        long j2 = this.low;
        return (int) ((j ^ j2 ^ (j >>> 32)) ^ (j2 >>> 32));
    }

    public String toString() {
        return toHexString();
    }

    /**
     * Long.toHexString prints the unsigned form without leading zeros, so -1 gives
     * "ffffffffffffffff", which parseHexLong reads back to the same value.
     */
    public final String toHexString() {
        StringBuilder sb = new StringBuilder();
        sb.append("0x");
        sb.append(Long.toHexString(this.high));
        sb.append(":0x");
        sb.append(Long.toHexString(this.low));
        return sb.toString();
    }

    static {
        COLON_SPLITTER = Splitter.on(CharMatcher.is(':'));
        ZERO = new FeatureId(0L, 0L);
    }

    /**
     * Text with exactly one colon must have "0x" on both sides or checkArgument throws
     * IllegalArgumentException; any other text must pass isDecimal.
     */
    public static FeatureId parse(String str) {
        Preconditions.checkNotNull(str);
        List<String> listSplitToList = COLON_SPLITTER.splitToList(str);
        if (listSplitToList.size() == 2) {
            Preconditions.checkArgument(listSplitToList.get(0).startsWith("0x"));
            Preconditions.checkArgument(listSplitToList.get(1).startsWith("0x"));
            return new FeatureId(parseHexLong(listSplitToList.get(0).substring(2)), parseHexLong(listSplitToList.get(1).substring(2)));
        }
        if (!isDecimal(str)) {
            throw new IllegalArgumentException("malformed feature id \"" + str + "\"");
        }
        try {
            // Text starting with a minus is parsed as a signed long, other text as unsigned, so
            // "18446744073709551615" fits and becomes a low half of -1 with a high half of 0.
            long j = str.indexOf('-') == 0 ? Long.parseLong(str) : UnsignedLongs.parseUnsignedLong(str, 10);
            return new FeatureId(j);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("malformed cdocid \"" + str + "\"", e);
        }
    }

    public static boolean hasNonZeroLow(FeatureId fId) {
        if (fId == null) {
            return false;
        }
        return isNonZero(fId.low);
    }

    public final boolean sharesLow(FeatureId fId) {
        return fId != null && this.low == fId.low;
    }

    /**
     * Same layout as toProto, on a Metrics.Sample: high goes to startTime and low to endTime, with
     * presence bits 1 and 2.
     */
    public final Metrics.Sample toOtherProto() {
        Metrics.Sample.Builder builder = (Metrics.Sample.Builder) Metrics.Sample.DEFAULT_INSTANCE.createBuilder();
        long j = this.high;
        if (!builder.instance.isMutable()) {
            builder.copyOnWriteInternal();
        }
        Metrics.Sample sample = (Metrics.Sample) builder.instance;
        sample.kind |= 1;
        sample.startTime = j;
        long j2 = this.low;
        if (!sample.isMutable()) {
            builder.copyOnWriteInternal();
        }
        Metrics.Sample other = (Metrics.Sample) builder.instance;
        other.kind |= 2;
        other.endTime = j2;
        return (Metrics.Sample) builder.build();
    }

    /**
     * True only for exactly 16 digits whose first digit is 8 or higher, which are the values that
     * need the sign-bit path in parseHexLong.
     */
    private static boolean isLongHex(String str, int i) {
        return str.length() == 16 && Integer.parseInt(String.valueOf(str.charAt(0)), 16) > 7;
    }

    public static boolean isNonZero(long j) {
        return j != 0;
    }

    /**
     * A non-FeatureId argument fails the cast with ClassCastException, and a null one fails the
     * null check in compareFeatureId.
     */
    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        return compareFeatureId((FeatureId) obj);
    }
}
