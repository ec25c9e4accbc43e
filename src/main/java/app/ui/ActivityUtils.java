package app.ui;

import android.app.Activity;

/**
 * 页面工具类
 */
public class ActivityUtils {

    /**
     * 判断Activity是否正在结束或已销毁
     *
     * @param activity Activity
     * @return true为正在结束或已销毁，activity为null时返回false
     */
    public static boolean isActivityAlive(Activity activity) {
        // Returns true when the activity is finishing or destroyed, and false for null or a
        // running activity.
        return activity != null && (activity.isFinishing() || activity.isDestroyed());
    }
}
