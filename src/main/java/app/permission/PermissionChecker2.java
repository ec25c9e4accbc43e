/*
 * Static permission checks. hasPermissions needs every named permission granted,
 * shouldShowRationale reports whether any one of them needs a rationale, and allGranted checks
 * that every result code in an array equals PERMISSION_GRANTED.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionChecker2 {

    /**
     * Returns false at the first missing permission. With no names passed, the loop never runs and
     * the result is true.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String e : perms) {
            if (!hasPermission(context, e)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true at the first permission that needs a rationale, and false when none do or none
     * are passed.
     */
    public static boolean shouldShowRationale(Activity activity, String... perms) {
        for (String e : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, e)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike hasPermissions, a null or empty array gives false. For example, {0, 0} gives true,
     * while {0, -1} gives false, since PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1.
     */
    public static boolean allGranted(Context context, int... permissionsValue) {
        if (permissionsValue == null || permissionsValue.length == 0) {
            return false;
        }
        for (int e : permissionsValue) {
            if (e != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A RuntimeException from checkSelfPermission is treated as "not granted", so the callers
     * above see false instead of an exception.
     */
    private static boolean hasPermission(Context context, String permission) {
        try {

            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
