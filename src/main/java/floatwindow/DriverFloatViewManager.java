/*
 * Singleton that manages windows drawn over other apps: a draggable float icon, a delete target
 * shown while dragging, and one timed custom view or tip card. The icon appears when the app goes
 * to background and is removed when it returns, driven by a ForegroundTracker that this manager
 * creates and listens to. Touch, animation and screen callbacks move the icon through floatParams,
 * and each move is clamped to the screen bounds before the window layout is updated. While a
 * custom view is shown the icon stays hidden, and hiding the custom view re-checks whether the
 * icon should come back.
 */
package floatwindow;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.anim.PositionListener;
import app.anim.SlideAnimator;
import app.device.DensityUtil;
import app.device.DisplayMetricsHelper;
import app.overlay.FloatCardLogger;
import app.overlay.FloatCardTracker;
import app.overlay.OverlayPermissionHelper;
import app.screen.EngineCallback;
import app.screen.ScreenHelper;
import app.logger.LoggerDelegate;
import app.touch.FloatViewTouchCallback;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.didiglobal.driverfloatingwindows.customview.BaseCountDownView;
import com.didiglobal.driverfloatingwindows.customview.CommonTipsView;
import com.didiglobal.driverfloatingwindows.customview.CountDownCallback;
import com.didiglobal.driverfloatingwindows.floatview.DeleteFloatView;
import com.didiglobal.driverfloatingwindows.floatview.DriverFloatView;
import floatwindow2.FloatWindowConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 悬浮窗口类
 */
public class DriverFloatViewManager implements FloatViewTouchCallback, FloatVisibilityListener, PositionListener, EngineCallback {
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile DriverFloatViewManager instance;
    /**
     * Shared main-thread handler for the custom view auto-dismiss timers; each show and hide
     * clears all of its pending messages.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private WindowManager windowManager;
    private DriverFloatView floatView;
    private DeleteFloatView deleteView;
    private Context appContext;
    private WindowManager.LayoutParams floatParams;
    private WindowManager.LayoutParams deleteParams;
    private WindowManager.LayoutParams customParams;
    private int floatViewSize;
    private FloatConfig config;
    /**
     * Cached screen size, refreshed by clampFloatPosition and, for width only, by
     * startEdgeAnimation.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * The added flags track whether each view is attached to the WindowManager, so add and remove
     * each happen once.
     */
    private boolean floatViewAdded;
    private boolean deleteViewAdded;
    /**
     * True while a custom view or tip card is attached; it blocks the icon in canShowFloatView and
     * blocks a second view in showCustomView2.
     */
    private boolean customViewShown;
    private SlideAnimator edgeAnimator;
    private View customView;

    //自定义视图，自定义参数
    private int customGravity = Gravity.BOTTOM;
    private int customWidth = WindowManager.LayoutParams.MATCH_PARENT;
    private int customHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    /**
     * Only used when customGravity is TOP; the constructor sets it to one sixth of the screen
     * height.
     */
    private int customYOffset;
    private int customXOffset;

    // 边缘判断留有些偏移量
    private int edgeMarginX;
    /**
     * Margins keep the icon off the very edge: at density 3, 6 dp gives 18 px horizontally and 30
     * dp gives 90 px vertically.
     */
    private int edgeMarginY;
    /**
     * When true, width comes from ScreenHelper's max height and height from its min height, and
     * showFloatView attaches this manager to ScreenHelper.
     */
    private boolean useSystemMetrics = false;
    /**
     * Created lazily by getLifecycleTracker; while it is null, neither the icon nor any custom
     * view can be shown.
     */
    private ForegroundTracker lifecycleTracker;
    private boolean lifecycleRegistered = false;
    /**
     * Config of the custom view now on screen; showCustomTips compares its mode to decide whether
     * a new tip may replace it.
     */
    private FloatWindowConfig currentCustomConfig;

