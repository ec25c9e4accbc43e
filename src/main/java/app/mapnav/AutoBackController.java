/*
 * Decides when to pull the driver back into this app while another navigation screen is showing,
 * using remaining-distance (eda) and remaining-time (eta) updates from light navigation, Waze,
 * Google Maps and an inner Google navigation. A single shared instance holds the state.
 * onNavTypeChanged sets the active navigation type, setOrderInfo re-arms the one-shot canAutoBack
 * flag for each new order or stage, and setNavigating tracks whether navigation is in the
 * foreground. The distance and time callbacks route through checkExternalNavAutoBack or
 * checkInnerNavAutoBack, which compare values against remotely configured thresholds. For Google
 * Maps and Waze the controller brings the app to front itself and opens a 5-second scheduled
 * window. For inner Google and inner navigation it hands off to AutoBackCallback.
 */
package app.mapnav;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.map.quarovan.sdk.MapSdkStatus;
import com.didichuxing.map.quarovan.sdk.SctxDataManager;
import com.didichuxing.map.maprouter.sdk.autoback.AutoBackNavType;
import com.didichuxing.map.quarovan.sdk.tracker.AutoBackBlockTracker;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import session.DriverSession;
import flags.variant.LoadingMonitor;
import flags.variant.OrderLoadingConfig;
import session.MapSession;
import app.ordertrack.OrderTimeStore;
import app.map.track.EventLogger;

public class AutoBackController {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile AutoBackController instance;

    /**
     * Latest light-navigation distance, kept even when not navigating so Waze arrival reports can
     * include it.
     */
    private int lightNavEda;
    /**
     * -1 means no Waze distance has arrived since the last reset; a positive value makes
     * onLightNavEdaChanged skip Waze checks unless the Waze group is 3.
     */
    private int wazeEda;
    private int arriveEda;// For LOG
    private int arriveEta;// For LOG
    /**
     * One-shot gate: cleared after any trigger so later updates cannot fire again, and restored
     * only by resetState when the order or stage changes.
     */
    private boolean canAutoBack;

    private MapSession orderStageInfo;
    private OrderInfo orderInfo;

    /**
     * While true, Google Maps and Waze thresholds never pass, because isWithinThreshold is called
     * with requireNotNavigating.
     */
    private boolean navigating;
    /**
     * The sentinels differ from each other and from real ids, so the first setOrderInfo with a
     * non-empty id always resets state.
     */
    private int lastOrderStage;
    private int currentOrderStage;
    private String lastOrderId;
    private String currentOrderId;
    /**
     * True from scheduleBackToSelf until autoBackTask runs 5 s later or setNavigating cancels it.
     */
    private boolean backScheduled;

    private AutoBackNavType navType;

    /**
     * The application context is kept so the singleton holds no activity; it stays null if a null
     * context was passed.
     */
    private Context appContext;
    /**
     * Bound to the main looper, so autoBackTask always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance is needed so handler.removeCallbacks in setNavigating can find
     * and cancel the posted task.
     */
    private final Runnable autoBackTask = this::clearScheduled;

    private AutoBackCallback callback;
    private AutoBackProgressListener progressListener;

    private AutoBackController(Context context) {
        lastOrderId = "last";
        currentOrderId = "current";
        lastOrderStage = -2;
        currentOrderStage = -1;
        wazeEda = -1;
        canAutoBack = true;
        navType = AutoBackNavType.NOT_NAVIGATING;
        if (context != null) {
            this.appContext = context.getApplicationContext();
        }
        // Repeats three of the assignments above and also logs the initialisation.
        resetState();
    }

    /**
     * Only the context from the first call is used; contexts passed on later calls are ignored.
     */
    public static AutoBackController getInstance(Context context) {
        if (instance == null) {
            synchronized (AutoBackController.class) {
                if (instance == null) {
                    instance = new AutoBackController(context);
                }
            }
        }
        return instance;

    }

