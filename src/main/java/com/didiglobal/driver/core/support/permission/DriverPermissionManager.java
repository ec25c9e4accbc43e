/*
 * Runs a step-by-step runtime permission flow for foreground location, background location and
 * phone state/number, built on six RequestMultiplePermissions launchers registered in the
 * constructor. requestPermissions() is the entry point. It works out what is still denied and, by
 * API level, starts either one combined location-and-phone request (below Q) or a chain of
 * location, then background, then phone. Each launcher callback reduces the system's result map to
 * an all-granted flag and passes it to a handle* method. That method either launches the next
 * request, shows a dialog or popup pointing toward system settings, or ends the flow through the
 * listener. The dialog fields keep whatever is on screen so that recheckPermissions() can dismiss
 * it and resume the chain after the user comes back from settings.
 */
package com.didiglobal.driver.core.support.permission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.EventTracker2;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.driver.core.ui.dialog.CommonDialog;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.didiglobal.ui.text.GlobalTextView;
import com.didiglobal.ui.widget.GlobalButtonGroup;

import app.tracking2.LocaleStringResolver;
import app.ui.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dialog.ConfirmDialog;
import app.mapdialog.DialogCallback;
import com.didiglobal.driver.R;

/**
 * 司机端权限管理器
 * - 基于ActivityResultLauncher申请定位与电话权限
 * - 采用回调模式通知结果
 */
public class DriverPermissionManager {
    
    /**
     * 权限结果回调接口
     */
    public interface PermissionListener2 {
        /**
         * Reached through notifyPermissionGranted when a step finds every needed permission held,
         * and from recheckPermissions.
         */
        void onPermissionGranted();
        /**
         * Called only from the deny/cancel buttons of the popups and dialogs. No launcher result
         * calls it directly.
         */
        void onPermissionDenied();
    }

    // 权限结果回调抽象类
    abstract class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
        /**
         * Reduces the map to one flag: any false value makes it false, and an empty map is also
         * not granted. For example, {FINE:true, COARSE:false} gives false, and {} gives false even
         * though the loop finds no denial.
         */
        @Override
        public final void onActivityResult(Map<String, Boolean> result) {
            boolean allGranted = true;
            for (Boolean granted : result.values()) {
                if (!granted) {
                    allGranted = false;
                    break;
                }
            }

            // 组合最终结果：存在非空的result并且allGranted才是true
            boolean notEmptyAndAllGranted = result.size() > 0 && allGranted;
            
            // 调用具体的处理逻辑
            onPermissionResult(result, notEmptyAndAllGranted);
        }
        