    /**
     * Keeps only the application context, so the singleton holds no activity; fails fast if that
     * context is null.
     */
    private DriverFloatViewManager(Context context) {
        appContext = context.getApplicationContext();
        Objects.requireNonNull(appContext, "DriverFloatViewManager context is null!");
        useSystemMetrics = ScreenHelper.INSTANCE.isCompactMode(appContext);
        if (useSystemMetrics) {
            screenWidth = ScreenHelper.INSTANCE.getMaxHeight(appContext);
            screenHeight = ScreenHelper.INSTANCE.getMinHeight(appContext);
        } else {
            screenWidth = DisplayMetricsHelper.getDisplayWidth(appContext);
            screenHeight = DisplayMetricsHelper.getDisplayHeight(appContext);
        }
        edgeMarginX = DensityUtil.dp2px(appContext, 6);
        edgeMarginY = DensityUtil.dp2px(appContext, 30);
        config = new FloatConfig();
        // Example: a 2340 px tall screen gives a top tip offset of 390 px.
        customYOffset = screenHeight / 6;
        customXOffset = 0;
    }

    /**
     * Builds the icon and fresh layout params from config but does not attach them; showFloatView
     * adds the window afterwards.
     */
    private void createFloatView() {
        if (config == null) {
            FloatCardLogger.logDebug("config is null");
            return;
        }
        if (floatView == null) {
            floatView = new DriverFloatView(appContext, useSystemMetrics);
        }
        floatView.setNormalFloatImage(config.getFloatNormalImage());
        floatView.setFloatImageUnableRes(config.getFloatImageUnableRes());
        floatView.setPressedFloatImage(config.getFloatPressedImage());
        floatView.setSizePixel(config.getSizePixel());
        // Read back from the view rather than from config, so clamping uses the size the view
        // actually applied.
        floatViewSize = floatView.getSizePixel();
        floatView.setTouchCallback(this);

        floatParams = new WindowManager.LayoutParams();
        // 设置window type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            floatParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            floatParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        /*
         * 设置Window flag
         */
        floatParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | // 无需焦点
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        floatParams.format = PixelFormat.RGBA_8888;
        floatParams.gravity = Gravity.NO_GRAVITY;
        // These locals shadow the fields, so the computation here leaves the cached screen size
        // untouched.
        int screenWidth;
        int screenHeight;
        if (useSystemMetrics) {
            screenWidth = ScreenHelper.INSTANCE.getMaxHeight(appContext);
            screenHeight = ScreenHelper.INSTANCE.getMinHeight(appContext);
        } else {
            screenWidth = DisplayMetricsHelper.getDisplayWidth(appContext);
            screenHeight = DisplayMetricsHelper.getDisplayHeight(appContext);
        }
        // Starts at the right clamp bound: for width 1080, icon 150 and margin 18, x = 540 - 75 -
        // 18 = 447, and y = 2340 / 6 = 390.
        floatParams.x = screenWidth / 2 - floatViewSize / 2 - edgeMarginX;
        floatParams.y = screenHeight / 6;
        floatParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        floatParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // New params mean the view has to be added again, so the added flag is reset.
        floatViewAdded = false;
    }

    /**
     * Builds the delete target anchored bottom right and fully transparent until showDeleteArea
     * reveals it.
     */
    private void createDeleteView() {
        if (config == null) {
            FloatCardLogger.logDebug("config is null");
            return;
        }
        if (deleteView == null) {
            deleteView = new DeleteFloatView(appContext);
        }
        deleteParams = new WindowManager.LayoutParams();
        // 设置window type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            deleteParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            deleteParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        /*
         * 设置Window flag
         */
        deleteParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | // 无需焦点
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        deleteParams.format = PixelFormat.RGBA_8888;
        deleteParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        deleteParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        deleteParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        deleteParams.alpha = 0f;
        deleteViewAdded = false;
    }

    /**
     * The icon needs support and overlay permission, the config switch on, LoggerDelegate enabled,
     * a tracker that reports the app in background, and no custom view on screen.
     */
    private boolean canShowFloatView() {
        if (config == null) {
            FloatCardLogger.logDebug("Config = null");
            return false;
        }

        FloatCardLogger.logDebug("Config = " + config.toString()
                + "，FloatViewService.getInstance().isShowFloatIcon() = "
                + LoggerDelegate.getInstance().isEnabled());

        if (isFloatSupported()
                && checkFloatPermission(appContext)
                && config.isCurrentOn()
                && LoggerDelegate.getInstance().isEnabled()
                && lifecycleTracker != null
                && !lifecycleTracker.isForeground()
                && !customViewShown) {
            return true;
        }

        return false;
    }

