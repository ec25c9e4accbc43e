/*
 * Keeps one process-wide holder for the floating bubble. It remembers the user's bubble switch,
 * which is loaded from SettingsPreferences when the instance is built and written back on every
 * change. It also owns the single float controller, which getOrCreateController picks from two
 * kinds using ConfigManager and shows as soon as it is made. Notices go either through a
 * FloatWindowConfig tip or through a notice card, depending on an experiment. Two dialog paths ask
 * the user to grant the overlay permission by sending them to the system settings screen for this
 * package.
 */
package app.floating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;

import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.gsui.floating.StartOffFloatControllerImplOpt;
import com.didiglobal.driver.gsui.floating.notic.card.FloatingNoticCardView;
import com.didiglobal.driver.util.OmegaUtil;

import config.ConfigManager;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import floatwindow.DriverFloatViewManager;
import floatwindow2.FloatWindowConfig;
import melbeza.DriverPreferences;
import melbeza.SettingsPreferences;
import app.core.log.DriverLogger;

/**
 * 悬浮窗开关、控制器及权限弹窗管理
 *
 */
public class AppStateUtil {
    /**
     * Notified only when the user cancels the dialog opened by showOverlayPermissionDialog;
     * confirming does not call it.
     */
    public interface FloatCloseCallback {
        void onClose();
    }

    /**
     * Cached controller; created lazily by getOrCreateController and replaced only when that
     * method is asked to reset it.
     */
    private BaseFloatController controller;
    /**
     * Built lazily in the synchronized getInstance, so every caller shares one instance and
     * therefore one controller.
     */
    private static AppStateUtil instance = null;

    // 设置项中的气泡开关
    private boolean floatingEnabled = false;

    /**
     * The field default is overwritten here, so a new instance starts from the stored switch,
     * which is true when nothing has been saved.
     */
    private AppStateUtil() {
        loadFloatingSetting();
    }

    public static synchronized AppStateUtil getInstance() {
        if (instance == null) {
            instance = new AppStateUtil();
        }
        return instance;
    }

    /**
     * True only when the experiment exists, is valid and its group parameter is 1; a missing
     * parameter reads as 0 and gives false.
     */
    private boolean isNavModifyDestEnabled() {
        ExperimentResult navModifyExp = ExperimentManager.getExperiment("map_nav_modify_dest_for_float", false);
        if (navModifyExp != null && navModifyExp.isValid() && navModifyExp.getParams().getInt("group", 0) == 1) {
            return true;
        }

        return false;
    }

    /**
     * Returns false whenever the overlay permission is already granted; otherwise the answer is
     * whether the main float view guide has expired in DriverPreferences.
     */
    public static boolean canShowFloating() {
        if (hasOverlayPermission()) {
            return false;
        } else {
            return DriverPreferences.getInstance2().isMainFloatViewGuideExpired();
        }
    }

    public BaseFloatController getController() {
        return getOrCreateController(false);
    }

    /**
     * With resetExist true, the old controller gets onDismissed and is dropped, so a fresh one is
     * built; otherwise an existing controller is returned untouched. show is called only right
     * after creation, so repeated calls do not show it again. ConfigManager.isOptVersion picks the
     * implementation, and the choice is logged.
     */
    public BaseFloatController getOrCreateController(boolean resetExist) {
        if (resetExist && controller != null) {
            controller.onDismissed();
            controller = null;
        }

        if (controller == null) {
            boolean optVersion = ConfigManager.getInstance().isOptVersion();
            if (optVersion) {
                controller = new StartOffFloatControllerImplOpt();
            } else {
                controller = new SimpleFloatController();
            }
            DriverLogger.getInstance().logWithTag("FloatingManager", "getFloatingViewController: is opt version " + optVersion);
            controller.show();
        }
        return controller;
    }


    /**
     * Writes under the same key that loadFloatingSetting reads, so the in-memory switch and the
     * stored preference stay in step.
     */
    public void setFloatingEnabled(boolean enabled) {
        floatingEnabled = enabled;
        SettingsPreferences.getInstance().putBoolean("SETTINGS_FLOATING_BUTTON", floatingEnabled);
    }

    /**
     * With the experiment on, category 10001, 10002 or 10003 picks a foreground image and uses the
     * same value as the type; any other category leaves the type at 0 with no image, and the tip
     * lasts 10000 ms. Otherwise a notice card is bound with orderID and shown for 5000 ms, so
     * orderID is used only in that path. The return value is whatever the float view manager
     * reports.
     */
    public boolean showNotice(String title, String content, int category, String orderID) {
        Context appContext = BaseApplication.getApplication();
        if (isNavModifyDestEnabled()) {
            FloatWindowConfig config = null;
            int type = 0;
            Bitmap bitmap = null;

            if (category == 10003) {
                bitmap = BitmapFactory.decodeResource(appContext.getResources(), 2131232572);
                type = 10003;
            } else if (category == 10002) {
                bitmap = BitmapFactory.decodeResource(appContext.getResources(), 2131232574);
                type = 10002;
            } else if (category == 10001) {
                bitmap = BitmapFactory.decodeResource(appContext.getResources(), 2131232571);
                type = 10001;
            }
            config = new FloatWindowConfig.FloatWindowBuilder()
                    .setSubtitle(title)
                    .setCategory(type)
                    .setText(content)
                    .setForegroundImage(bitmap)
                    .setMode(FloatWindowConfig.MODE_MAX)
                    .setBackgroundColorRes(2131100274)
                    .setDurationMs(10000)
                    .setStrokeColorRes(2131099813)
                    .build();
            return showFloatingView(config);
        } else {
            FloatingNoticCardView floatingNoticeView = new FloatingNoticCardView(BaseApplication.getApplication());
            floatingNoticeView.bindCard(title, content, category, 5000L, orderID);
            return DriverFloatViewManager
                    .getInstance(BaseApplication.getApplication())
                    .showCustomViewDefault(floatingNoticeView, 5000L);
        }
    }

