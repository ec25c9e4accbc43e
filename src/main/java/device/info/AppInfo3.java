/*
 * Reads the package name, app label, version code, version name and OS release as static calls
 * that swallow every failure. A null context, or any Throwable from the lookup, yields an empty
 * string or zero instead of an exception, so callers cannot tell a missing value from a failed
 * read. Package details come through AssitHookUtil.getPackageInfo with flags 0.
 */
package device.info;

import android.content.Context;
import android.os.Build;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

final class AppInfo3 {

    public static String getPackageName(Context context) {
        if (context == null) {
            return "";
        }
        String packageName = "";
        try {
            packageName = context.getPackageName();
        } catch (Throwable th) {
        }
        return packageName;
    }

    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        String appName = "";
        try {
            // The label is read as a string resource from applicationInfo.labelRes; when labelRes
            // is 0, getString throws and the empty string is returned.
            appName = context.getResources().getString(AssitHookUtil.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).applicationInfo.labelRes);
        } catch (Throwable th) {
        }
        return appName;
    }

    public static int getVersionCode(Context context) {
        if (context == null) {
            return 0;
        }
        int versionCode = 0;
        try {
            versionCode = AssitHookUtil.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).versionCode;
        } catch (Throwable th) {
            // Only this method and getOsVersion print the stack trace; the others drop the error
            // silently.
            th.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        String versionName = "";
        try {
            // Takes the package name from getApplicationInfo instead of getPackageName, unlike the
            // other lookups here.
            versionName = AssitHookUtil.getPackageInfo(context.getPackageManager(), context.getApplicationInfo().packageName, 0).versionName;
        } catch (Throwable th) {
        }
        return versionName;
    }

    public static String getOsVersion() {
        String str = "";
        try {
            return Build.VERSION.RELEASE;
        } catch (Throwable th) {
            th.printStackTrace();
            return str;
        }
    }
}
