package timeformat;

import android.content.Context;

/**
 * The time formatting of the Kotlin extensions: com.didiglobal.kotlinext.core.InitProvider hands it
 * the application's context at process start, before any activity.
 */
public final class TimeFormatter {

    static volatile Context context;

    private TimeFormatter() {
    }

    public static void init(Context context) {
        TimeFormatter.context = context.getApplicationContext();
    }
}