    /**
     * Returns null without showing anything when the permission is already held or the activity is
     * null, finishing or destroyed.
     */
    public OverlayPermissionDialog showOverlayPermissionDialog(final Activity activity, final FloatCloseCallback callback) {
        if (hasOverlayPermission() || !isActivityAlive(activity)) {
            return null;
        }

        OmegaUtil.trackGuidePageSuccessWindowView();
        OverlayPermissionDialog.OverlayPermissionListener listener;
        listener = new OverlayPermissionDialog.OverlayPermissionListener() {
            @Override
            public void onConfirm(OverlayPermissionDialog overlayPermissionDialog) {
                // Request code 4096 comes back to the activity's onActivityResult. When no
                // settings screen exists the exception is dropped, so the dialog is still closed
                // and the click is still tracked.
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, 4096);
                } catch (ActivityNotFoundException exception) {
                    // ignore activity not found exception
                }

                if (overlayPermissionDialog != null && overlayPermissionDialog.isShowing()) {
                    overlayPermissionDialog.dismiss();
                }
                OmegaUtil.trackMapGuidePageSuccessWindow(true);
            }

            // By the time this runs, the dialog has already dismissed itself, so only the callback
            // and the tracking remain.
            @Override
            public void onCancel() {
                if( callback != null){
                    callback.onClose();
                }
                OmegaUtil.trackMapAuthSuccessWindow(false, activity.getClass().getSimpleName());
                OmegaUtil.trackMapGuidePageSuccessWindow(false);
            }
        };

        final OverlayPermissionDialog overlayPermissionDialog = new OverlayPermissionDialog(activity);
        overlayPermissionDialog.setListener(listener);
        overlayPermissionDialog.show();

        // Stored only after the dialog is shown, so the early-return cases leave the flag
        // unchanged.
        SettingsPreferences.getInstance().putBoolean("FLOATING_BUTTON_SHOULD_SHOW_PERMISSION_DIALOG", false);
        return overlayPermissionDialog;
    }

    /**
     * 请求开启悬浮窗权限
     */
    public void requestOverlayPermission() {
        // Uses whichever activity BaseRawActivity reports as launched. Unlike
        // showOverlayPermissionDialog, this path does not check the permission first and takes no
        // close callback.
        final Activity activity = BaseRawActivity.findLaunchedActivity();

        if (!isActivityAlive(activity)) {
            return;
        }

        OverlayPermissionDialog.OverlayPermissionListener listener;
        listener = new OverlayPermissionDialog.OverlayPermissionListener() {
            @Override
            public void onConfirm(OverlayPermissionDialog overlayPermissionDialog) {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, 4096);
                } catch (ActivityNotFoundException exception) {
                    // ignore activity not found exception
                }

                if (overlayPermissionDialog != null && overlayPermissionDialog.isShowing()) {
                    overlayPermissionDialog.dismiss();
                }
                OmegaUtil.trackFloatPopDialogClick(1);
            }

            @Override
            public void onCancel() {
                OmegaUtil.trackFloatPopDialogClick(0);
            }
        };

        // The guide is marked before the dialog appears, whatever the user then chooses.
        DriverPreferences.getInstance2().markMainFloatViewGuide();

        OverlayPermissionDialog overlayPermissionDialog = new OverlayPermissionDialog(activity);
        overlayPermissionDialog.setListener(listener);
        overlayPermissionDialog.show();

        OmegaUtil.trackFloatPopDialogView();
    }

    public static boolean hasOverlayPermission() {
        return DriverFloatViewManager.checkOverlayPermission(BaseApplication.getApplication());
    }

    /**
     * 获取气泡开关
     */
    public boolean isFloatingEnabled() {
        return this.floatingEnabled;
    }

    /**
     * 检测Activity是否存活
     */
    public boolean isActivityAlive(Activity activity) {
        // A null activity counts as not alive, so callers can pass the result of a lookup that may
        // find no activity.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Reports DriverFloatViewManager.checkFloatPermission for the application context; no view
     * state is read here.
     */
    public boolean isFloatingViewShowing() {
        return DriverFloatViewManager.checkFloatPermission(BaseApplication.getApplication());
    }

    /**
     * Defaults to true when the key has never been written.
     */
    public void loadFloatingSetting() {
        floatingEnabled = SettingsPreferences.getInstance().getBoolean("SETTINGS_FLOATING_BUTTON", true);
    }

    /**
     * Used by the experiment path of showNotice; returns the manager's result from showCustomTips.
     */
    public boolean showFloatingView(FloatWindowConfig config) {
        return DriverFloatViewManager.getInstance(BaseApplication.getApplication()).showCustomTips(config);
    }
}
