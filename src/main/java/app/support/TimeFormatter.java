/*
 * Package manager helpers that read the application's label and check whether another package can
 * be launched.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

public class TimeFormatter {
    /**
     * Returns an empty string for a null context or for any Throwable during lookup. This includes
     * the cast if the label is not a String.
     */
    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            return (String) packageManager.getApplicationLabel(AssitHookUtil.getApplicationInfo(packageManager, context.getPackageName(), 0));
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * A package counts as launchable only when the package manager returns a launch intent for it.
     * A null context, an empty name or an exception all give false.
     */
    public static boolean isLaunchable(Context context, String packageName) {
        Intent launchIntent;
        boolean launchable = false;
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                launchable = true;
            }
            return launchable;
        } catch (Exception e) {
            return false;
        }
    }
}
