/*
 * Reports runtime device state: battery level, foreground status, the debuggable flag, network
 * generation, clock time, connectivity and locale. Most getters first ask DeviceInfoGuard and
 * return "", false or "UNKNOWN" when a field is refused; isAppForeground and isNetworkConnected
 * skip that check. Failures are swallowed and turned into the same defaults. The network type and
 * the one-time battery attempt live in static fields shared by all callers.
 */
package device.info;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.didichuxing.security.safecollector.BatteryReceiver;
import com.didichuxing.security.safecollector.DeviceInfoNameEnum;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

final class DeviceStatus {
    /**
     * Cached result reused for calls within one second of the last real lookup; refusal and errors
     * also overwrite it.
     */
    private static volatile String networkType = "UNKNOWN";
    private static volatile long lastNetworkCheck = 0;
    private static final Object batteryLock = new Object();
    /**
     * Set after the first attempt whether or not an intent came back. Later calls skip straight to
     * BatteryReceiver.a().
     */
    private static boolean batteryReceived = false;

    public static String getBatteryLevel(Context c) {
        if (!DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.batteryLevel)) {
            return "";
        }

        String res = "";

        try {
            Intent intent = null;
            // Double-checked under batteryLock so that only one thread performs the first
            // BatteryReceiver.b call.
            if (!batteryReceived) {
                synchronized (batteryLock) {
                    if (!batteryReceived) {
                        intent = BatteryReceiver.b(c);
                        batteryReceived = true;
                    }
                }

                // A thread that lost the race leaves intent null and falls through to
                // BatteryReceiver.a().
                if (intent != null) {
                    int level = intent.getIntExtra("level", 0);
                    int scale = intent.getIntExtra("scale", 100);

                    if (level > 0) {
                        // Integer percentage: level 45 with scale 50 gives "90". A scale of 0
                        // throws ArithmeticException, which is caught, leaving res empty for the
                        // BatteryManager fallback. A level of 0 is treated as missing.
                        res = String.valueOf(level * 100 / scale);
                        if (!TextUtils.isEmpty(res)) {
                            return res;
                        }
                    }
                }
            }

            res = BatteryReceiver.a();
        } catch (Throwable ignored) {
        }

        // The BatteryManager capacity is the last resort; if it also throws, the empty string is
        // returned.
        if (TextUtils.isEmpty(res)) {
            try {
                BatteryManager batteryManager =
                        (BatteryManager) c.getSystemService(Context.BATTERY_SERVICE);
                int capacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                return String.valueOf(capacity);
            } catch (Throwable ignored) {
            }
        }

        return res;
    }


    // Returns "1" when the last matching process of this app is not in the foreground, otherwise "0".
    public static String isAppForeground(Context c) {
        // Stays "0" when no process matches the package name, or when the list is null and the
        // resulting exception is caught.
        String result = "0";

        try {
            ActivityManager activityManager = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();

            // Each matching process overwrites result, so the last match in the list decides. The
            // loop exits only through the return when the iterator runs out.
            while (true) {
                ActivityManager.RunningAppProcessInfo info;
                do {
                    if (!iterator.hasNext()) {
                        return result;
                    }

                    info = iterator.next();
                } while (!info.processName.equals(c.getPackageName()));

                if (info.importance != 100) {
                    result = "1";
                } else {
                    result = "0";
                }
            }
        } catch (Throwable e) {
            return result;
        }
    }

    public static boolean isDebuggable(Context c) {
        boolean debuggable = false;

        try {
            if (!DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.isDebug)) {
                return false;
            } else {
                ApplicationInfo applicationInfo = AssitHookUtil
                        .getApplicationInfo
                                (c.getPackageManager(), c.getPackageName(), 0);
                // Tests only the flag bit with value 2; the other bits in flags do not affect the
                // result.
                debuggable = (applicationInfo.flags & 2) == 2;
                return debuggable;
            }
        } catch (Throwable e) {
            return debuggable;
        }
    }

    public static String getNetworkType(Context c) {
        if (!DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.networkType)) {
            networkType = "UNKNOWN";
            return "UNKNOWN";
        } else {
            long now = System.currentTimeMillis();
            // Throttles lookups to one per second. A check at t=5000 followed by a call at t=5800
            // returns the cache, while a call at t=6000 recomputes.
            if (now - lastNetworkCheck < 1000L) {
                return networkType;
            } else {
                // The timestamp is updated before the lookup, so a failing lookup still starts a
                // new one-second window.
                lastNetworkCheck = now;

                try {
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) c.getSystemService
                                    (Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager == null) {
                        networkType = "UNKNOWN";
                        return "UNKNOWN";
                    }

                    NetworkInfo activeNetworkInfo = AssitHookUtil.getActiveNetworkInfo(connectivityManager);
                    if (activeNetworkInfo != null && 1 == activeNetworkInfo.getType()) {
                        networkType = "WIFI";
                        return "WIFI";
                    }

                    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
                    if (mobileInfo == null) {
                        networkType = "UNKNOWN";
                        return "UNKNOWN";
                    }

                    NetworkInfo.State state = mobileInfo.getState();
                    if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                        // The default branch sits mid-switch, but every branch breaks or is last,
                        // so the case order does not change the result. A null subtype name
                        // throws, and the catch turns that into "UNKNOWN".
                        switch (mobileInfo.getSubtype()) {
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                                networkType = "3G";
                                break;
                            default:
                                String subtypeName = mobileInfo.getSubtypeName();
                                // Unlisted subtypes map to 3G only by a case-insensitive name
                                // match; for example, "wcdma" gives "3G".
                                if (!subtypeName.equalsIgnoreCase("TD-SCDMA")
                                        && !subtypeName.equalsIgnoreCase("WCDMA")
                                        && !subtypeName.equalsIgnoreCase("CDMA2000")) {
                                    networkType = "UNKNOWN";
                                    break;
                                } else {
                                    networkType = "3G";
                                    break;
                                }
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                                networkType = "2G";
                                break;
                            case 13:
                                networkType = "4G";
                                break;
                            case 20:
                                networkType = "5G";
                        }
                    } else {
                        // A disconnected mobile network reports "UNKNOWN", the same value as an
                        // error or a refused field.
                        networkType = "UNKNOWN";
                    }
                } catch (Throwable e) {
                    networkType = "UNKNOWN";
                }

                return networkType;
            }
        }
    }

    public static String getPhoneTime() {
        String time = "";

        try {
            if (DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.phoneTime)) {
                // Epoch milliseconds as a decimal string; the string is empty when the field is
                // refused.
                time = String.valueOf(System.currentTimeMillis());
            }
        } catch (Throwable ignored) {
        }

        return time;
    }

    public static boolean isNetworkConnected(Context c) {
        boolean connected = false;

        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = AssitHookUtil.getActiveNetworkInfo(connectivityManager);
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // Connected only when isConnected is true and the state is exactly CONNECTED.
                connected = activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return connected;
    }

    public static String getLocale(Context c) {
        String result = "";

        try {
            if (DeviceInfoGuard.isAllowed(DeviceInfoNameEnum.locale)) {
                Locale locale = Locale.getDefault();
                // Joins language and country with a hyphen, for example "en-US"; a locale with no
                // country yields "en-".
                result = locale.getLanguage() + "-" + locale.getCountry();
            }
        } catch (Throwable ignored) {
        }

        return result;
    }


}
