package appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * The host app's and device's facts that the collection SDK reports with its points. The forms
 * without a context read the context given to {@link #init(Context)}.
 */
public final class AppInfo2 {

    private static Context appContext;

    private AppInfo2() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /** Whether the host app is a debuggable build. */
    public static boolean isDebug(Context context) {
        if (context == null) {
            return false;
        }
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getModel() {
        return getModel(appContext);
    }

    public static String getBrand(Context context) {
        return Build.BRAND;
    }

    public static String getBrand() {
        return getBrand(appContext);
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersion() {
        return getOsVersion(appContext);
    }

    /** The host app's version name, or "" when it cannot be read. */
    public static String getAppVersion(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersion() {
        return getAppVersion(appContext);
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static String getPackageName() {
        return getPackageName(appContext);
    }
}
