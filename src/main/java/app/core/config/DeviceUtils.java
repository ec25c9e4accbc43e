/*
 * Gathers small device helpers: a phone identifier read behind the phone-state permission, screen
 * width and drawable lookup through the context's resources, and a debounce check backed by one
 * static timestamp. The identifier method never throws to its caller. Every failure path,
 * including a missing context, a missing permission, no telephony service, an exception or an
 * empty id, returns the literal string "null", so callers must compare against that text rather
 * than test for a null reference.
 */
package app.core.config;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class DeviceUtils {

    public static String getImei(Context context) {
        if (context == null) {
            return "null";
        }
        try {
            // 检查权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    String deviceId;
                    try {
                        // From API 26 the IMEI getter is used; earlier releases fall back to the
                        // device-id getter.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            deviceId = telephonyManager.getImei();
                        } else {
                            deviceId = telephonyManager.getDeviceId();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        deviceId = "null";
                    }
                    // A null or empty id from the platform becomes the same "null" text that the
                    // failure paths return.
                    if (TextUtils.isEmpty(deviceId)) {
                        return "null";
                    } else {
                        return deviceId;
                    }
                } else {
                    return "null";
                }
            } else {
                return "null";
            }
        } catch(Exception e) {
            return "null";
        }
    }

    public static int getScreenWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * One timestamp is shared by every caller of isDebounced, so a call accepted at one call site
     * also blocks calls at other sites within the window.
     */
    private static long lastCallTime = 0L;

    public static boolean isDebounced(long debounceTime) {
        long currentTimeMillis = System.currentTimeMillis();
        long diff = currentTimeMillis - lastCallTime;
        // A call counts as debounced only while 0 < diff < debounceTime. With debounceTime 500, a
        // call 300 ms after the last accepted one returns true and leaves the timestamp unchanged.
        // A call at 600 ms returns false and restarts the window. A zero or negative diff is
        // treated as not debounced.
        boolean res = 0 < diff && diff < debounceTime;
        if(!res) {
            lastCallTime = currentTimeMillis;
            return false;
        } else {
            return true;
        }
    }

    public static int getDrawableId(@NonNull Context context, @NonNull String resName) {
        return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
    }
}
