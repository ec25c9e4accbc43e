package timeformat;

import android.content.Context;

/**
 * The time formatting of the Kotlin extensions: com.didiglobal.kotlinext.core.InitProvider hands it
 * the application's context at process start, before any activity.
 */
public final class TimeFormatter {

    static volatile Context context;

    /** A formatted time, shown as it is (the traffic report detail's map entry row). */
    public final String text;

    public TimeFormatter(String text) {
        this.text = text;
    }

    public static void init(Context context) {
        TimeFormatter.context = context.getApplicationContext();
    }
}
