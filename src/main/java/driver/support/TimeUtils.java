package driver.support;

import com.didichuxing.bigdata.dp.locsdk.ntp.TimeServiceManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** The current time in milliseconds. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** The current time in seconds. */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The current time in the device time zone, in the given SimpleDateFormat pattern.
     */
    public static String formatCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The device time corrected by the time service's offset.
     */
    public static long getServerTime() {
        return TimeServiceManager.getInstance().getCurrentTimeMillis();
    }

    /** The given time in the device time zone, in the given SimpleDateFormat pattern. */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** The current time in milliseconds. */
    public static long now() {
        return System.currentTimeMillis();
    }
}