    /**
     * 浮窗边缘处理
     */
    private void clampFloatPosition() {
        // The bounds are symmetric about zero, so x and y act as offsets from the screen centre.
        // Example with width 1080, height 2340, icon 150 and margins 18 and 90: x stays within
        // -447..447 and y within -1005..1170.
        if (useSystemMetrics) {
            screenWidth = ScreenHelper.INSTANCE.getMaxHeight(appContext);
            screenHeight = ScreenHelper.INSTANCE.getMinHeight(appContext);
        } else {
            screenWidth = DisplayMetricsHelper.getDisplayWidth(appContext);
            screenHeight = DisplayMetricsHelper.getDisplayHeight(appContext);
        }
        if (floatParams != null) {
            if (floatParams.x > screenWidth / 2 - floatViewSize / 2 - edgeMarginX) {
                floatParams.x = screenWidth / 2 - floatViewSize / 2 - edgeMarginX;
            }
            if (floatParams.x < -screenWidth / 2 + floatViewSize / 2 + edgeMarginX) {
                floatParams.x = -screenWidth / 2 + floatViewSize / 2 + edgeMarginX;
            }
            if (floatParams.y > screenHeight / 2) {
                floatParams.y = screenHeight / 2;
            }
            if (floatParams.y < -screenHeight / 2 + floatViewSize / 2 + edgeMarginY) {
                floatParams.y = -screenHeight / 2 + floatViewSize / 2 + edgeMarginY;
            }
        }
    }

    /**
     * Looser test than for the icon: LoggerDelegate must be active rather than enabled, the config
     * switch is not checked, and ignoreBgCheck lets the view appear while the app is in
     * foreground.
     */
    private boolean shouldShowCustomView(boolean ignoreBgCheck) {
        if (config == null) {
            FloatCardLogger.logDebug("shouldShowCustomFloatView() config = null");
            return false;
        }

        FloatCardLogger.logDebug("Config = " + config.toString());

        if (isFloatSupported()
                && checkFloatPermission(appContext)
                && LoggerDelegate.getInstance().isActive()
                && lifecycleTracker != null
                && (ignoreBgCheck || !lifecycleTracker.isForeground())) {
            return true;
        }
        return false;
    }

    /**
     * 基础边缘贴合
     */
    private void startEdgeAnimation() {
        // There is nothing to animate before createFloatView has built the params.
        if (floatParams == null) {
            return;
        }

        if (useSystemMetrics) {
            screenWidth = ScreenHelper.INSTANCE.getMaxHeight(appContext);
        } else {
            screenWidth = DisplayMetricsHelper.getDisplayWidth(appContext);
        }

        // The animator is reused. Its listener is this manager, whose onPositionChanged applies
        // and clamps each reported position.
        if (edgeAnimator == null) {
            edgeAnimator = new SlideAnimator();
            edgeAnimator.setListener(this); // 将自己设为监听者
        }
        // Passes plus and minus half the screen width as the two edges, together with the icon's
        // current position.
        edgeAnimator.animateTo(screenWidth / 2, -screenWidth / 2, floatParams.x, floatParams.y);
        edgeAnimator.start();
    }

    /**
     * The single place where the icon follows canShowFloatView; it runs after each change to
     * custom view state or to the user switch.
     */
    private void refreshFloatVisibility() {
        if (canShowFloatView()) {
            showFloatView();
        } else {
            hideFloatView();
        }
    }

    /**
     * The optional EnableChecker in config decides, on each show, whether the icon is drawn
     * enabled.
     */
    private void updateFloatEnable() {
        if (floatView != null && config != null) {
            FloatConfig.EnableChecker checker = config.getEnableChecker();
            if (checker != null) {
                floatView.setFloatViewEnable(checker.isEnabled());
            }
        }
    }

