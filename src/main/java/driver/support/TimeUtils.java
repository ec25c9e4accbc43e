package driver.support;

import com.didichuxing.bigdata.dp.locsdk.ntp.TimeServiceManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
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

    /**
     * True when both times fall on the same calendar day in the device time zone; taxi
     * rejections are counted per day.
     */
    public static boolean isSamePeriod(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** The device time zone's offset from UTC now, in minutes, as text (such as "-180"). */
    public static String getDefaultUtcOffset() {
        return String.valueOf(java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
    }
}
