/*
 * Process and status-bar helpers built on the DriverApplication instance: one kills the current
 * process, one looks up this process's RunningAppProcessInfo, and the status-bar pair measures the
 * system status bar and builds a black spacer view of the same height.
 */
package com.didiglobal.driver.core.support.util;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.didichuxing.driver.sdk.DriverApplication;

import java.util.List;

public class SystemUtils2 {

    public static boolean isEnabled() {
        return true;
    }

    /**
     * 强制杀死当前进程
     */
    public static void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    /**
     * 获取当前进程信息
     */
    public static ActivityManager.RunningAppProcessInfo getCurrentProcessInfo() {
        // Returns null when the process list is unavailable, has no entry with this pid, or the
        // lookup throws.
        try {
            int thisPid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) DriverApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> lstAppInfo = am.getRunningAppProcesses();
            if (lstAppInfo != null) {
                for (ActivityManager.RunningAppProcessInfo ai : lstAppInfo) {
                    if (ai.pid == thisPid) {
                        return ai;
                    }
                }
            }
        } catch (Throwable ignore) {
            //nothing
        }

        return null;
    }

    public static int getStatusBarHeight() {
        int result = 0;
        Context appContext = DriverApplication.getInstance().getApplicationContext();
        // Looks up the platform dimen by name; an id of 0 means it was not found and leaves the
        // height at 0.
        int resourceId = appContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = appContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The view carries LinearLayout parameters, full width and status-bar height, with an opaque
     * black background.
     */
    public static View createStatusBarPlaceholder(Context context) {
        int stateHeight = getStatusBarHeight();
        View placeholder = new View(context);
        placeholder.setLayoutParams(new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, stateHeight));
        placeholder.setBackgroundColor(0xFF000000);
        return placeholder;
    }
}