    /**
     * Type, flags and format are set once on the reused params. Gravity, size, offsets and
     * animation are recomputed on each call from the custom fields.
     */
    private WindowManager.LayoutParams buildCustomParams() {
        if (customParams == null) {
            customParams = new WindowManager.LayoutParams();
            // 设置window type
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                customParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                customParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            /*
             * 设置Window flag
             */
            customParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | // 无需焦点
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

            customParams.format = PixelFormat.RGBA_8888;
        }
        customParams.gravity = customGravity;
        customParams.width = customWidth;
        customParams.height = customHeight;
        // Only top-gravity views use the offsets; other views sit flush at their gravity with x
        // and y of 0.
        if (customGravity == Gravity.TOP) {
            customParams.x = customXOffset;
            customParams.y = customYOffset;
            customParams.windowAnimations = R.style.TopAnim;
        } else {
            customParams.windowAnimations = R.style.DefaultAnim;
            customParams.x = 0;
            customParams.y = 0;
        }
        return customParams;
    }

    /**
     * The context is used only by the first call; later calls return the existing instance
     * whatever they pass.
     */
    public static DriverFloatViewManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DriverFloatViewManager.class) {
                if (instance == null) {
                    instance = new DriverFloatViewManager(context);
                }
            }
        }
        return instance;
    }

    private WindowManager getWindowManager() {
        if (windowManager == null) {
            windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    /**
     * Removes the custom view, cancels its pending timer and re-checks the icon that
     * canShowFloatView kept hidden meanwhile. Returns false when no custom view is shown.
     */
    public boolean hideCustomView2() {
        if (customViewShown && customView != null) {
            mainHandler.removeCallbacksAndMessages(null);
            customViewShown = false;
            getWindowManager().removeView(customView);
            customView = null;
            refreshFloatVisibility();
            return true;
        }
        FloatCardLogger.logDebug("hideCustomView() !isCustomFloatViewAdded || mCustomView == null");
        return false;
    }

    /**
     * Undoes the ScreenHelper attach made by showFloatView and removes the icon and delete
     * windows; any custom view stays as it is.
     */
    public void release() {
        if (useSystemMetrics && lifecycleRegistered) {
            ScreenHelper.INSTANCE.detach(this);
            lifecycleRegistered = false;
        }
        hideFloatView();
        hideDeleteView();
    }

    /**
     * Set when the icon opens the app, and cleared by onAppForeground after it reports the click
     * event once.
     */
    private boolean launchedFromFloat = false;  // 标记是否是从浮窗启动界面

    /**
     * Opens this app's launcher activity through a PendingIntent, falling back to a direct
     * startActivity if that throws.
     */
    public void startLauncherActivity() {
        PackageManager packageManager = appContext.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(appContext.getPackageName());

        //查询我们应用程序中的界面
        List<ResolveInfo> appactivities = packageManager.queryIntentActivities(intent, 0);

        //查询集合不为0，代表有应用程序匹配，启动第一个
        if (appactivities != null && appactivities.size() > 0) {
            // When several launcher activities match, only the first one is launched.
            ResolveInfo ri = appactivities.get(0);

            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ActivityInfo activityInfo = ri.activityInfo;
            intent.setClassName(activityInfo.packageName, activityInfo.name);
            // NEW_TASK is required because the start comes from the application context rather
            // than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                PendingIntent pendingIntent;

                // Android 14 及以上允许后台启动 Activity，失败时直接启动
                if (Build.VERSION.SDK_INT >= 34) {
                    Bundle options = ActivityOptions.makeBasic()
                            .setPendingIntentBackgroundActivityStartMode(
                                    ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle();

                    pendingIntent =
                            AssitHookUtil.getPendingIntent_Activity(appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE, options);
                } else {
                    pendingIntent =
                            AssitHookUtil.getPendingIntent_Activity(appContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                }
                // Any exception while building or sending the PendingIntent is printed and
                // replaced by a direct start with the same intent.
                pendingIntent.send();
            } catch (Exception e) {
                e.printStackTrace();
                appContext.startActivity(intent);
            }

            launchedFromFloat = true;
            FloatCardLogger.logDebug("float view start CATEGORY_LAUNCHER");
        }
    }

    public void hideDeleteView() {
        if (deleteViewAdded) {
            deleteViewAdded = false;
            if (deleteView != null) {
                getWindowManager().removeView(deleteView);
            }
        }
    }

    /**
     * Removing the icon also removes the delete target, so the two always leave the screen
     * together.
     */
    public void hideFloatView() {
        if (floatViewAdded) {
            floatViewAdded = false;
            if (floatView != null) {
                getWindowManager().removeView(floatView);
            }
        }
        hideDeleteView();
    }

    /**
     * Config must be non-null because it is logged through toString first; the new value takes
     * effect on the next show or visibility refresh.
     */
    public void setConfig(FloatConfig config) {
        FloatCardLogger.logDebug("config from outside, config = " + config.toString());
        this.config = config;
    }

    public void setFloatEnable(boolean enable) {
        if (floatView == null) {
            return;
        }
        floatView.setFloatViewEnable(enable);
    }

    @Override
    public void onFloatClicked() {
        FloatCardLogger.logDebug("float clicked");
        startLauncherActivity();
    }

    /**
     * Drag deltas are added to the current position and clamped before the window is updated; if
     * the icon is not attached, only the params change.
     */
    @Override
    public void onFloatMoved(int offsetX, int offsetY) {
        if (floatParams != null) {
            floatParams.x += offsetX;
            floatParams.y += offsetY;
            clampFloatPosition();
            if (floatView != null && floatViewAdded) {
                getWindowManager().updateViewLayout(floatView, floatParams);
            }
        }
    }

    /**
     * Grows the delete target to 100 dp square and makes it opaque. It stays attached whenever the
     * icon is, so only its size and alpha change here.
     */
    @Override
    public void showDeleteArea() {
        if (deleteView != null && deleteViewAdded) {
            int size = DensityUtil.dp2px(appContext, 100);
            deleteView.setSize(size, size);
            deleteParams.alpha = 1f;
            getWindowManager().updateViewLayout(deleteView, deleteParams);
        }
    }

    /**
     * Returning to the app removes the icon and any custom view. If the return came from an icon
     * tap, one click event is reported with time, order id and a debug flag.
     */
    @Override
    public void onAppForeground() {
        hideFloatView();
        hideCustomView2();

        if (launchedFromFloat) {
            Map<String, Object> map = new HashMap<>();
            map.put("driver_phone", LoggerDelegate.getInstance().getTag());
            map.put("click_time", System.currentTimeMillis());
            map.put("orderid", LoggerDelegate.getInstance().getOid());
            map.put("type", LoggerDelegate.getInstance().isDebug() ? "1" : "0");
            FloatCardTracker.reportEvent("com_map_sus_win_ck_global", map);
            launchedFromFloat = false;  // 使用后重置标志位
        }
    }

    /**
     * Going to background tries to show the icon and collapses any delete target left over from an
     * earlier drag.
     */
    @Override
    public void onAppBackground() {
        // show float view
        showFloatView();
        hideDeleteArea();
    }

    /**
     * showTimeMillis毫秒后自动消失
     */
    public boolean showCustomView2(View customView, long showTimeMillis, boolean ignoreBgCheck) {
        if (!shouldShowCustomView(ignoreBgCheck)) {
            FloatCardLogger.logDebug("showCustomView() shouldShowCustomFloatView = false");
            return false;
        }

        if (customViewShown || customView == null || showTimeMillis <= 0) {
            FloatCardLogger.logDebug("showCustomView() isCustomFloatViewAdded || customView == null || showTimeMillis <= 0");
            return false;
        }
        if (!OverlayPermissionHelper.canDrawOverlays(appContext)) {
            return false;
        }
        customViewShown = true;
        this.customView = customView;
        // Countdown views keep the current gravity and get whole seconds, so 2500 ms becomes 2.
        // Any other view is forced to bottom gravity.
        if (customView instanceof BaseCountDownView) {
            BaseCountDownView baseCountDownView = (BaseCountDownView) customView;
            baseCountDownView.startCountDown();
            int second = (int) (showTimeMillis / 1000L);
            baseCountDownView.setCountDownSeconds(second);
        } else {
            setCustomGravity(Gravity.BOTTOM);
        }
        getWindowManager().addView(customView, buildCustomParams());
        // Cancels any older timer so only this view's time applies. When it fires, a countdown
        // view's callback receives onAction(2, 0); this runnable does not remove the view itself.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 倒计时自动消失
                if (DriverFloatViewManager.this.customView instanceof BaseCountDownView) {
                    CountDownCallback callback = ((BaseCountDownView) DriverFloatViewManager.this.customView).getCallback();
                    if (callback != null) {
                        callback.onAction(2, 0);
                    }
                }
            }
        }, showTimeMillis);

        // The icon is hidden now that customViewShown is true. The stored config marks this view
        // as MODE_MIN for the priority checks in showCustomTips.
        refreshFloatVisibility();
        currentCustomConfig = new FloatWindowConfig.FloatWindowBuilder().setMode(FloatWindowConfig.MODE_MIN).build();
        return true;
    }

    /**
     * 顶部的高优弹窗
     * 1.优先级高的可以覆盖优先级低的弹窗
     * 2.倒计时
     * 3.倒计时自动退出
     */
    public boolean showCustomTips(FloatWindowConfig config) {
        // Tips always keep the background check and need a positive duration and a non-empty
        // subtitle.
        if (!shouldShowCustomView(false)) {
            FloatCardLogger.logDebug("showCustomView() shouldShowCustomFloatView = false");
            return false;
        }

        if (config == null || config.durationMs <= 0 || TextUtils.isEmpty(config.subtitle)) {
            FloatCardLogger.logDebug("showCustomView() config == null || showTimeMillis <= 0 || config.subtitle == null ");
            return false;
        }

        // Priority rule: a shown view whose mode is greater than the new tip's mode wins, while an
        // equal or higher tip first removes the shown one. Example: with shown mode 3, a new tip
        // of mode 2 returns false and one of mode 3 replaces it.
        if (customViewShown && currentCustomConfig != null) {
            //如果被展示了，而且当前的高优先级的东西更高的话，就忽略，否则的话，
            // 果断的把这个通知呈现出来
            if (currentCustomConfig.mode > config.mode) {
                return false;
            }
            hideCustomView2();
        }

        if (!OverlayPermissionHelper.canDrawOverlays(appContext)) {
            return false;
        }
        customViewShown = true;
        // Tips are always CommonTipsView at top gravity, and the cast to BaseCountDownView below
        // relies on that type.
        customView = new CommonTipsView(appContext, config);
        setCustomGravity(Gravity.TOP);
        BaseCountDownView baseCountDownView = (BaseCountDownView) customView;
        baseCountDownView.startCountDown();
        int second = (int) (config.durationMs / 1000L);
        baseCountDownView.setCountDownSeconds(second);
        // 添加顶部弹窗
        getWindowManager().addView(customView, buildCustomParams());
        mainHandler.removeCallbacksAndMessages(null);
        // Unlike the timer in showCustomView2, this one also removes the tip after notifying
        // config.view.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 倒计时自动消失
                if (config != null && config.view != null) {
                    config.view.onAction(2, 0);
                }
                hideCustomView2();
            }
        }, config.durationMs);

        refreshFloatVisibility();
        // The display event is logged under the tip's category only after the window has been
        // added.
        FloatCardTracker.logCardDisplay(config.category);
        currentCustomConfig = config;

        return true;
    }

    @Override
    public void onDeleteAreaHover(boolean isInArea) {
        if (deleteView != null && deleteView.getImageView() != null && config != null) {
            if (isInArea) {
                deleteView.getImageView().setBackgroundResource(config.getDeletePressedImage());
            } else {
                deleteView.getImageView().setBackgroundResource(config.getDeleteNormalImage());
            }
        }
    }

    /**
     * Builds the delete target lazily and attaches it once; without overlay permission it returns
     * false even when the view was built.
     */
    public boolean showDeleteView() {
        if (appContext == null) {
            return false;
        }
        if (deleteView == null) {
            createDeleteView();
        }
        if (OverlayPermissionHelper.canDrawOverlays(appContext)) {
            if (!deleteViewAdded && deleteView != null && deleteParams != null) {
                getWindowManager().addView(deleteView, deleteParams);
                deleteViewAdded = true;
            }
        } else {
            FloatCardLogger.logDebug("No float view permission");
            return false;
        }
        return true;
    }

    @Override
    public void onFloatSwitchChanged(boolean isHide) {
        if (!isHide) {
            Map<String, Object> map = new HashMap<>();
            map.put("driver_phone", LoggerDelegate.getInstance().getTag());
            map.put("close_time", System.currentTimeMillis());
            map.put("orderid", LoggerDelegate.getInstance().getOid());
            FloatCardTracker.reportEvent("com_map_close_sus_win_ck_global", map);
        }

        if (config != null) {
            config.setCurrentOn(isHide);
            refreshFloatVisibility();
        }
    }

    /**
     * The ScreenHelper attach happens before the visibility checks. The delete target is added
     * before the icon is built, and the icon's enabled state is applied before its window is
     * added.
     */
    public boolean showFloatView() {
        if (appContext == null) {
            return false;
        }
        if (useSystemMetrics && !lifecycleRegistered) {
            ScreenHelper.INSTANCE.attach(appContext, this);
            lifecycleRegistered = true;
        }
        if (!canShowFloatView()) {
            return false;
        }
        showDeleteView();
        if (floatView == null) {
            createFloatView();
        }
        updateFloatEnable();
        if (OverlayPermissionHelper.canDrawOverlays(appContext)) {
            if (!floatViewAdded && floatView != null && floatParams != null) {
                getWindowManager().addView(floatView, floatParams);
                floatViewAdded = true;
            }
        } else {
            FloatCardLogger.logDebug("No float view permission");
            return false;
        }
        return true;
    }

    /**
     * Positions from the edge animator are clamped like drag moves, so the icon never ends up past
     * the edge bounds.
     */
    @Override
    public void onPositionChanged(int x, int y) {
        if (floatParams != null) {
            floatParams.x = x;
            floatParams.y = y;
            clampFloatPosition();
            if (floatView != null && floatViewAdded) {
                getWindowManager().updateViewLayout(floatView, floatParams);
            }
        }
    }

    /**
     * Ignored when forceAdd is true; otherwise the delete target is collapsed and the icon starts
     * its edge animation.
     */
    @Override
    public void onChanged(boolean isAdd, boolean forceAdd) {
        if (!forceAdd) {
            //所以在状态变化的时候，我们先把悬浮窗收敛一下, 然后开始开启贴边功能
            hideDeleteArea();
            onSnapToEdge();
        }
    }

    /**
     * Shrinks the still-attached delete target to 1 by 1 px and hides it with alpha 0 instead of
     * removing it.
     */
    @Override
    public void hideDeleteArea() {
        if (deleteView != null && deleteViewAdded) {
            deleteView.setSize(1, 1);
            deleteParams.alpha = 0f;
            getWindowManager().updateViewLayout(deleteView, deleteParams);
        }
    }

    /**
     * Creates the tracker once, with this manager as its listener. Its count changes only through
     * activity lifecycle callbacks, so it must be registered to receive them.
     */
    public ForegroundTracker getLifecycleTracker() {
        if (lifecycleTracker == null) {
            lifecycleTracker = new ForegroundTracker();
            lifecycleTracker.setListener(this);
        }
        return lifecycleTracker;
    }

    /**
     * 是否支持悬浮窗
     */
    public static boolean isFloatSupported() {
        // Constant true, so this check never blocks showing.
        return true;
    }

    /**
     * 是否开启了悬浮窗权限
     */
    public static boolean checkOverlayPermission(Context context) {
        // The visibility checks use checkFloatPermission, while the add paths call canDrawOverlays
        // as this method does.
        return OverlayPermissionHelper.canDrawOverlays(context);
    }

    /**
     * 是否开启了悬浮窗权限
     */
    public static boolean checkFloatPermission(Context context) {
         return OverlayPermissionHelper.hasOverlayPermission(context);
    }

    public boolean isCustomViewShown() {
        return customViewShown;
    }

    public void setCustomGravity(int customGravity) {
        this.customGravity = customGravity;
    }

    /**
     * Shorthand for showCustomView2 that keeps the background check.
     */
    public boolean showCustomViewDefault(View customView, long showTimeMillis) {
        return showCustomView2(customView, showTimeMillis, false);
    }

    @Override
    public void onSnapToEdge() {
        startEdgeAnimation();
    }
}
