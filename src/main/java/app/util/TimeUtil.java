/*
 * Compares epoch-millisecond time elapsed since bootTime with a threshold in seconds; isExpired is
 * strict and isWithin inclusive, so exactly the threshold counts as within.
 */
package app.util;

public class TimeUtil {
    public static boolean isExpired(long bootTime, long thresholdSeconds) {
        long elapsed = System.currentTimeMillis() - bootTime;
        return elapsed > thresholdSeconds * 1000;
    }

    public static boolean isWithin(long bootTime, long thresholdSeconds) {
        long elapsed = System.currentTimeMillis() - bootTime;
        return elapsed <= thresholdSeconds * 1000;
    }
}
