/*
 * Decides whether the user should be steered toward turning Bluetooth on, and runs that flow. The
 * static needsBluetoothEnable returns false while the stored guide-open time falls on today.
 * Otherwise, on Android 12 (API S) and later, it checks the three runtime Bluetooth permissions on
 * the top activity and the adapter state; on older releases it checks only the adapter.
 * requestEnableBluetooth either launches the system enable request at once or, when a permission
 * is missing on S+, asks for the permissions first. A grant launches the enable request, and a
 * permanent denial posts a bottom popup whose first button opens this app's settings page. The
 * popup is kept in a field so dismissAndEnableBluetooth can close it and launch the enable request
 * once BLUETOOTH_CONNECT is granted.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.permission.DriverNormalPermissionManager;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.didiglobal.ui.text.GlobalTextView;
import com.didiglobal.ui.widget.GlobalButtonGroup;

import app.core.log.DriverLogger;

import app.ui.util.ScreenUtil;

public class BluetoothHelper {
    /**
     * Used for the permission checks and activity launches in the public methods; the permission
     * request itself is tied to the top activity instead.
     */
    private Context context;
    /**
     * Null until the first permanent denial builds it; showBluetoothDialog and
     * dismissAndEnableBluetooth also use it to tell whether the popup is currently showing.
     */
    private GlobalBottomPopupWindow popupWindow;

    public BluetoothHelper(Context context) {
        this.context = context;
    }

    /**
     * 打开应用设置页面
     */
    private void openAppSettings(Activity activity) {
        try {
            // Targets this app's details screen by passing its package name as the package URI, so
            // the user lands where the Bluetooth permissions can still be granted.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception e) {
            // If the details screen cannot be started, the general settings screen is tried; if
            // that fails too, the click has no effect.
            try {
                // 备用方案：打开系统设置
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                activity.startActivity(intent);
            } catch (Exception ex) {
                // 忽略错误
            }
        }
    }

    /**
     * 判断是否需要引导打开蓝牙
     * @return 是否需要引导打开蓝牙
     */
    public static boolean needsBluetoothEnable() {
        // Once-per-day throttle, checked before any permission or adapter work. Example: a
        // guide-open time stored earlier today makes this return false even with Bluetooth off.
        if (isBluetoothPromptShownToday()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // With no live top activity this returns false on S+, so no prompt is suggested.
            // Example: all three permissions granted and adapter enabled gives false; any one
            // permission missing gives true.
            Activity activity = BaseRawActivity.getTopActivity();
            return activity != null && !activity.isFinishing() && (
                ContextCompat.checkSelfPermission(activity, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, android.Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED ||
                isAdapterOff()
            );
        } else {
            // BLUETOOTH_CONNECT, SCAN and ADVERTISE exist only from API S, so older devices are
            // judged by adapter state alone.
            return isAdapterOff();
        }
    }

    /**
     * A device without Bluetooth has no adapter, and an enable prompt cannot help there.
     */
    private static boolean isAdapterOff() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && !adapter.isEnabled();
    }

    /**
     * 判断今天是否已展示过蓝牙开启引导
     */
    private static boolean isBluetoothPromptShownToday() {
        return DateUtils.isToday(ImConfigPreferences.getInstance().getBluetoothPermissionGuideOpenTime());
    }

    /**
     * 请求蓝牙权限
     */
    private void requestBluetoothPermissions() {
        // The request is bound to the current top activity; when there is none, the call does
        // nothing.
        BaseRawActivity activity = BaseRawActivity.getTopActivity();
        if (activity != null) {
            DriverNormalPermissionManager permissionManager = new DriverNormalPermissionManager(
                activity,
                new DriverNormalPermissionManager.PermissionCallback2() {
                    @Override
                    public void onGranted() {
                        // 权限已授予，直接打开蓝牙
                        try {
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            // Started with the stored context rather than the activity; a
                            // SecurityException from this launch is logged instead of thrown.
                            getContext().startActivity(intent);
                        } catch (SecurityException e) {
                            DriverLogger.getInstance().errorMessage(e.toString());
                        }
                    }

                    @Override
                    public void onDenied() {
                    }

                    @Override
                    public void onPermanentlyDenied() {
                        // Once the permissions are permanently denied, the flow falls back to the
                        // explanation popup, whose first button leads to app settings.
                        showBluetoothDialog();
                    }
                },
                new String[]{
                    android.Manifest.permission.BLUETOOTH_CONNECT,
                    android.Manifest.permission.BLUETOOTH_SCAN,
                    android.Manifest.permission.BLUETOOTH_ADVERTISE
                }
            );
            permissionManager.requestPermissions();
        }
    }

    public void dismissAndEnableBluetooth() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // The popup stays open until BLUETOOTH_CONNECT is granted; only then is it closed and
            // the enable request launched.
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED){
                popupWindow.dismiss();
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                context.startActivity(intent);
            }
        }
    }

    public void requestEnableBluetooth() {
        // 检查蓝牙权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On S+, any one missing permission diverts to the request flow and returns early; the
            // enable request then comes from onGranted instead of from the lines below.
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED) {
                // 需要先申请权限
                requestBluetoothPermissions();
                return;
            }
        }
        // 请求打开蓝牙
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        context.startActivity(intent);
    }

    private void showBluetoothDialog() {
        // Posted to run later. The showing check inside the runnable keeps a second call from
        // stacking another popup on top of a visible one.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null && popupWindow.isShowing()) {
                    return;
                }
                Activity activity = BaseRawActivity.getTopActivity();
                // A missing, finishing or destroyed activity cannot host the popup, so nothing is
                // shown.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                try {
                    popupWindow = new GlobalBottomPopupWindow(activity);
                    // Not cancelable, so it closes only through the second button or
                    // dismissAndEnableBluetooth; the first button opens settings but leaves it up.
                    popupWindow.setCancelable(false);
                    // The app name is passed twice to fill both placeholders of the title format.
                    popupWindow.setTitleText(true, ViewTextUtils.formatStringRes(R.string.gsui_common_bluetooth_popup_title, SystemUtil2.getAppName(), SystemUtil2.getAppName()), false);

                    GlobalTextView contentView = new GlobalTextView(activity);
                    contentView.setGravity(Gravity.START);
                    contentView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                    contentView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                    contentView.setPadding(ScreenUtil.dpToPx(16.0F), 0, ScreenUtil.dpToPx(16.0F), 0);
                    contentView.setText(ViewTextUtils.getStringRes(R.string.gsui_common_bluetooth_popup_content));
                    popupWindow.setContentView(contentView);

                    GlobalButtonGroup.Builder buttonBuilder = new GlobalButtonGroup.Builder(activity);
                    buttonBuilder.button1(ViewTextUtils.getStringRes(R.string.gsui_common_bluetooth_popup_button1), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openAppSettings(activity);
                        }
                    });
                    buttonBuilder.button2(ViewTextUtils.getStringRes(R.string.gsui_common_bluetooth_popup_button2), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    buttonBuilder.unionStyle(2);

                    popupWindow.setButtonGroup(buttonBuilder.build());
                    popupWindow.show();
                } catch (Throwable t) {

                }
            }
        });
    }

    /**
     * Used by the anonymous permission callback to start the enable request with the stored
     * context.
     */
    public Context getContext() {
        return context;
    }
}
