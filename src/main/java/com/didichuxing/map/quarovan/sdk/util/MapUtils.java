/*
 * Static helpers for the map SDK: debug logging, view visibility and toast shortcuts, conversion
 * of route and traffic models to LatLng lists, time formatting, numeric code mappings, dp-to-pixel
 * conversion, a cached device id, click throttling, network checks and tests on the application
 * package name. Methods that take a Context, apart from dpToPx and getDeviceId, tolerate a null
 * one by doing nothing or returning false, an empty string or null. Shared state lives in three
 * static fields: the last accepted click time, the cached device id and the log suppression flag.
 */
package com.didichuxing.map.quarovan.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.util.DLog;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.didi.common.map.MapVendor;
import com.didichuxing.map.quarovan.sdk.DeviceCapability;

import route.EndPoint;
import route.RoutePoint;
import app.traffic.model2.RouteLink;
import toast.ToastHelper;

public class MapUtils {
    private static long lastClickTime;
    public static String deviceId;
    /**
     * When true, logIfEnabled drops its message; logDebug itself ignores this flag.
     */
    public static boolean logSuppressed;

    public static void logDebug(String tag, String template, Object... args) {
        try {
            // An Exception from logging is printed and swallowed instead of reaching the caller.
            DLog.d(tag, template, args);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void logIfEnabled(String tag, String message) {
        if (!logSuppressed) {
            logDebug(tag, message);
        }
    }


    public static void showViews(final View... views) {
        for (final View v : views) {
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void showToast(Context context, String message) {
        // Nothing is shown for a null context or for an empty or null message.
        if (context != null && !TextUtils.isEmpty(message)) {
            ToastHelper.getInstance().show(context, message, Toast.LENGTH_SHORT);
        }
    }

    public static void showToastWithDuration(Context context, String message, int duration) {
        if (context != null && !TextUtils.isEmpty(message)) {

            ToastHelper.getInstance().show(context, message, duration);
        }
    }

    public static List<LatLng> extractLatLngs(EndPoint endPoint) {
        List<LatLng> result = new ArrayList<>();
        if (endPoint == null || endPoint.points == null || endPoint.points.isEmpty()) {
            return result;
        }
        for (RoutePoint point : endPoint.points) {
            // Only points of type 0 that have a position are kept; the result is a new list, empty
            // when the endpoint or its points are missing.
            if (point != null && point.getLatLng() != null && point.getType() == 0) {
                result.add(new LatLng(point.getLatLng().latitude, point.getLatLng().longitude));
            }
        }
        return result;
    }

    public static List<LatLng> toLatLngs(List<RouteLink> links) {
        List<LatLng> result = new ArrayList<>();
        if (links == null || links.isEmpty()) {
            return result;
        }
        for (RouteLink link : links) {
            // Links without a position are skipped.
            if (link.position != null) {
                result.add(new LatLng(link.position.latitude, link.position.longitude));
            }
        }
        return result;
    }

    public static String formatTime(long time, String af) {
        // An empty or null pattern returns an empty string without building a formatter; otherwise
        // a new SimpleDateFormat with the default locale is made on each call.
        if (TextUtils.isEmpty(af)) {
            return "";
        }
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(af);
        return format.format(date);
    }

    public static int toSdkType(int param) {
        // Maps 1 to 0, 2 to 1 and 4 to 2; every other value, including 3, gives -1.
        if (param == 1) {
            return 0;
        }
        if (param == 2) {
            return 1;
        }
        if (param != 4) {
            return -1;
        }
        return 2;
    }

    public static long getNowMillis() {
        final long now = System.currentTimeMillis();
        // A value below 100000000000 is multiplied by 1000; current epoch milliseconds are far
        // above that, so the clock reading is normally returned unchanged.
        return (now < 100000000000L) ? now * 1000 : now;
    }

    public static int toNetworkType(int routeRequestType) {
        // Maps 2 to 1 and 4 to 2; all other request types, including 1, give 0.
        switch (routeRequestType) {
            case 2:
                return 1;
            case 4:
                return 2;
            default:
                return 0;
        }
    }

    public static String latLngsToString(List<LatLng> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (LatLng latLng : list) {
                if (latLng != null) {
                    // Each point is written longitude first, so a single point at lat 31.2, lng
                    // 121.5 becomes "121.5,31.2;" with a trailing semicolon; null points are
                    // skipped and a null list gives "".
                    sb.append(latLng.longitude).append(",").append(latLng.latitude).append(";");
                }
            }
        }
        return sb.toString();
    }

    public static float dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The added 0.5 makes a later int cast round to nearest: 10dp at density 2.75 gives 28.0,
        // which casts to 28.
        return dp * scale + 0.5f;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // The id is worked out once and kept in the static field for every later call.
        if (TextUtils.isEmpty(deviceId)) {
            synchronized (MapUtils.class) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                // An Exception while reading the telephony id is printed and leaves deviceId
                // empty, which sends control to the fallback below.
                try {
                    ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");
                    deviceId = telephonyManager.getDeviceId();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(deviceId) || deviceId.equalsIgnoreCase("null")) {
                    // The fallback is "35" followed by thirteen digits, each the length of one
                    // Build field mod 10, for 15 characters in all; for example, a 12-character
                    // BOARD contributes 2. It is also used when the telephony id is the text
                    // "null" in any letter case.
                    String deviceid = "35"
                            + Build.BOARD.length() % 10
                            + Build.BRAND.length() % 10
                            + Build.CPU_ABI.length() % 10
                            + Build.DEVICE.length() % 10
                            + Build.DISPLAY.length() % 10
                            + Build.HOST.length() % 10
                            + Build.ID.length() % 10
                            + Build.MANUFACTURER.length() % 10
                            + Build.MODEL.length() % 10
                            + Build.PRODUCT.length() % 10
                            + Build.TAGS.length() % 10
                            + Build.TYPE.length() % 10
                            + Build.USER.length() % 10;

                    deviceId = deviceid;
                }
            }
        }
        return deviceId;
    }

    public static String formatNow(String af) {
        return formatTime(getNowMillis(), af);
    }

    public static void hideViews(final View... views) {
        for (final View v : views) {
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 快速点击检测
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click within 1000 ms of the last accepted one returns true without updating
        // lastClickTime, so the window counts from the last accepted click: clicks at 0, 600 and
        // 1100 ms give false, true and false. A gap of zero or less is accepted.
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 网络是否连接
     * @return 网络没连接时return false,反之，return true
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = AssitHookUtil.getActiveNetworkInfo(conn);
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            // 漫游网络同样视为已连接
            activeNetInfo.isRoaming();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Whether a mobile data network is connected (false without a context).
     */
    public static boolean isMobileConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the mobile network type is checked, so a connected Wi-Fi alone does not make this
        // true, and a missing ConnectivityManager gives false.
        NetworkInfo mobileInfo = conn == null ? null : conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return mobileInfo != null && mobileInfo.isConnected();
    }

    /**
     * Whether a map vendor has been chosen, so that a map can take the camera and padding.
     */
    public static boolean isMapReady(Context context) {
        // The context argument is not used; the answer depends only on the vendor recorded in
        // DeviceCapability.
        return DeviceCapability.getMapVendor() != MapVendor.Empty;
    }

    /**
     * Returns "" for a null context, so every package-name check below returns false in that case.
     */
    public static String getPackageName3(Context context) {
        if (context != null)
            return context.getApplicationContext().getPackageName();
        else
            return "";
    }

    public static String getStringRes(Context context, int id) {
        String msg = null;
        if (context != null)
            msg =  context.getResources().getString(id);
        // Returns null when the context is null.
        return msg;
    }

    /**
     * 是否 RU app
     */
    public static boolean isAppMain(Context context) {
        // An exact, case-insensitive match on the whole package name, unlike the substring checks
        // further down.
        return "com.didiglobal.driver.ru".compareToIgnoreCase(getPackageName3(context)) == 0;
    }

    /**
     * 是否driver app
     */
    public static boolean isDriverApp(Context context) {
        return "com.didiglobal.driver".compareToIgnoreCase(getPackageName3(context)) == 0;
    }

    /**
     * 是否 AU app
     */
    public static boolean isAppAu(Context context) {
        return "com.didiglobal.driver.au".compareToIgnoreCase(getPackageName3(context)) == 0;
    }

    /**
     * 是否carpad
     */
    public static boolean isCarPad(Context context) {
        // True for any package name containing "car", which already covers names ending in
        // "carpad".
        return getPackageName3(context).endsWith("carpad") || getPackageName3(context).contains("car");
    }

    /**
     * 是否Gsui
     */
    public static boolean isGsui(Context context) {
        // True for any name ending in "gsui" or containing "china" anywhere.
        return getPackageName3(context).endsWith("gsui") || getPackageName3(context).contains("china");
    }

    public static boolean isApp99(Context context) {
        return getPackageName3(context).contains("app99");
    }

    public static boolean isSpecialPackage(Context context) {
        // True when any of eight package checks matches; isCarPad, isGsui and isBus are not part
        // of it.
        return isApp99(context) || isDriverApp(context) || isAppMain(context) || isAppAu(context) || isHk(context) || isTwBuild(context) || isJp(context) || isGoogle(context);
    }

    public static boolean isGoogle(Context context) {
        return getPackageName3(context).contains("google");
    }

    public static boolean isHk(Context context) {
        // A substring match, so ".hk" anywhere in the name counts, while isJp and isTwBuild match
        // only a suffix.
        return getPackageName3(context).contains(".hk");
    }

    public static boolean isJp(Context context) {
        return getPackageName3(context).endsWith(".jp");
    }

    public static boolean isTwBuild(Context context) {
        return getPackageName3(context).endsWith(".tw");
    }

    public static boolean isBus(Context context) {
        return getPackageName3(context).endsWith("bus");
    }



}
