/*
 * Static shortcuts that forward version name and device id lookups to AppInfoHelper, which caches
 * both values.
 */
package app.search;

import android.content.Context;

public class AppInfo2 {
    public static String getVersionName(Context context) {
        return AppInfoHelper.getVersionName(context);
    }

    public static String getDeviceId(Context context) {
        return AppInfoHelper.getDeviceId(context);
    }
}