        /**
         * 子类实现具体的权限结果处理逻辑
         * @param result 权限请求结果
         * @param allGranted 是否所有权限都已授予
         */
        abstract void onPermissionResult(Map<String, Boolean> result, boolean allGranted);
    }

    /**
     * Used for permission checks, rationale queries and opening settings. Most popups and dialogs
     * attach to BaseRawActivity.getTopActivity() instead.
     */
    private Activity activity;
    /**
     * notifyPermissionGranted checks it for null before calling it.
     */
    private PermissionListener2 listener;

    // ActivityResultLauncher for different permission requests
    // 全部权限申请 - locationAndPhone
    private ActivityResultLauncher<String[]> fullPermissionLauncher;
    // 申请定位权限分支1 - ACCESS_FINE_LOCATION
    private ActivityResultLauncher<String[]> fineLocationLauncher;
    // 申请定位权限分支2 - ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION
    private ActivityResultLauncher<String[]> locationLauncher;
    // 申请后台定位权限
    private ActivityResultLauncher<String[]> backgroundLocationLauncher;
    // 申请前台定位权限和后台定位权限
    private ActivityResultLauncher<String[]> locationBackgroundLauncher;
    // 申请电话权限
    private ActivityResultLauncher<String[]> phonePermissionLauncher;

    // Dialogs
    private CommonDialog commonDialog;
    /**
     * While this is showing, showLocationSettingsPopup does not build another one.
     * recheckPermissions dismisses it once location and phone are all granted.
     */
    private GlobalBottomPopupWindow settingsPopup;
    /**
     * Shared by showLocationRationalePopup and showSettingsPopup, so it holds whichever of the two
     * was created last. That is the one recheckPermissions inspects.
     */
    private GlobalBottomPopupWindow rationalePopup;
    /**
     * Set by showBackgroundLocationDialog. recheckPermissions closes it once foreground and
     * background location are both granted.
     */
    private ConfirmDialog confirmDialog;

    // Permission lists used in this manager.
    private static List<String> getLocationPermissions() {
        // Returns a new mutable list on every call, so the combining helpers can append to it
        // without affecting other callers.
        List<String> perms = new ArrayList<>();
        // 1. Foreground location
        perms.add(Manifest.permission.ACCESS_FINE_LOCATION);
        perms.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        return perms;
    }

    /**
     * Foreground pair plus ACCESS_BACKGROUND_LOCATION on API 29+. Below 29 it equals the
     * foreground list.
     */
    private static List<String> getLocationAndBackgroundPermissions() {
        List<String> perms = getLocationPermissions();
        perms.addAll(getBackgroundLocationPermissions());
        return perms;
    }

    /**
     * One entry below API 26 and two from API 26 on.
     */
    private static List<String> getPhonePermissions() {
        List<String> perms = new ArrayList<>();
        // 1. Phone state
        perms.add(Manifest.permission.READ_PHONE_STATE);

        // 2. Phone numbers (Android O = API 26)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            perms.add(Manifest.permission.READ_PHONE_NUMBERS);
        }
        return perms;
    }

    /**
     * Leaves out background location, so a true from isAllLocationAndPhoneGranted on Q+ says
     * nothing about background access.
     */
    private static List<String> getLocationAndPhonePermissions() {
        List<String> perms = getLocationPermissions();
        perms.addAll(getPhonePermissions());
        return perms;
    }

    /**
     * Up to five entries: fine, coarse, background, phone state, phone numbers on API 29+. API
     * 26–28 has four, and below 26 has three. Only requestPermissions uses it, to decide whether
     * anything at all is missing.
     */
    private static List<String> getAllPermissions() {
        List<String> perms = new ArrayList<>();
        perms.addAll(getLocationAndBackgroundPermissions());  // 前台 + 后台位置
        perms.addAll(getPhonePermissions());                   // 电话状态 + 电话号码
        return perms;
    }

    /**
     * Empty below Q, so getDeniedPermissions returns null and every "granted" check on this list
     * reports true on those versions.
     */
    private static List<String> getBackgroundLocationPermissions() {
        List<String> perms = new ArrayList<>();
        // 2. Background location (Android 10 = API 29)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            perms.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }

        return perms;
    }

    /**
     * Constructor - Initialize ActivityResultLauncher for each permission request
     */
    public DriverPermissionManager(FragmentActivity activity, PermissionListener2 listener) {
        this.activity = activity;
        this.listener = listener;
        
        // registerForActivityResult must run before the activity is started, which is why all
        // launchers are created here. Denial of any item in this combined below-Q request sends
        // the user to the settings popup.
        fullPermissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback() {
            @Override
            void onPermissionResult(Map<String, Boolean> result, boolean allGranted) {
                if (allGranted) {
                    notifyPermissionGranted();
                } else {
                    showLocationSettingsPopup();
                }
            }
        });
        
        // Result goes to handleBackgroundResult: granted moves on to the background dialog, and
        // denied shows the rationale popup.
        fineLocationLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback() {
            @Override
            void onPermissionResult(Map<String, Boolean> result, boolean allGranted) {
                handleBackgroundResult(allGranted);
            }
        });

        // Foreground pair launched on API 30+ paths. Its result decides between the background
        // step, the phone step and the denial handling in handleLocationResult.
        locationLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback() {
            @Override
            void onPermissionResult(Map<String, Boolean> result, boolean allGranted) {
                handleLocationResult(allGranted);
            }
        });
        
        // Result goes to handlePhoneResult, which ignores the flag and rechecks the current phone
        // and location state.
        backgroundLocationLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback() {
            @Override
            void onPermissionResult(Map<String, Boolean> result, boolean allGranted) {
                handlePhoneResult(allGranted);
            }
        });
        
        // Only this launcher passes the whole map on, because handleMultiResult must tell
        // foreground denials apart from a background denial.
        locationBackgroundLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback() {
            @Override
            void onPermissionResult(Map<String, Boolean> result, boolean allGranted) {
                handleMultiResult(result);
            }
        });

        // The phone request is the last step. Its result, together with a fresh foreground check,
        // decides between finishing and the settings popup.
        phonePermissionLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback() {
            @Override
            void onPermissionResult(Map<String, Boolean> result, boolean allGranted) {
                handleSettingsResult(allGranted);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.R)
    private boolean requestLocation() {
        String[] locationPermissions = PermissionUtils.getDeniedPermissions(activity, getLocationPermissions());
        if (locationPermissions == null || locationPermissions.length <= 0) {
            return false;
        }
        locationLauncher.launch(locationPermissions);
        return true;
    }

    /**
     * Single below-Q request. False means nothing was missing and nothing was launched.
     */
    private boolean requestFullPermissions() {
        // Collect denied location and phone permissions
        String[] deniedPermissions = PermissionUtils.getDeniedPermissions(activity, getLocationAndPhonePermissions());
        if (deniedPermissions == null || deniedPermissions.length <= 0) {
            return false;
        }
        fullPermissionLauncher.launch(deniedPermissions);
        return true;
    }

    /**
     * Launches nothing when phone access is already held. Each caller first establishes that a
     * phone permission is missing, so the chain does not stall here.
     */
    private void requestPhonePermission() {
        String[] deniedPermissions = PermissionUtils.getDeniedPermissions(activity, getPhonePermissions());
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            phonePermissionLauncher.launch(deniedPermissions);
        }
    }

    /**
     * On Q+ this launches one entry. Below Q the list is empty and nothing happens.
     */
    @TargetApi(Build.VERSION_CODES.R)
    private void requestBackgroundLocation() {
        // Background location permission
        String[] backgroundPermissions = PermissionUtils.getDeniedPermissions(activity, getBackgroundLocationPermissions());
        if (backgroundPermissions != null && backgroundPermissions.length > 0) {
            backgroundLocationLauncher.launch(backgroundPermissions);
        }
    }

    private boolean requestLocationAndBackground() {
        // Android 11+ (API 30+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // False here means foreground is already held, so the flow skips straight to the
            // background check.
            if (!requestLocation()) {
                if (isBackgroundLocationGranted(activity)) {
                    // Passing true just moves on to the phone step, since handlePhoneResult never
                    // reads its flag.
                    handlePhoneResult(true);  // location and background location granted
                } else {
                    showBackgroundLocationDialog();
                }
            }
            // Returns true even when no system prompt was launched, because a dialog or the next
            // step is already under way.
            return true;
        }

        // API 29 path: foreground and background can be asked together in one request.
        String[] locationAndBackgroundPermissions = PermissionUtils.getDeniedPermissions(activity, getLocationAndBackgroundPermissions());
        if (locationAndBackgroundPermissions != null && locationAndBackgroundPermissions.length > 0) {
            // If only background is missing, for example
            // ["android.permission.ACCESS_BACKGROUND_LOCATION"], the explanatory dialog comes
            // first instead of the system prompt. This depends on background being appended last
            // by the list helpers.
            if (locationAndBackgroundPermissions.length == 1 && Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(locationAndBackgroundPermissions[0])) {
                showBackgroundLocationDialog();
            } else {
                locationBackgroundLauncher.launch(locationAndBackgroundPermissions);
            }
            return true;
        }
        // Reached only below R when nothing is missing; requestPermissions ignores this result.
        return false;
    }

    private boolean isLocationGranted() {
        // getDeniedPermissions returns null rather than an empty array when all are granted, hence
        // both checks.
        String[] locationPermissions = PermissionUtils.getDeniedPermissions(activity, getLocationPermissions());
        return (locationPermissions == null || locationPermissions.length <= 0);
    }


    /**
     * Below Q this is true whenever the foreground pair is held, since the background list is
     * empty.
     */
    private boolean isLocationAndBackgroundGranted() {
        String[] locationAndBgPermissions = PermissionUtils.getDeniedPermissions(activity, getLocationAndBackgroundPermissions());
        return (locationAndBgPermissions == null || locationAndBgPermissions.length <= 0);
    }

    /**
     * 静态工具：显示后台定位引导弹窗
     * 满足：Android Q+、后台定位未授权时提示；点击确认用于开启后台定位。
     */
    public static boolean showBackgroundLocationGuide(Activity activity, ConfirmDialog.ConfirmDialogListener confirmDialogListener) {
        // Static guide usable without a manager instance. It returns true only after configuring
        // the dialog, and false for pre-Q, a null activity, background already granted, no usable
        // top activity, or the preference saying not to show tips.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || activity == null) {
            return false;
        }
        if (isBackgroundLocationGranted(activity)) {
            EventTracker2.trackBackLocationGrant(true);
            return false;
        }
        // The grant state is tracked on every call that gets past the API check, before the
        // decision whether to show anything.
        EventTracker2.trackBackLocationGrant(false);
        // The dialog attaches to the top activity, while permission checks and requests use the
        // activity passed in.
        Activity topActivity = BaseRawActivity.getTopActivity();
        if (topActivity == null || topActivity.isFinishing()
                || !ImConfigPreferences.getInstance().shouldShowBackgroundLocationTips()) {
            return false;
        }
        // 统一使用静态弹窗提示
        final ConfirmDialog dialog = new ConfirmDialog(topActivity);
        dialog.setCancelable(false);
        dialog.configure(
                ViewTextUtils.getStringFromContext(activity, R.string.permission_background_location_title),
                ViewTextUtils.getStringFromContext(activity, R.string.permission_background_location_content),
                ViewTextUtils.getStringFromContext(activity, R.string.permission_background_location_allow),
                ViewTextUtils.getStringFromContext(activity, R.string.permission_background_location_later),
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(ConfirmDialog confirmDialog) {
                        // If background became granted meanwhile, confirm behaves like cancel and
                        // forwards to the caller's listener.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                && isBackgroundLocationGranted(activity)) {
                            confirmDialog.dismiss();
                            confirmDialogListener.onCancel(confirmDialog);
                        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                            confirmDialog.dismiss();
                            PermissionUtils.requestPermissions(activity, new String[] {Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 19998);
                        } else {
                            // Otherwise the prompt will not show again, so app settings open and
                            // this dialog stays up.
                            openAppSettings(activity);
                        }
                        EventTracker2.trackBackLocationSetting("home", "confirm");
                    }

                    @Override
                    public void onCancel(ConfirmDialog confirmDialog) {
                        confirmDialog.dismiss();
                        confirmDialogListener.onCancel(confirmDialog);
                        EventTracker2.trackBackLocationSetting("home", "cancel");
                    }
                });
        EventTracker2.trackBackLocationSettingSwitch("home");
        // 标记已出现过后台定位引导
        ImConfigPreferences.getInstance().recordBackgroundLocationInterrupt();
        return true;
    }

    /**
     * Check if background location permission is granted
     */
    private static boolean isBackgroundLocationGranted(Context context) {
        // Static so the static guide can use it. It is true below Q because the checked list is
        // empty there.
        String[] backgroundPermissions = PermissionUtils.getDeniedPermissions(context, getBackgroundLocationPermissions());
        return (backgroundPermissions == null || backgroundPermissions.length <= 0);
    }

    private boolean isPhoneGranted() {
        String[] phonePermissions = PermissionUtils.getDeniedPermissions(activity, getPhonePermissions());
        return (phonePermissions == null || phonePermissions.length <= 0);
    }

    /**
     * Public and static. Background location is not part of this check.
     */
    public static boolean isAllLocationAndPhoneGranted(Activity activity) {
        String[] deniedPermissions = PermissionUtils.getDeniedPermissions(activity, getLocationAndPhonePermissions());
        return (deniedPermissions == null || deniedPermissions.length <= 0);
    }

    private void showPermissionDeniedDialog() {
        // Strictly greater than Q means API 30+, which gets the CommonDialog. Q and below get the
        // bottom popup.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            showSettingsDialog();
        } else {
            showSettingsPopup();
        }
    }

    /**
     * Handle fine location request result from ActivityResultLauncher
     */
    final void handleBackgroundResult(boolean allGranted) {

        // Fed by fineLocationLauncher. The flag covers only the permissions that launcher was
        // given, often just ACCESS_FINE_LOCATION.
        if (allGranted) {
            // Foreground permission granted, continue with background permission
            showBackgroundLocationDialog();
        } else {
            // Foreground permission denied, guide user to settings
            showLocationRationalePopup();
        }
    }

    /**
     * Called by recheckPermissions once foreground location is held while the rationale popup is
     * up. It walks the remaining steps in order: background, phone, done.
     */
    private void proceedAfterBackgroundDenied() {
        if (!isBackgroundLocationGranted(activity)) {
            showBackgroundLocationDialog();
        } else if (!isPhoneGranted()) {
            requestPhonePermission();
        } else {
            notifyPermissionGranted();
        }
    }

    /**
     * Handle background location request result from ActivityResultLauncher
     */
    final void handlePhoneResult(boolean allGranted) {

        // The incoming flag is unused: phone is rechecked first, then foreground location. With
        // both held the flow finishes; with phone held but location missing, the denial dialog
        // appears.
        if (!isPhoneGranted()) {
            requestPhonePermission();
        } else {
            if (isLocationGranted()) {
                notifyPermissionGranted();
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    /**
     * Handle phone permission request result from ActivityResultLauncher
     */
    final void handleSettingsResult(boolean allGranted) {
        // Background location is not checked here. Any phone denial or missing foreground
        // permission leads to the settings popup.
        if (!allGranted || !isLocationGranted()) {
            showLocationSettingsPopup();
            return;
        }

        notifyPermissionGranted();
    }

    /**
     * Handle foreground location request result from ActivityResultLauncher
     */
    final void handleLocationResult(boolean allGranted) {
        if (allGranted) {
            // Despite the variable's name, this tests background location. This handler is reached
            // only through API 30+ paths (requestLocation and showLocationRationaleDialog), where
            // that permission exists.
            boolean foreground = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (!foreground) {
                showBackgroundLocationDialog();
            } else if (!isPhoneGranted()) {
                requestPhonePermission();
            } else {
                notifyPermissionGranted();
            }
        } else {
            // Permission denied, show appropriate message
            String[] locationPermissions = PermissionUtils.getDeniedPermissions(activity, getLocationPermissions());
            // False only on API 31+ when exactly one foreground permission is still denied. For
            // example, the user picks approximate location: COARSE is granted, the denied array is
            // ["ACCESS_FINE_LOCATION"], and fine is re-requested through fineLocationLauncher.
            boolean forceShowForegroundDialog = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || locationPermissions == null || locationPermissions.length != 1;
            if (!forceShowForegroundDialog) {
                fineLocationLauncher.launch(locationPermissions);
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                showSettingsPopup();
            } else {
                // Both are still askable, so a dialog re-launches the same denied permissions.
                showLocationRationaleDialog(locationPermissions);
            }
        }
    }

    /**
     * Handle combined foreground and background location request result from ActivityResultLauncher
     */
    final void handleMultiResult(Map<String, Boolean> result) {
        // - 当位置权限已授予且仅后台未授权时，直接引导开启后台定位（showBackgroundLocationDialog）
        // - 当位置权限与后台定位均被拒时，走权限拒绝弹窗（showPermissionDeniedDialog）
        // 判定位置权限是否全部授予
        boolean foregroundAllGranted = true;
        // 判定后台定位权限是否授予
        Boolean backgroundGrantedObj = result.get(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // A missing key counts as granted, for example when the request did not include
        // background.
        boolean backgroundGranted = backgroundGrantedObj == null ? true : backgroundGrantedObj;

        for (String perm : result.keySet()) {
            if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(perm)) {
                continue;
            }
            Boolean granted = result.get(perm);
            // A null entry is not treated as a denial.
            if (granted != null && !granted) {
                foregroundAllGranted = false;
                break;
            }
        }

        // 如果位置权限已授予但仅后台未授予 -> 走与单权限一致的后台定位弹窗
        if (foregroundAllGranted && !backgroundGranted) {
            showBackgroundLocationDialog();
            return;
        }

        // 如果前台位置权限和后台定位权限都被拒绝，则走权限拒绝弹窗
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The denial dialog appears only when both a foreground and the background permission
            // were refused. A partial result, such as background granted but COARSE refused,
            // continues to the phone step.
            if (!(foregroundAllGranted || backgroundGranted)) {
                showPermissionDeniedDialog();
            } else if (!isPhoneGranted()) {
                requestPhonePermission();
            } else {
                notifyPermissionGranted();
            }
        } else {
            // Android 10 以下：根据前台位置是否全部授权判定流程分流
            if (!isPhoneGranted()) {
                requestPhonePermission();
            } else if (foregroundAllGranted) {
                notifyPermissionGranted();
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    /**
     * Tolerates a null listener.
     */
    final void notifyPermissionGranted() {
        if (listener != null) {
            listener.onPermissionGranted();
        }
    }

    /**
     * 校验 - 位置和电话权限是否全部授予
     */
    private boolean isAllLocationAndPhoneGrantedForActivity() {
        return isAllLocationAndPhoneGranted(activity);
    }

    /**
     * Show location rationale popup - location permission denied, guide user to settings
     */
    private void showLocationRationalePopup() {
        // Nothing is shown and the flow simply stops if there is no live top activity.
        Activity topActivity = BaseRawActivity.getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }
        
        rationalePopup = new GlobalBottomPopupWindow(topActivity);
        
        // The app name fills the placeholder in both the title and the message.
        String appName = SystemUtil2.getAppName();
        String title = ViewTextUtils.formatStringRes(R.string.permission_location_denied_title, appName);
        String locationDeniedMessage = ViewTextUtils.formatStringRes(R.string.permission_location_denied_message, appName);
        
        rationalePopup.setTitleText(true, title, false);
        
        // Create content view with explanation text
        FrameLayout contentLayout = new FrameLayout(topActivity);
        GlobalTextView tvContent = new GlobalTextView(topActivity);
        tvContent.setText(locationDeniedMessage);
        tvContent.setTextColor(ContextCompat.getColor(topActivity, R.color.permission_popup_text));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 16dp horizontal padding converted to pixels for the message text.
        int padding = ScreenUtil.dpToPx(16.0F);
        tvContent.setPadding(padding, 0, padding, 0);
        
        FrameLayout.MarginLayoutParams contentLp = new FrameLayout.MarginLayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.addView(tvContent, contentLp);
        rationalePopup.setContentView(contentLayout);

        // Button group
        GlobalButtonGroup.Builder buttonBuilder = new GlobalButtonGroup.Builder(topActivity);
        buttonBuilder.button1(ViewTextUtils.getStringRes(R.string.permission_location_allow), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True means the system prompt can still be shown, so only fine location is
                // re-requested. Otherwise settings open and the popup stays, so recheckPermissions
                // can close it on return.
                boolean fineLocationDeny = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                if (fineLocationDeny) {
                    rationalePopup.dismiss();
                    fineLocationLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
                    return;
                }
                openAppSettings(activity);
            }
        });
        buttonBuilder.button2(ViewTextUtils.getStringRes(R.string.permission_location_deny), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rationalePopup.dismiss();
                listener.onPermissionDenied();
            }
        });
        
        buttonBuilder.unionStyle(2);
        // Not cancelable, so the user must pick one of the two buttons.
        rationalePopup.setCancelable(false);
        rationalePopup.setButtonGroup(buttonBuilder.build());
        rationalePopup.show();
    }

    /**
     * Show settings popup - location permission denied, guide user to settings page
     */
    private void showSettingsPopup() {
        // Runs 300 ms later on the handler. If a rationale popup is still showing, nothing new is
        // built, so at most one popup uses that field at a time.
        HandlerUtils.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (rationalePopup != null && rationalePopup.isShowing()) {
                    return;
                }
                Activity topActivity = BaseRawActivity.getTopActivity();
                if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) return;

                try {
                    rationalePopup = new GlobalBottomPopupWindow(topActivity);
                    rationalePopup.setCancelable(false);
                    String appName = SystemUtil2.getAppName();
                    // The app name fills both format arguments of the title.
                    String title = ViewTextUtils.formatStringRes(R.string.permission_location_settings_title, appName, appName);
                    rationalePopup.setTitleText(true, title, false);

                    GlobalButtonGroup.Builder builder = new GlobalButtonGroup.Builder(topActivity);
                    builder.button1(ViewTextUtils.getStringRes(R.string.permission_open_settings), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAppSettings(activity);
                        }
                    });
                    builder.button2(ViewTextUtils.getStringRes(R.string.permission_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rationalePopup.dismiss();
                            listener.onPermissionDenied();
                        }
                    });
                    builder.unionStyle(2);
                    rationalePopup.setButtonGroup(builder.build());
                    rationalePopup.show();
                } catch (Throwable throwable) { }
            }
        }, 300);
    }

    /**
     * Show background location dialog - for Android Q+ before requesting background permission
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private void showBackgroundLocationDialog() {

        // Deferred by 300 ms like the other settings prompts, then attached to the current top
        // activity.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity topActivity = BaseRawActivity.getTopActivity();
                if (topActivity == null || topActivity.isFinishing()) return;

                confirmDialog = new ConfirmDialog(topActivity);
                confirmDialog.setCancelable(false);
                confirmDialog.configure(
                        LocaleStringResolver.INSTANCE.getLocalizedString(R.string.permission_background_location_title),
                        LocaleStringResolver.INSTANCE.getLocalizedString(R.string.permission_background_location_content),
                        LocaleStringResolver.INSTANCE.getLocalizedString(R.string.permission_background_location_allow), LocaleStringResolver.INSTANCE.getLocalizedString(R.string.permission_background_location_later), new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(ConfirmDialog confirmDialog) {

                                // If background was granted meanwhile, for example in settings,
                                // the flow skips to the phone step.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isBackgroundLocationGranted(activity)) {
                                    confirmDialog.dismiss();
                                    if (!isPhoneGranted()) {
                                        requestPhonePermission();
                                    } else {
                                        notifyPermissionGranted();
                                    }
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    // On Android R+, request background permission directly
                                    confirmDialog.dismiss();
                                    requestBackgroundLocation();
                                } else {
                                    // On older versions, request background permission
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                                        confirmDialog.dismiss();
                                        backgroundLocationLauncher.launch(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION});
                                    } else {
                                        openAppSettings(activity);
                                    }
                                }
                                EventTracker2.trackBackLocationSetting("splash", "confirm");
                            }

                            @Override
                            public void onCancel(ConfirmDialog confirmDialog) {
                                // Choosing "later" does not end the flow as denied. It continues
                                // to the phone step without background access.
                                confirmDialog.dismiss();
                                if (!isPhoneGranted()) {
                                    requestPhonePermission();
                                } else {
                                    notifyPermissionGranted();
                                }
                                EventTracker2.trackBackLocationSetting("splash", "cancel");
                            }
                        });
                EventTracker2.trackBackLocationSettingSwitch("splash");
            }
        }, 300);
    }

    /**
     * Show custom settings dialog - for Android R+
     */
    private void showSettingsDialog() {
        HandlerUtils.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Built on the manager's activity rather than the top activity. Cancel reports
                // denial, and confirm opens settings while leaving the dialog for
                // recheckPermissions.
                commonDialog = new CommonDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.permission_settings_title)).setContent(activity.getResources().getString(R.string.permission_settings_content)).setConfirmText(activity.getResources().getString(R.string.permission_settings_confirm)).setCancelable(false).setListener(new DialogCallback() {
                    @Override
                    public void cancel() {
                        commonDialog.dismiss();
                        listener.onPermissionDenied();
                    }

                    @Override
                    public void onConfirm() {
                        openAppSettings(activity);
                    }
                }).build();
            }
        }, 300);
    }

    /**
     * Show settings popup - for guiding user to settings page
     */
    public void showLocationSettingsPopup() {
        // Public. It is skipped while a previous settings popup is still showing, and any
        // throwable while building it is swallowed.
        HandlerUtils.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (settingsPopup != null && settingsPopup.isShowing()) {
                    return;
                }
                Activity topActivity = BaseRawActivity.getTopActivity();
                if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) return;

                try {
                    settingsPopup = new GlobalBottomPopupWindow(topActivity);
                    settingsPopup.setCancelable(false);
                    // The app name fills both format arguments of the title.
                    String title = ViewTextUtils.formatStringRes(R.string.permission_settings_popup_title, SystemUtil2.getAppName(), SystemUtil2.getAppName());
                    settingsPopup.setTitleText(true, title, false);
                    
                    GlobalButtonGroup.Builder builder = new GlobalButtonGroup.Builder(topActivity);
                    builder.button1(ViewTextUtils.getStringRes(R.string.permission_open_settings), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openAppSettings(activity);
                        }
                    });
                    builder.button2(ViewTextUtils.getStringRes(R.string.permission_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            settingsPopup.dismiss();
                            listener.onPermissionDenied();
                        }
                    });
                    builder.unionStyle(2);
                    settingsPopup.setButtonGroup(builder.build());
                    settingsPopup.show();
                } catch (Throwable throwable) { }
            }
        }, 300);
    }

    /**
     * Show location rationale dialog - re-request the denied location permissions
     */
    private void showLocationRationaleDialog(final String[] locationPermissions) {

        // Like the popups, it needs a live top activity and does nothing otherwise.
        Activity topActivity = BaseRawActivity.getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }


        ConfirmDialog rationaleDialog = new ConfirmDialog(topActivity);
        rationaleDialog.setCancelable(false);
        // Single positive button. Confirm re-launches the same denied array through
        // locationLauncher, so the result returns to handleLocationResult. This can repeat until
        // the permissions are granted or no longer askable.
        rationaleDialog.configureWithPositive(
                LocaleStringResolver.INSTANCE.getLocalizedString(R.string.permission_background_location_title),
                LocaleStringResolver.INSTANCE.getLocalizedString(R.string.permission_background_location_content), LocaleStringResolver.INSTANCE.getLocalizedString(R.string.permission_background_location_ok), new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(ConfirmDialog confirmDialog) {
                        confirmDialog.dismiss();
                        if (locationPermissions != null && locationPermissions.length > 0) {
                            locationLauncher.launch(locationPermissions);
                        }
                    }

                    // Cancel ends the flow through onPermissionDenied.
                    @Override
                    public void onCancel(ConfirmDialog confirmDialog) {
                        // Cancelling reports the location permission as denied.
                        confirmDialog.dismiss();
                        listener.onPermissionDenied();
                    }
                });
        // Tracked once the dialog has been configured.
        EventTracker2.trackBackLocationGuideView();
    }

    /**
     * Recheck permissions when user returns from settings or after dialog dismiss
     */
    public void recheckPermissions() {
        // Checks in a fixed priority, and only the first showing item is handled. CommonDialog and
        // the settings popup finish only when location and phone are all held.
        if (commonDialog != null && commonDialog.isShowing() && isAllLocationAndPhoneGrantedForActivity()) {
            commonDialog.dismiss();
            notifyPermissionGranted();
        } else if (settingsPopup != null && settingsPopup.isShowing() && isAllLocationAndPhoneGrantedForActivity()) {
            settingsPopup.dismiss();
            notifyPermissionGranted();
        } else if (rationalePopup != null && rationalePopup.isShowing()) {
            if (isLocationGranted()) {
                rationalePopup.dismiss();
                proceedAfterBackgroundDenied();
            }
        } else if (confirmDialog != null && confirmDialog.isShowing() && isLocationAndBackgroundGranted()) {
            confirmDialog.dismiss();
            if (!isPhoneGranted()) {
                requestPhonePermission();
            } else {
                notifyPermissionGranted();
            }
        }
    }

    /**
     * Requests all missing location and phone permissions
     */
    public boolean requestPermissions() {
        // Includes background on Q+, so a device with only background missing still enters the
        // chain. Returns false only after notifying that nothing is missing.
        String[] allPermissions = PermissionUtils.getDeniedPermissions(activity, getAllPermissions());
        if (allPermissions == null || allPermissions.length <= 0) {
            notifyPermissionGranted();
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For example, API 33 with nothing granted: all five are denied,
            // requestLocationAndBackground runs, and requestLocation launches FINE and COARSE.
            if (!isLocationAndBackgroundGranted()) {
                requestLocationAndBackground();
                return true;
            }
            // Location and background are held, yet something from the full list is denied, so a
            // phone permission must be missing.
            requestPhonePermission();
            return true;
        } else {
            // Below Q the background list is empty, so the combined location-and-phone request
            // covers everything.
            return requestFullPermissions();
        }
    }

    /**
     * Tries this app's details page first. If starting it throws, it falls back to the general
     * settings screen, and a failure there is ignored too.
     */
    private static void openAppSettings(Activity act) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds a "package:" URI with this app's package name, which the app-details settings
            // action expects.
            Uri uri = Uri.fromParts("package", act.getPackageName(), null);
            intent.setData(uri);
            act.startActivity(intent);
        } catch (Exception ignored) {
            try {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                act.startActivity(intent);
            } catch (Exception ignored2) {
            }
        }
    }
}
