/*
 * Finds which of the given permissions the app does not hold, keeping their input order, and
 * returns null rather than an empty array when none are missing; callers test for that null. It
 * also wraps the plain ActivityCompat permission request.
 */
package com.didiglobal.driver.core.support.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限判断的统一封装
 */
public class PermissionUtils {

    /**
     * 获取未授权的权限
     *
     * @param context 上下文
     * @param allPermissions 所有权限
     * @return 所有未授权的权限
     */
    public static String[] getDeniedPermissions(Context context, String[] allPermissions) {
        List<String> noPermissions = new ArrayList<>();
        for (String per : allPermissions) {
            if (context.checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {//如果应用没有得到相关权限
                noPermissions.add(per);
            }
        }
        // Null when every permission is granted or the input is empty. Duplicate inputs stay
        // duplicated.
        return noPermissions.size() > 0 ? noPermissions.toArray(new String[noPermissions.size()]) : null;
    }

    public static String[] getDeniedPermissions(Context context, List<String> allPermissions) {
        // Converts the list and delegates, so the null-on-nothing-denied rule applies here too.
        return getDeniedPermissions(context, allPermissions.toArray(new String[allPermissions.size()]));
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The result is delivered to the activity's onRequestPermissionsResult with this
        // requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
