/*
 * Static helpers for device and app identity, each caching its result in a static field after
 * first use. getUniqueKey hashes the Android ID plus four Build fields with MD5. getAndroidId
 * reads Settings.Secure.ANDROID_ID only on API 29 and above, and otherwise uses an ID derived from
 * Build field lengths. Version code and name are read once through AssitHookUtil.getPackageInfo.
 * On failure they return 1 or "" without caching, so a later call retries.
 */
package app.util5;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import logging.LogUtil;

public class DeviceInfo2 {
    private static String androidId;
    private static Integer versionCode;
    private static String versionName;
    private static String uniqueKey;

    /**
     * Synchronized so that concurrent first calls compute the key once. An empty result, such as
     * md5's failure value, is recomputed on the next call.
     */
    public static synchronized String getUniqueKey(Context context) {
        if (TextUtils.isEmpty(uniqueKey)) {
            String androidId = getAndroidId(context);
            String fingerprint = Build.FINGERPRINT;
            // Null Build fields become "" so that the concatenation never inserts the text "null".
            if (fingerprint == null) {
                fingerprint = "";
            }

            String display = Build.DISPLAY;
            if (display == null) {
                display = "";
            }

            String hardware = Build.HARDWARE;
            if (hardware == null) {
                hardware = "";
            }

            String board = Build.BOARD;
            if (board == null) {
                board = "";
            }


            // The parts are joined with no separator before hashing.
            uniqueKey = md5(androidId + fingerprint + display + hardware + board);

        }

        LogUtil.log("uKey: " + uniqueKey);
        return uniqueKey;
    }

    /**
     * Below API 29, or when the lookup throws, returns empty, or returns the text "null", the
     * fallback ID is used and cached.
     */
    private static String getAndroidId(Context context) {
        if (TextUtils.isEmpty(androidId)) {
            try {
                if (Build.VERSION.SDK_INT >= 29) {
                    androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(androidId) || "null".equalsIgnoreCase(androidId)) {
            androidId = buildFallbackId();
        }

        return androidId;
    }

    /**
     * A null context returns 1 without caching, leaving versionCode null so that a later call with
     * a context can still read it.
     */
    public static int getVersionCode(Context context) {
        if (context == null) {
            return 1;
        }
        if (versionCode != null) {
            return versionCode;
        } else {
            String pkgName = context.getPackageName();
            try {
                PackageInfo packageInfo = AssitHookUtil.getPackageInfo(context.getPackageManager(), pkgName, PackageManager.GET_CONFIGURATIONS);
                versionCode = packageInfo.versionCode;
                return versionCode;
            } catch (Exception e) {
                return 1;
            }
        }
    }

    /**
     * Same scheme as getVersionCode. A null versionName from the package info is cached as null,
     * so it is read again on the next call.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        if (versionName != null) {
            return versionName;
        } else {
            String pkgName = context.getPackageName();
            try {
                PackageInfo packageInfo = AssitHookUtil.getPackageInfo(context.getPackageManager(), pkgName, PackageManager.GET_CONFIGURATIONS);
                versionName = packageInfo.versionName;
                return versionName;
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Each byte is written as unpadded lowercase hex of its unsigned value, so 0x0a becomes "a"
     * rather than "0a" and the result can be shorter than 32 characters. The input is encoded with
     * the platform default charset.
     */
    public static String md5(String string) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(string.getBytes());
            byte[] bytes = instance.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                sb.append(Integer.toHexString(bytes[i] & 255));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Produces "35" followed by 13 digits, each the length of one Build field mod 10. For example,
     * a BOARD of length 17 contributes 7, giving a 15-character string.
     */
    private static String buildFallbackId() {
        return "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10;
    }

    public static String getPlatform(){
        return "android";
    }

    public static String getOsVersion(){
        String os = android.os.Build.VERSION.RELEASE;
        // Returns "unknown" when Build.VERSION.RELEASE is null.
        return os == null ? "unknown" : os;
    }
}
