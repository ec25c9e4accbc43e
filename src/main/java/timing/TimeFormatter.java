package timing;

/**
 * The seconds left until the passenger counts as late, as the trip scene last worked them out.
 */
public final class TimeFormatter {

    public static long lateTime;

    private TimeFormatter() {
    }
}
