/*
 * Lazily computes the device id, package name, package info and version name, and caches each in a
 * volatile static field. Each field is filled under a lock on the class, with a check both before
 * and after taking the lock. getVersionName needs the package info, and that needs the package
 * name, so the first version lookup can fill three caches in one pass. The class lock is
 * reentrant, so the nested synchronized blocks do not deadlock. A cache left null or empty is
 * simply computed again on the next call.
 */
package app.search;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

public class AppInfoHelper {
    /**
     * Stays null if the lookup threw, so getPackageInfo tries again on each later call.
     */
    private static volatile PackageInfo packageInfo;
    private static volatile String deviceId;
    private static volatile String packageName;
    private static volatile String versionName;

    /**
     * The telephony value is tried first. If that call throws (a null manager included), or
     * returns an empty string or the text "null" in any case, the length-based fallback is stored
     * instead. After the first call the cache is therefore never empty.
     */
    public static String getDeviceId(Context context) {
        if (TextUtils.isEmpty(deviceId)) {
            synchronized (AppInfoHelper.class) {
                if (TextUtils.isEmpty(deviceId)) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    try {
                        deviceId = telephonyManager.getDeviceId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(deviceId) || deviceId.equalsIgnoreCase("null")) {
                        deviceId = buildFallbackDeviceId();
                    }
                }
            }
        }
        return deviceId;
    }

    // Pseudo device id derived from the lengths of build properties
    private static String buildFallbackDeviceId() {
        // Each of the 13 properties adds one digit, its length mod 10, so the result is always 15
        // characters; for example, a MODEL of 11 characters contributes 1.
        return "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
    }

    private static PackageInfo getPackageInfo(Context context) {
        if (packageInfo == null) {
            synchronized (AppInfoHelper.class) {
                if (packageInfo == null) {
                    try {
                        // The package name comes from getPackageName4, so this also fills that
                        // cache; a failed lookup leaves the field null, which getVersionName turns
                        // into an empty string.
                        packageInfo = AssitHookUtil.getPackageInfo(context.getPackageManager(), getPackageName4(context), 16384);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return packageInfo;
    }

    public static String getPackageName4(Context context) {
        if (TextUtils.isEmpty(packageName)) {
            synchronized (AppInfoHelper.class) {
                if (TextUtils.isEmpty(packageName)) {
                    // Read through the application context and then held for the life of the
                    // process.
                    packageName = context.getApplicationContext().getPackageName();
                }
            }
        }
        return packageName;
    }

    public static String getVersionName(Context context) {
        if (TextUtils.isEmpty(versionName)) {
            synchronized (AppInfoHelper.class) {
                if (TextUtils.isEmpty(versionName)) {
                    PackageInfo service = getPackageInfo(context);
                    // An empty result (no package info, or a null or empty versionName) leaves the
                    // cache empty, so the lookup runs again on the next call.
                    versionName = service == null ? "" : service.versionName;
                }
            }
        }
        return versionName;
    }
}
