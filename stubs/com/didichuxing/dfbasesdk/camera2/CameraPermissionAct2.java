/*
 * Stand-in for the collection SDK's camera permission page (dfbasesdk, not served by any
 * registry). No page shows here: the request is answered at once with whether the app already
 * holds the camera permission.
 */
package com.didichuxing.dfbasesdk.camera2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import permission.PermissionCallback;

public class CameraPermissionAct2 {

    /** The texts the page would show. */
    public static class PermissionRequest {
        public String message;
        public String title;
        public String permissionText;
        public String cancelText;
        public String settingsText;
        public boolean showTip;
    }

    public static void request(Context context, PermissionRequest request, PermissionCallback callback) {
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        if (callback != null) {
            callback.onResult(granted);
        }
    }
}
