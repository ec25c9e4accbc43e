/*
 * Requests one runtime permission for an activity and reports the outcome to a
 * PermissionCallback2. requestPermission returns true at once if the permission is already held;
 * otherwise it either reports a rationale or asks the system. The activity must forward its
 * onRequestPermissionsResult here so that the system's answer reaches the callback.
 */
package app.permission2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public class PermissionChecker2 {

    private Activity activity;

    private PermissionCallback2 callback;

    public PermissionChecker2(Activity activity, PermissionCallback2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty result array reports nothing to the callback.
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is checked, which matches requestPermission asking for a single
        // permission.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(requestCode);
        } else {
            callback.onShowRationale(requestCode);
        }
    }

    /**
     * Request permission
     * @return true if the permission is already granted
     */
    public boolean requestPermission(String permission, int requestCode) {
        if (isPermissionGranted(permission)) {
            return true;
        }
        // When a rationale should be shown, the callback is told instead, and no system request is
        // made in this branch.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            callback.onShowRationale(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
        // False means the answer comes later through the callback, or that onShowRationale was
        // already called.
        return false;
    }

    private boolean isPermissionGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
