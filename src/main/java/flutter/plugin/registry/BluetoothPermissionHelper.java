/*
 * Gets Bluetooth switched on for the app. showPrivacyDialog shows a Bluetooth disclosure and, on
 * agreement, calls requestBluetooth, which checks the runtime Bluetooth permissions, requests them
 * if they are missing, and otherwise asks the system to enable Bluetooth. When the user
 * permanently denies the request, a non-cancelable bottom popup is built on the main thread and
 * offers a jump to the app's settings page. The popupWindow field is the only instance state and
 * keeps a second popup from appearing over one that is still showing.
 */
package flutter.plugin.registry;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.core.support.permission.DriverNormalPermissionManager;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.privacy.disclosure.PositiveResultReason;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureBaseDialog;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureInit;
import com.didiglobal.privacy.disclosure.PrivacyTypeEnum;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.didiglobal.ui.text.GlobalTextView;
import com.didiglobal.ui.widget.GlobalButtonGroup;

import app.core.log.DriverLogger;
import app.ui.util.ScreenUtil;
import activity.ActivityManager2;

public class BluetoothPermissionHelper {

    /**
     * Replaced each time the settings popup is built; it is read by the duplicate guard and by the
     * dismiss button.
     */
    private GlobalBottomPopupWindow popupWindow;

    /**
     * 打开应用详情设置页面
     */
    private void openAppSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI opens the details screen for this app rather than a generic list.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            // 如果特定跳转失败，打开系统设置首页
            try {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                activity.startActivity(intent);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * A device without a Bluetooth adapter counts as disabled.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean enabled = adapter != null && adapter.isEnabled();
        DriverLogger.getInstance().infoMessage("BluetoothUniNative isBluetoothEnabled: " + enabled);
        return enabled;
    }

    /**
     * 检查蓝牙权限
     */
    public static boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
            Activity activity = BaseRawActivity.getTopActivity();
            // With no live top activity the permissions cannot be checked, so false is returned
            // and requestBluetooth takes the permission-request path.
            if (activity != null && !activity.isFinishing()) {
                // All three permissions must be granted; if any one is missing, the result is
                // false.
                boolean isAllGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED;
                DriverLogger.getInstance().infoMessage("BluetoothUniNative isPermissionsGranted : " + isAllGranted);
                return isAllGranted;
            } else {
                return false;
            }
        } else { // 低版本直接返回true
            return true;
        }
    }

    /**
     * 弹窗引导去设置页面打开蓝牙权限
     */
    private void requestPermissionFromSettings() {
        DriverLogger.getInstance().infoMessage("BluetoothUniNative start requestBlueToothPermission2Setting");

        // The view work is posted to the main thread, whatever thread calls this method.
        HandlerUtils.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                // This guard keeps a second popup from stacking on one that is already showing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    return;
                }
                final Activity activity = BaseRawActivity.getTopActivity();
                // If the activity is missing, finishing or destroyed, no popup is shown and
                // nothing retries later.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                try {
                    popupWindow = new GlobalBottomPopupWindow(activity);
                    // 禁用外部取消
                    popupWindow.setCancelable(false);
                    // 标题
                    popupWindow.setTitleText(true,
                            ViewTextUtils.formatStringRes(2131821763, SystemUtil2.getAppName(), SystemUtil2.getAppName()),
                            false);
                    // 内容
                    GlobalTextView tips = new GlobalTextView(activity);
                    tips.setGravity(Gravity.START);
                    tips.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                    tips.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                    tips.setPadding(ScreenUtil.dpToPx(16f), 0, ScreenUtil.dpToPx(16f), 0);
                    tips.setText(ViewTextUtils.getStringRes(2131821762));
                    popupWindow.setContentView(tips);
                    // 按钮
                    GlobalButtonGroup.Builder builder = new GlobalButtonGroup.Builder(activity);
                    builder.button1(ViewTextUtils.getStringRes(2131821866),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openAppSettings(activity);
                                }
                            });
                    builder.button2(ViewTextUtils.getStringRes(2131821867),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Outside taps cannot cancel the popup, so this button is the
                                    // way to close it; the settings button leaves it open.
                                    popupWindow.dismiss();
                                }
                            });
                    builder.unionStyle(2);
                    popupWindow.setButtonGroup(builder.build());

                    // Any failure while building or showing is swallowed. popupWindow may then
                    // hold an instance that is not showing, which the guard above treats as no
                    // popup.
                    popupWindow.show();
                } catch (Throwable throwable) {
                    // Ignore
                }
            }
        });
    }

    private void requestBluetoothPermission() {
        BaseRawActivity activity = BaseRawActivity.getTopActivity();
        // With no top activity, no permission request is made and the caller gets no signal.
        if (activity != null) {
            // 请求蓝牙相关权限
            DriverNormalPermissionManager driverNormalPermissionManager = new DriverNormalPermissionManager(
                    activity,
                    new DriverNormalPermissionManager.PermissionCallback2() {
                        @Override
                        public void onGranted() {
                            // Once the permissions are granted, the same enable-Bluetooth request
                            // as in requestBluetooth is sent right away.
                            DriverLogger.getInstance().infoMessage("BluetoothUniNative start requestBluetoothPermission");
                            try {
                                Intent turnOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                getContext().startActivity(turnOn);
                            } catch (SecurityException e) {
                                DriverLogger.getInstance().errorMessage(e.toString());
                            }
                        }

                        // A plain denial does nothing; only a permanent denial leads to the
                        // settings popup.
                        @Override
                        public void onDenied() {
                        }

                        @Override
                        public void onPermanentlyDenied() {
                            DriverLogger.getInstance().infoMessage("BluetoothUniNative  BlueToothDeny");
                            requestPermissionFromSettings();
                        }
                    },
                    new String[]{Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_ADVERTISE});
            driverNormalPermissionManager.requestPermissions();
        }
    }

    public void requestBluetooth() {
        DriverLogger.getInstance().infoMessage("BluetoothUniNative start requestBluetooth ");

        if (!BluetoothPermissionHelper.isPermissionGranted()) {
            // Below Android 12, isPermissionGranted always returns true, so this branch and the
            // runtime request are reached only on Android 12 and later.
            requestBluetoothPermission();
            return;
        }

        try {
            // The system enable dialog is requested without checking isBluetoothEnabled, so it is
            // sent even when Bluetooth is already on.
            Intent turnOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            getContext().startActivity(turnOn);
        } catch (SecurityException e) {
            DriverLogger.getInstance().errorMessage("BluetoothUniNative  requestBluetooth " + e);
        }
    }

    public void showPrivacyDialog() {
        DriverLogger.getInstance().infoMessage("BluetoothUniNative showPrivacyDialog");
        // The current activity must be a FragmentActivity for this cast to succeed.
        PrivacyDisclosureInit.getInstance().showDisclosure((FragmentActivity) getContext(),
                PrivacyTypeEnum.BLUETOOTH,
                new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                new PrivacyDisclosureBaseDialog.DisclosureCallback() {
                    // Agreeing leads straight into requestBluetooth; disagreeing does nothing.
                    @Override
                    public void onAgree(PositiveResultReason positiveResultReason) {
                        requestBluetooth();
                    }

                    @Override
                    public void onDisagree() {
                    }
                });
    }

    public Context getContext() {
        // Intents in this class start from ActivityManager2's current activity, while the
        // permission checks and the popup use BaseRawActivity's top activity.
        return ActivityManager2.getInstance().getCurrentActivity();
    }
}
