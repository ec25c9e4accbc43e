/*
 * Static helpers about the running app: session key lookup, top task and package via
 * ActivityManager, a foreground check built on them, a call throttle and a URL prefix test.
 * isAppInForeground goes through isSelfOnTop and getTopPackageName, so it reads only the first
 * running task. lastCallTime is static state used only by isThrottled.
 */
package app.util4;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import sysinfo.SystemInfo;

import appcontext.AppInfoHelper;

/**
 * 业务相关工具类
 */
public class ActivityUtils {

    private static final long MIN_POLLING_INTERVAL = 400;
    private static long lastCallTime = 0;

    /**
     * 获取 sessionKey，为空时返回空串
     */
    public static String getSessionKey() {
        String result = SystemInfo.getSessionKey();
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        return result;
    }

    /**
     * 获取栈顶的 ActivityName
     */
    @Nullable
    public static String getTopActivityClassName(@NonNull Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for a single task. A null or empty list, or a task with no top activity, yields
        // null.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
        if (runningTaskInfo != null && !runningTaskInfo.isEmpty()) {
            ComponentName componentInfo = runningTaskInfo.get(0).topActivity;
            if (componentInfo != null) {
                return componentInfo.getClassName();
            }
        }
        return null;
    }

    public static boolean isAppInForeground() {
        try {
            Context context = AppInfoHelper.getContext();
            // A null context or a SecurityException from the task query both report false.
            return context != null && ActivityUtils.isSelfOnTop(context);
        } catch (SecurityException securityException) {

        }
        return false;
    }

    /***
     * 获取当前前台程序的包名
     */
    @Nullable
    public static String getTopPackageName(@NonNull Context context) {
        String pkgName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
        if (runningTaskInfo != null && !runningTaskInfo.isEmpty()) {
            ComponentName componentInfo = runningTaskInfo.get(0).topActivity;
            if (componentInfo != null) {
                pkgName = componentInfo.getPackageName();
            }
        }
        return pkgName;
    }

    /**
     * 当前是否短时间内重复连续调用
     */
    public static boolean isThrottled() {
        long curCallTime = System.currentTimeMillis();
        long interval = curCallTime - lastCallTime;
        // Only a positive gap below 400 ms throttles, and a throttled call does not move
        // lastCallTime. With calls at 1000, 1300 and 1450, the second is throttled (gap 300) and
        // the third passes (gap 450 from 1000). A gap of 0 or a clock that moved backwards passes.
        if (0 < interval && interval < MIN_POLLING_INTERVAL) {
            return true;
        }
        lastCallTime = curCallTime;
        return false;
    }


    public static boolean isHttpUrl(String url) {
        // Prefix match only: any non-empty string starting with "http" passes, https URLs
        // included.
        return !TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"));
    }


    /**
     * 当前页面是否在 @context 所属的应用内
     */
    public static boolean isSelfOnTop(Context context) {
        String targetPackage = SystemInfo.getPackageName(context);
        String pkgName = ActivityUtils.getTopPackageName(context);
        // Both names must be non-empty and equal, so an unknown top package reads as not on top.
        if (TextUtils.isEmpty(targetPackage)) {
            return false;
        }
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }

        return pkgName.equals(targetPackage);
    }
}
