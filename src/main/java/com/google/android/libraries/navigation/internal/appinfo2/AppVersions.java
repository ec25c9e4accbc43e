/*
 * Reads the running app's own package record (flags 0) through AssitHookUtil.getPackageInfo and
 * returns its version code or version name. Neither method throws for a missing package: the code
 * falls back to 0 and the name falls back to an empty string.
 */
package com.google.android.libraries.navigation.internal.appinfo2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.google.android.libraries.navigation.internal.logging.Logger2;

public final class AppVersions {
    private static final Logger2 logger = Logger2.forClassName("com/google/android/libraries/navigation/internal/ke/a");

    public static long getVersionCode(Context context) {
        try {
            // PackageInfoCompat returns the version code as a long at every platform level, so the
            // result can exceed the int range.
            return PackageInfoCompat.getLongVersionCode(AssitHookUtil.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            context.getPackageName();
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            String str = AssitHookUtil.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0).versionName;
            // A package with no versionName also maps to "", so callers never receive null.
            if (str == null) {
                return "";
            }
            return str;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
