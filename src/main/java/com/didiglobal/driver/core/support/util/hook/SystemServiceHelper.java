package com.didiglobal.driver.core.support.util.hook;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * System service calls that survive a failing system process: a RuntimeException from the binder
 * (such as "Package manager has died") is logged and answered with null.
 */
final class SystemServiceHelper {

    private static final String TAG = "SystemServiceHelper";

    private SystemServiceHelper() {
    }

    static final class PackageManager {

        private PackageManager() {
        }

        static ApplicationInfo getApplicationInfo(android.content.pm.PackageManager pm, String packageName, int flags)
                throws android.content.pm.PackageManager.NameNotFoundException {
            try {
                return pm.getApplicationInfo(packageName, flags);
            } catch (RuntimeException e) {
                Log.w(TAG, "getApplicationInfo failed", e);
                return null;
            }
        }

        static PackageInfo getPackageInfo(android.content.pm.PackageManager pm, String packageName, int flags)
                throws android.content.pm.PackageManager.NameNotFoundException {
            try {
                return pm.getPackageInfo(packageName, flags);
            } catch (RuntimeException e) {
                Log.w(TAG, "getPackageInfo failed", e);
                return null;
            }
        }
    }

    static final class ConnectivityManager {

        private ConnectivityManager() {
        }

        @SuppressLint("MissingPermission")
        static NetworkInfo getActiveNetworkInfo(android.net.ConnectivityManager cm) {
            try {
                return cm.getActiveNetworkInfo();
            } catch (RuntimeException e) {
                Log.w(TAG, "getActiveNetworkInfo failed", e);
                return null;
            }
        }
    }
}
