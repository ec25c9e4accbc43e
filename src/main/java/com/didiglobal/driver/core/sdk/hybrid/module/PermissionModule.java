/*
 * Exposes Android permission checks, permission requests and notification-settings access to H5
 * pages, using the JS names Camera, Contact, Location and PhotoLibrary, which toAndroidPermission
 * maps to manifest permissions. Checks answer at once through the given callback, with 1 for
 * granted and 0 otherwise. A request is asynchronous: requestPermissionFromJs stores the callback
 * as the single pending request, requestPermission captures it, and answer forwards the result to
 * notifyResult only if that callback is still the pending one. notifyResult then sends 1, 0 or 2
 * (granted, denied, permanently denied) and clears the pending state.
 */
package com.didiglobal.driver.core.sdk.hybrid.module;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.didi.sdk.util.ToastHelper;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.permission.DriverNormalPermissionManager;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.jsbridge2.JsCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks and requests Android permissions and notification settings for H5 pages.
 */
public class PermissionModule {
    /**
     * Used for the permission checks, toasts and settings launch; requests instead run on the top
     * BaseRawActivity.
     */
    private final Activity activity;
    /**
     * Written when a request becomes pending and reset to null by notifyResult.
     */
    private String permissionType;
    /**
     * The pending request's callback, or null when none is pending; answer compares it by identity
     * to decide whether a result is still wanted.
     */
    private JsCallback callback;

    public PermissionModule(final Activity activity) {
        this.activity = activity;
    }

    /**
     * Matching is exact and case-sensitive, so "camera", an unknown name or null all yield null,
     * which callers treat as unsupported.
     */
    private String toAndroidPermission(String permissionType) {
        String permission = null;

        if ("Camera".equals(permissionType)) {
            permission = Manifest.permission.CAMERA;
        } else if ("Contact".equals(permissionType)) {
            permission = Manifest.permission.READ_CONTACTS;
        } else if ("Location".equals(permissionType)) {
            permission = Manifest.permission.ACCESS_FINE_LOCATION;
        } else if ("PhotoLibrary".equals(permissionType)) {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }

        return permission;
    }

    /**
     * Replies {permissionType: result}, for example {"Location":2} after a permanent denial, then
     * clears both pending fields even when nothing was sent, so the request counts as finished
     * either way.
     */
    private void notifyResult(String permissionType, int result) {
        try {
            if (null != permissionType && null != this.callback) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(permissionType, result);
                this.callback.callback(jsonObject);
                // Debug builds also show the reply as a toast.
                if (DriverApplication.getInstance().isDebuggable()) {
                    ToastHelper.showToast(activity, jsonObject.toString());
                }
            }
        } catch (JSONException ejson) {
        }

