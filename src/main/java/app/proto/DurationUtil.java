package app.proto;

import com.google.protobuf.Duration;

public final class DurationUtil {

    /**
     * Both bounds and the shared sign are enforced before any formatting.
     */
    private static void checkDuration(long seconds, int nanos) {
        if (!isValidSecondsNanos(seconds, nanos)) {
            throw new IllegalArgumentException(
                    String.format(
                            "Duration is not valid. See proto definition for valid values. "
                                    + "Seconds (%s) must be in range [-315,576,000,000, +315,576,000,000]."
                                    + "Nanos (%s) must be in range [-999,999,999, +999,999,999]. "
                                    + "Nanos must have the same sign as seconds",
                            seconds,
                            nanos));
        }
    }

    /**
     * Convert a {@link Duration} to a string. Negative durations will have a '-' in front of
     * the value, e.g. Duration.newBuilder().setSeconds(-1).build() -> "-1s".
     *
     * @return A string representation of duration.
     * @throws IllegalArgumentException if the given duration is not valid. Two rules must be satisfied
     *     for a {@link Duration} to be considered valid:
     *     <ol>
     *       <li>{@code -315,576,000,000 <= seconds <= 315,576,000,000}
     *       <li>{@code -999,999,999 <= nanos <= +999,999,999} {@code seconds * nanos >= 0}: seconds
     *           and non-zero nanos must have the same sign
     *     </ol>
     */
    public static String formatDuration(Duration duration) {
        long seconds = duration.getSeconds();
        int nanos = duration.getNanos();
        checkDuration(seconds, nanos);

        StringBuilder result = new StringBuilder();
        // After validation, seconds and nanos share a sign, so negating both gives the magnitude.
        // Seconds 0 with nanos -5 still prints a leading minus. Negation cannot overflow because
        // seconds is bounded by 315,576,000,000.
        if (seconds < 0 || nanos < 0) {
            result.append('-');
            seconds = -seconds;
            nanos = -nanos;
        }
        result.append(seconds);

        // A zero nanos field prints no fraction, so 3 seconds formats as "3s".
        if (nanos != 0) {
            result.append(".");
            result.append(TimeUtil.formatNanos(nanos));
        }
        result.append("s");
        return result.toString();
    }

    /**
     * Returns true if the given value are valid and can form a legitimate {@link Duration}.
     */
    public static boolean isValidSecondsNanos(long seconds, long nanos) {
        // The bound nanos < 1,000,000,000 equals nanos <= 999,999,999. A zero on either side
        // satisfies the sign rule.
        return seconds >= -315576000000L
                && seconds <= 315576000000L
                && nanos >= -999999999L
                && nanos < 1000000000L
                && ((seconds >= 0 && nanos >= 0) || (seconds <= 0 && nanos <= 0));
    }

}