    /**
     * Finds this package's first launcher activity and starts it in its task through a
     * PendingIntent. If no launcher activity resolves, it logs and does nothing.
     */
    public static void bringAppToFront(Context context, boolean toSelf) {
        PackageManager packageManager = context.getPackageManager();
        Intent launchAppIntent = new Intent(Intent.ACTION_MAIN, null);
        launchAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchAppIntent.setPackage(context.getPackageName());

        // 查询所有匹配的 Activity
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(launchAppIntent, 0);

        if (resolveInfos == null || resolveInfos.size() == 0) {
            MapUtils.logDebug("AutoBackController", "backToSelf resolveInfos is null or empty");
            return;
        }

        // 获取主 Launcher Activity 的信息
        ResolveInfo resolveInfo = resolveInfos.get(0);

        // 创建启动 Launcher Activity 的 Intent
        Intent activityIntent = new Intent(Intent.ACTION_MAIN);
        activityIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        activityIntent.setClassName(
                resolveInfo.activityInfo.packageName,
                resolveInfo.activityInfo.name);

        // NEW_TASK is required because the context may not be an activity. RESET_TASK_IF_NEEDED
        // brings the existing task forward rather than stacking a new copy.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       /*
        FLAG_ACTIVITY_NEW_TASK标志位，要使该标志位生效，必须设置affinity。默认情况下，每个Activity都具有和它所属的应用实例第1个Activity相同的 affinity。
       所以在这里相当于是启动了当前Activity所在的Task（若有可能）；若这个Task（所属应用）中没有其他的Activity实例在运行，则该Activity会被置于根位 置
        */
        // Android 14 及以上需要显式允许后台启动界面
        PendingIntent pendingIntent;
        // Android 12 and later require every PendingIntent to declare its mutability, and this
        // intent never needs changing.
        int flags = PendingIntent.FLAG_IMMUTABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Bundle bundle = ActivityOptions
                    .makeBasic()
                    .setPendingIntentBackgroundActivityStartMode(
                            1
                    ).toBundle();
            pendingIntent = AssitHookUtil.getPendingIntent_Activity(context, 0, activityIntent, flags, bundle);
        } else {
            pendingIntent = AssitHookUtil.getPendingIntent_Activity(context, 0, activityIntent, flags);

        }
        try {
            // If sending fails, the same intent is started directly as a fallback.
            pendingIntent.send();
        } catch (Exception e) {
            e.printStackTrace();
            context.startActivity(activityIntent);
        }
        MapUtils.logDebug("AutoBackController", "do backToSelf");
    }

    /**
     * Re-arms auto-back for a new order or stage. It leaves navigating, backScheduled, lightNavEda
     * and the arrive values untouched.
     */
    private void resetState() {
        // Reset variables
        canAutoBack = true;
        wazeEda = -1;
        navType = AutoBackNavType.NOT_NAVIGATING;
        MapUtils.logDebug("AutoBackController", "initVariables");
    }

    /**
     * The comparison is inclusive. For example, value 300 with threshold 300 passes, and 301
     * fails. The result is always false once canAutoBack is cleared.
     */
    private boolean isWithinThreshold(int value, int threshold, boolean requireNotNavigating) {
        if (!canAutoBack) return false;

        if (requireNotNavigating) {
            return value <= threshold && !navigating;
        } else {
            return value <= threshold;
        }
    }

    /**
     * @param eda eda
     * @return isShouldAutoBack
     */
    private boolean isGoogleBackNeeded(int eda) {
        int googleNavGroup = MapDriverApolloConfig.getGoogleNavBackGroup();

        MapUtils.logDebug("AutoBackController", "isShouldGoogleBack googleMap group = " + googleNavGroup);
        // Group 0 switches off Google Maps auto-back entirely.
        if (googleNavGroup == 0) return false;

        int threshold = MapDriverApolloConfig.getGoogleNavEda();
        return isWithinThreshold(eda, threshold, true);
    }

    /**
     * @param eta eta
     * @param eda eda
     * @return isShouldAutoBack
     */
    private boolean isInnerGoogleBackNeeded(int eta, int eda) {
        // Group 0 needs both eta and eda at or under their thresholds. Group 1 uses only eda
        // against the light-navigation threshold. Any other group never triggers.
        int innerGoogleNavGroup = MapDriverApolloConfig.getNavGroup();

        MapUtils.logDebug("AutoBackController", "isShouldInnerGoogleBack inner google group = " + innerGoogleNavGroup);
        if (innerGoogleNavGroup == 0) {
            return isWithinThreshold(eta, MapDriverApolloConfig.getGoogleNavBackEta(), false)
                    && isWithinThreshold(eda, MapDriverApolloConfig.getGoogleNavBackEda(), false);
        } else if (innerGoogleNavGroup == 1) {
            return isWithinThreshold(eda, MapDriverApolloConfig.getNavBackLightEda(), false);
        }
        return false;
    }

    /**
     * @param eda 导航距离
     * @return isShouldAutoBack
     */
    private boolean isWazeBackNeeded(int eda) {
        int wazeGroup = MapDriverApolloConfig.getWazeNavBackGroup();

        MapUtils.logDebug("AutoBackController", "isShouldWazeBack waze group = " + wazeGroup);
        // Group 0 switches off Waze auto-back entirely.
        if (wazeGroup == 0) return false;

        int threshold = MapDriverApolloConfig.getWazeNavBackEda();
        return isWithinThreshold(eda, threshold, true);
    }

    /**
     * 记录自动回到 app 的触发方式
     * 触发类型：4 内部google，5 google，6 waze
     */
    private void prepareToAutoBack(int autoBackTriggerType) {
        // Returns without recording any tracking when OrderLoadingConfig is disabled, though the
        // caller may already have scheduled the return.
        if (!OrderLoadingConfig.getInstance().isEnabled()) {
            return;
        }
        MapUtils.logDebug("AutoBackController", " prepareToAutoBack: " + autoBackTriggerType);

        if (appContext != null) {
            boolean canDrawOverlay = Settings.canDrawOverlays(appContext);
            MapUtils.logDebug("AutoBackController", " canDrawOverlay: " + canDrawOverlay + ", model:" + Build.MODEL);
            // Records whether overlay permission is granted alongside the device model, only when
            // a context is available.
            LoadingMonitor.getInstance().setMonitorFlag(15, canDrawOverlay);
        }

        // 统计导航退出的触发方式
        if (autoBackTriggerType == 6
                || autoBackTriggerType == 5) {
            AutoBackBlockTracker.getInstance().setThirdPartyAutoBackTriggered(true);
        } else {
            AutoBackBlockTracker.getInstance().setInnerNavAutoBackTriggered(true);
        }
        // A negative value means not yet recorded, so an earlier end time is never overwritten.
        if (OrderTimeStore.getInstance().getEndOrderTime() < 0) {
            OrderTimeStore.getInstance().setEndOrderTime(System.currentTimeMillis());
        }
        AutoBackBlockTracker.getInstance().start(autoBackTriggerType, false);
    }

    /**
     * Only group 0 decides inner Google from its own eta and eda. Group 1 decides from
     * light-navigation distance in onLightNavEdaChanged instead.
     */
    public void onInnerGoogleEtaEdaChanged(int eta, int eda) {
        MapUtils.logDebug("AutoBackController", "onInnerGoogleEtaEdaChanged: eta = " + eta + ", eda = " + eda);
        if (MapDriverApolloConfig.getNavGroup() == 0) {
            checkExternalNavAutoBack(eta, eda, AutoBackNavType.INNER_GOOGLE);
        }
    }

    public void onLightNavEdaChanged(int lightNavEda, int requestDeviationDist) {
        MapUtils.logDebug("AutoBackController", "onLightNavEdaChanged: eda = " + lightNavEda + ", distance = " + requestDeviationDist);
        // Stored before the early returns so Waze reports in checkExternalNavAutoBack always see
        // the newest light distance.
        this.lightNavEda = lightNavEda;

        // 未在导航中，不往下走
        if (AutoBackNavType.NOT_NAVIGATING == navType) {
            return;
        }
        // Once Waze supplies its own positive distance, light-navigation distances are no longer
        // used for Waze, except in group 3.
        if (AutoBackNavType.WAZE == navType && wazeEda > 0 && MapDriverApolloConfig.getWazeNavBackGroup() != 3) {
            return;
        }

        // 小灯eda
        switch (navType) {
            case INNER_GOOGLE:
                if (MapDriverApolloConfig.getNavGroup() == 1) {
                    // 只按剩余距离判断（eta 传 -1）
                    checkExternalNavAutoBack(-1, lightNavEda, navType);
                }
                break;
            case GOOGLE_MAP:
            case WAZE:
                // 只按剩余距离判断（eta 传 -1）
                checkExternalNavAutoBack(-1, lightNavEda, navType);
                break;
            case INNER_NAVIGATION:
                checkInnerNavAutoBack(lightNavEda, requestDeviationDist, navType);
                break;
            default:
                break;
        }
    }

    public void onWazeEdaChanged(int wazeEda, int requestDeviationDist) {
        MapUtils.logDebug("AutoBackController", "onWazeEdaChanged: wazeEda = " + wazeEda + ", distance = " + requestDeviationDist);
        // Stored unconditionally because onLightNavEdaChanged and the Waze arrival report read it.
        this.wazeEda = wazeEda;
        if (MapDriverApolloConfig.getWazeNavBackGroup() != 3) {
            checkInnerNavAutoBack(wazeEda, requestDeviationDist, AutoBackNavType.WAZE);
        }
    }

    /**
     * Only INNER_NAVIGATION is acted on. A default step of 0 disables it, and a trigger clears
     * canAutoBack before calling the callback so repeated updates cannot fire twice.
     */
    private void checkInnerNavAutoBack(int eda, int requestDeviationDist, AutoBackNavType navType) {
        MapUtils.logDebug("AutoBackController", "checkDoAutoBackOrNot: eda = " + eda + ", distance = " + requestDeviationDist + ", nav type = " + navType.name());

        switch (navType) {
            case INNER_NAVIGATION:
                if (MapDriverApolloConfig.getDefaultStep() == 0) return;

                // The configured default-angle value is passed in the maxStep position and is what
                // eda is compared against.
                if (isInnerNavAutoBackNeeded(eda, requestDeviationDist, MapDriverApolloConfig.getDefaultAngle(), MapDriverApolloConfig.getDefaultSpeedLimit())) {
                    canAutoBack = false;
                    if (callback != null) {
                        callback.onAutoBackTrigger(eda, 0);
                    }
                } else {
                    MapUtils.logDebug("AutoBackController", "[checkDoAutoBackOrNot] hawaii, do not need auto back" + " mCanAutoBack = " + canAutoBack + ", eda =" + eda + ", distance = " + requestDeviationDist);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Google Maps and Waze trigger by bringing the app forward themselves. Inner Google triggers
     * through the callback and clears canAutoBack even when no callback is set.
     */
    private void checkExternalNavAutoBack(int eta, int eda, AutoBackNavType navType) {
        MapUtils.logDebug("AutoBackController", "checkDoAutoBackOrNot2: eta = " + eta + ", eda = " + eda + ", nav type = " + navType.name());

        switch (navType) {
            case GOOGLE_MAP:
                if (isGoogleBackNeeded(eda)) {
                    arriveEda = eda;
                    MapUtils.logDebug("AutoBackController", "[checkDoAutoBackOrNot2] google nav auto back. Track eda = " + arriveEda);
                    // The bring-to-front is sent at once. The 5-second window only lets
                    // setNavigating recognise a quick return to navigation.
                    scheduleBackToSelf(appContext);
                    canAutoBack = false;
                    prepareToAutoBack(5);
                } else {
                    MapUtils.logDebug("AutoBackController", "[checkDoAutoBackOrNot2] googleMap, do not need auto back");
                }
                break;

            case WAZE:
                if (isWazeBackNeeded(eda)) {
                    arriveEda = eda;
                    MapUtils.logDebug("AutoBackController", "[checkDoAutoBackOrNot2] waze nav auto back. Track eda = " + arriveEda);
                    scheduleBackToSelf(appContext);
                    canAutoBack = false;
                    prepareToAutoBack(6);
                    // Report codes: group 3 sends 5 with wazeEda, a positive wazeEda sends 4, and
                    // otherwise 3 is sent with -1. For example, if Waze never reported, wazeEda is
                    // -1 and code 3 is sent.
                    if (MapDriverApolloConfig.getWazeNavBackGroup() == 3) {
                        // reportCode 5
                        SctxDataManager.getInstance(appContext).reportWazeArrive("map_driver_sctx_waze_arrive", wazeEda, 5, lightNavEda);
                    } else if (wazeEda > 0) {
                        // reportCode 4
                        SctxDataManager.getInstance(appContext).reportWazeArrive("map_driver_sctx_waze_arrive", wazeEda, 4, lightNavEda);
                    } else {
                        // reportCode 3
                        SctxDataManager.getInstance(appContext).reportWazeArrive("map_driver_sctx_waze_arrive", -1, 3, lightNavEda);
                    }
                } else {
                    MapUtils.logDebug("AutoBackController", "[checkDoAutoBackOrNot2] waze, do not need auto back");
                }
                break;

            case INNER_GOOGLE:
                if (isInnerGoogleBackNeeded(eta, eda)) {
                    arriveEta = eta;
                    arriveEda = eda;
                    MapUtils.logDebug("AutoBackController", "[checkDoAutoBackOrNot2] inner google nav auto back. Track eta = " + arriveEta + ", eda = " + arriveEda);
                    if (callback != null) {
                        // Tracking starts before the callback runs. The near-end event is then
                        // sent immediately, whereas Google Maps and Waze send it from
                        // setNavigating.
                        prepareToAutoBack(4);
                        callback.onAutoBackTrigger(eda, 0);
                        trackAutoBackNearEnd();
                    } else {
                        MapUtils.logDebug("AutoBackController", "[checkDoAutoBackOrNot2] inner google call bac is null!");
                    }
                    canAutoBack = false;
                } else {
                    MapUtils.logDebug("AutoBackController", "[checkDoAutoBackOrNot2] inner google, do not need auto back");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Drops pending posts and listeners, but the singleton and its order state survive, so
     * listeners must be set again before reuse.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        progressListener = null;
        callback = null;
    }

    /**
     * If navigation comes back to the foreground within the 5-second window after a Google Maps or
     * Waze trigger, the timer is cancelled and the near-end event is sent. After the window
     * closes, resuming sends nothing.
     */
    public void setNavigating(boolean navigating) {
        this.navigating = navigating;

        // 已安排切回 app 时，取消延迟任务并上报
        if (navigating && backScheduled) {
            switch (navType) {
                case WAZE:
                case GOOGLE_MAP:
                    backScheduled = false;
                    handler.removeCallbacks(autoBackTask);
                    trackAutoBackNearEnd();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The listener is told the progress configuration only while auto-back is still armed. Waze
     * groups 2 and 3 and Google group 2 get a max level; group 1 gets -1 for a switch with no bar.
     */
    public void onNavTypeChanged(AutoBackNavType navType) {
        this.navType = navType;
        if (progressListener != null && canAutoBack) {
            if (AutoBackNavType.WAZE == navType) {
                if (2 == MapDriverApolloConfig.getWazeNavBackGroup()
                        ||
                        3 == MapDriverApolloConfig.getWazeNavBackGroup()) {
                    progressListener.onProgressConfig(MapDriverApolloConfig.getWazeMaxLevel(), MapDriverApolloConfig.isWazeSwitchOff());
                } else if (1 == MapDriverApolloConfig.getWazeNavBackGroup()) {
                    //只有开关，没有进度条
                    progressListener.onProgressConfig(-1, MapDriverApolloConfig.isWazeSwitchOff());
                }

            } else if (AutoBackNavType.GOOGLE_MAP == navType) {
                if (2 == MapDriverApolloConfig.getGoogleNavBackGroup()) {
                    progressListener.onProgressConfig(MapDriverApolloConfig.getGoogleMaxLevel(), MapDriverApolloConfig.isGoogleSwitchOff());
                } else if (1 == MapDriverApolloConfig.getGoogleNavBackGroup()) {
                    //只有开关，没有进度条
                    progressListener.onProgressConfig(-1, MapDriverApolloConfig.isGoogleSwitchOff());
                }
            }
        }

        MapUtils.logDebug("AutoBackController", "AutoBackNavType = " + navType);
    }

    /**
     * A null orderInfo clears both stored references but resets nothing.
     */
    public void setOrderInfo(OrderInfo orderInfo, MapSession orderStageInfo) {
        this.orderInfo = orderInfo;
        this.orderStageInfo = orderStageInfo;

        if (orderInfo != null) {
            this.currentOrderId = orderInfo.getOrderId();
            this.currentOrderStage = orderInfo.getOrderStage();

            // 每个订单环节只自动回到app一次
            if ((!TextUtils.isEmpty(currentOrderId) && !currentOrderId.equals(lastOrderId)) ||
                    currentOrderStage != lastOrderStage) {

                MapUtils.logDebug("AutoBackController", "[setOrderInfo] order id or order stage changed");

                // 新的订单或者订单环节，重新初始化
                resetState();
                lastOrderId = currentOrderId;
                lastOrderStage = currentOrderStage;
            }
        }
    }

    public void setCallback(AutoBackCallback callback) {
        this.callback = callback;
    }

    public void setProgressListener(AutoBackProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * arriveEta is written only on inner Google triggers, so Google Maps and Waze events carry
     * whatever eta was stored earlier, or 0 if none.
     */
    public void trackAutoBackNearEnd() {
        if (orderInfo != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("order_id", orderInfo.getOrderId());
            map.put("driver_id", DriverSession.getInstance().getDriverId());
            map.put("navi_type", navTypeToCode(navType));
            map.put("trip_step", MapUtils.toNetworkType(orderInfo.getOrderStage()));
            map.put("arrive_eta", arriveEta);
            map.put("arrive_eda", arriveEda);
            // Source is 1 when the map SDK reports enabled, otherwise 2.
            map.put("source", MapSdkStatus.isEnabled() ? 1 : 2);
            EventLogger.sendTrack("map_driver_navi_autoback_near_end_sw", map, "");
        } else {
            MapUtils.logDebug("AutoBackController", "trackNavAutoBack orderInfo null");
        }
    }

    /**
     * The flag is set before the launch so the 5-second window is already open when the app comes
     * forward.
     */
    private void scheduleBackToSelf(Context context) {
        handler.postDelayed(autoBackTask, 5000L);
        backScheduled = true;
        backToSelf(context);
    }

    private void backToSelf(Context context) {
        bringAppToFront(context, true);
    }

    /**
     * Any type not listed, such as INNER_NAVIGATION or NOT_NAVIGATING, maps to -1.
     */
    private static int navTypeToCode(AutoBackNavType navType) {
        switch (navType) {
            case INNER_GOOGLE:
                return 0;
            case WAZE:
                return 1;
            case GOOGLE_MAP:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * 内部导航是否需要自动回到app
     *
     * @param eda                  eda
     * @param requestDeviationDist requestDeviationDist
     * @param maxStep              maxStep
     * @param speedLimit           speedLimit
     * @return isShouldAutoBack
     */
    private boolean isInnerNavAutoBackNeeded(int eda, int requestDeviationDist, int maxStep, int speedLimit) {
        if (!canAutoBack) return false;
        // The comparison is strict. For example, with maxStep 200 an eda of 199 triggers and 200
        // does not.
        return eda < maxStep;
    }


    /**
     * Runs 5 s after scheduling and closes the window in which setNavigating reports a return.
     */
    private void clearScheduled() {
        backScheduled = false;
    }
}
