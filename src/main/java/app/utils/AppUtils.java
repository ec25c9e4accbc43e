/*
 * Keeps one process-wide Application in a static field. setApplication logs and ignores null, and
 * otherwise stores the given instance, replacing an earlier unequal one.
 */
package app.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

public final class AppUtils {
    @SuppressLint("StaticFieldLeak")
    private static Application app;

    public static void setApplication(Application application) {
        if (application == null) {
            Log.e("Utils", "app is null.");
        } else if (AppUtils.app == null) {
            AppUtils.app = application;
        } else if (!AppUtils.app.equals(application)) {
            AppUtils.app = application;
        }
    }
}