        this.permissionType = null;
        this.callback = null;
    }

    /**
     * Replies {"isGranted":1} or {"isGranted":0}; the data argument is ignored.
     */
    public void checkNotificationEnabled(JSONObject data, JsCallback callback) {
        JSONObject jo = new JSONObject();
        boolean enable;
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {
            enable = manager.areNotificationsEnabled();
        } else {
            NotificationManagerCompat compatManager = NotificationManagerCompat.from(activity);
            enable = compatManager.areNotificationsEnabled();
        }
        try {
            jo.put("isGranted", enable? 1:0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.callback(jo);
    }

    /**
     * Reads data.list and replies with one key per entry; names with no mapping get 0. Example:
     * list ["Camera","Foo"] with the camera granted gives {"Camera":1,"Foo":0}. A repeated name
     * just rewrites its key.
     */
    public void checkPermissions(JSONObject data, JsCallback callback) {
        JSONObject jo = new JSONObject();
        try {
            final JSONArray jsonArray = data.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                final String jsPermission = jsonArray.getString(i);
                final String permission = toAndroidPermission(jsPermission);
                if (ViewTextUtils.isBlank(permission)) {
                    jo.put(jsPermission, 0);
                } else {
                    final int grantState = ContextCompat.checkSelfPermission(this.activity, permission) ==
                        PermissionChecker.PERMISSION_GRANTED ? 1 : 0;
                    Map<String, Object> map = new HashMap<>();
                    map.put("state", grantState);
                    if (grantState == 0) {
                        // The rationale flag is only looked up for permissions not granted, and is
                        // sent only in the analytics event, not in the reply.
                        boolean isRational = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        map.put("show_rationale", isRational);
                    }
                    OmegaSDKAdapter.trackEvent("ibt_driver_wallet_bridge_permissioncheck_sw", map);

                    jo.put(jsPermission, grantState);
                }
            }
        } catch (JSONException ejson) {
        }

        // Still called when "list" is missing or unreadable, so the page receives whatever entries
        // were built before the JSONException, possibly an empty object.
        callback.callback(jo);


        if (DriverApplication.getInstance().isDebuggable()) {
            ToastHelper.showToast(activity, jo.toString());
        }
    }

    /**
     * Opens this app's notification settings in a new task; any failure to start the activity is
     * caught, and the page gets no callback in either case.
     */
    public void openNotificationSettings(JSONObject data, JsCallback callback) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, DriverApplication.getInstance().getPackageName());
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", DriverApplication.getInstance().getPackageName());
                intent.putExtra("app_uid", DriverApplication.getInstance().getApplicationInfo().uid);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
        }

    }

    /**
     * 申请权限
     */
    public void requestPermission(String permission, final String typeName) {
        // Captured now so a later result can be matched against whichever request is pending when
        // it arrives.
        final JsCallback requestCallback = this.callback;
        // With no top activity nothing is requested and the pending callback stays unanswered
        // until a newer request replaces it.
        BaseRawActivity activity = BaseRawActivity.getTopActivity();
        if (null != activity) {
            new DriverNormalPermissionManager(activity, new DriverNormalPermissionManager.PermissionCallback2() {
                @Override
                public void onGranted() {
                    answer(requestCallback, typeName, 1);
                }

                @Override
                public void onDenied() {
                    answer(requestCallback, typeName, 0);
                }

                @Override
                public void onPermanentlyDenied() {
                    answer(requestCallback, typeName, 2);
                }
            }, new String[]{permission}).requestPermissions();
        }
    }

    /**
     * Answers only while the request is still the pending one; a newer request replaced it
     * otherwise, and stays pending for its own result.
     */
    private void answer(JsCallback requestCallback, String typeName, int result) {
        if (this.callback == requestCallback) {
            notifyResult(typeName, result);
        }
    }

    /**
     * Reads data.type; a missing or unsupported type returns with no reply and leaves any earlier
     * pending request in place.
     */
    public void requestPermissionFromJs(JSONObject data, JsCallback callback) {
        String permissionType = null;
        try {
            permissionType = data.getString("type");
        } catch (JSONException ejson) {
        }
        if (null == toAndroidPermission(permissionType)) {
            return;
        }

        // Replaces any earlier pending request, so a result for that one is later dropped by
        // answer.
        this.permissionType = permissionType;
        this.callback = callback;

        // Safe from a null switch key because the mapping check above has already rejected null.
        switch (permissionType) {
            case "Contact":
                requestContactPermission();
                break;
            case "Location":
                requestLocationPermission();
                break;
            case "PhotoLibrary":
                requestPhotoLibraryPermission();
                break;
            case "Camera":
                requestCameraPermission();
                break;
            default:
                break;
        }
    }

    /**
     * 申请联系人权限
     */
    private void requestContactPermission() {
        requestPermission(Manifest.permission.READ_CONTACTS, "Contact");
    }

    /**
     * 申请定位权限
     */
    private void requestLocationPermission() {
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, "Location");
    }

    /**
     * 申请媒体资源库权限
     */
    private void requestPhotoLibraryPermission() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "PhotoLibrary");
    }

    /**
     * 申请摄像头权限
     */
    private void requestCameraPermission() {
        requestPermission(Manifest.permission.CAMERA, "Camera");
    }
}
