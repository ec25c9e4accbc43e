package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

/**
 * Checks a navigation app (named by its package) before the map settings keep or offer it.
 */
public class HawaiiYawHandler {

    /** Whether the package is installed. */
    public static boolean isPathValid(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            return AssitHookUtil.getPackageInfo(context.getPackageManager(), packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the package is installed and enabled. */
    public static boolean isPathAvailable(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            ApplicationInfo info = AssitHookUtil.getApplicationInfo(context.getPackageManager(), packageName, 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
