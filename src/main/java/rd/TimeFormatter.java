package rd;

import driver.support.TimeUtils;

/**
 * The serving order's event values: the time the trip was last started from the trip card, and the
 * report name of an order status code.
 */
public final class TimeFormatter {

    /** When currentTime last ran (ms); 0 before. */
    public static long time;

    private TimeFormatter() {
    }

    /** The time now (ms), kept in time. */
    public static long currentTime() {
        time = TimeUtils.now();
        return time;
    }

    /** 1, 2 and 4 (to pick up, waiting, on trip) as the trip events name them; others "unknown". */
    public static String statusName(int statusCode) {
        switch (statusCode) {
            case 1:
                return "pickup";
            case 2:
                return "wait";
            case 4:
                return "proc";
            default:
                return "unknown";
        }
    }
}
