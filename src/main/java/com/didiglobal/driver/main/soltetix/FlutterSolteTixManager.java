/*
 * Holds singleton state for the order currently being broadcast: its oid and container type, the
 * time it was shown, the set of oids allowed to be entered, and when the BrariNor page was last
 * opened. Callers use the singleton, directly or through SolteTixServiceImpl, to mark and reset
 * timestamps and to allow or clear oids. Strive-result pushes for the shown order are routed by
 * message type to SolteTixBridge or SolteTixBridge2, followed by notifyOrderChanged. A local
 * broadcast receiver, registered when the singleton is built, sends serial strive results to
 * SerialOrderManager and cancels the notification on normal results.
 */
package com.didiglobal.driver.main.soltetix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import soltetix.parser.SerialOrderManager;

import com.didichuxing.driver.soltetix.model.FlutterBocPushResult;
import com.didichuxing.driver.soltetix.orderpage.pojo.StriveOrderResult;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.didiglobal.biz.broadorder.flutter.StriveOrderModel;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.biz.soltetix.view.SolteTixContainerType;
import com.didiglobal.driver.core.support.util.GsonProvider;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.service_api.fetchorderdetail.CallOrderDetailScene;

import app.proxy.EventCenter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

import driver.support.TimeUtils;

import app.galmedor.SolteTixChannel;

import soltetix.model.PushResultHolder;
import soltetix.bridge.SolteTixBridge;
import soltetix.bridge.SolteTixBridge2;
import app.inertial2.InertialServiceProxy;
import app.context.TrackerProvider;
import app.core.log.DriverLogger;
import app.router.RouterFacade;
import soltetix.SolteTixNotifier;
import dispatch.DispatchMessageBuilder;

/**
 * Description: Flutter播单管理类，负责页面间数据通信和广播的转发
 */
public class FlutterSolteTixManager {

    /**
     * Window used by isBroadTimedOut. It is unboxed for the comparison, so a diff of exactly 15000
     * ms does not count as timed out.
     */
    private static final Long TIMEOUT_MS = 15000L;

    /**
     * Maps each enterable oid to true. allowOid adds entries, and clearAllowedOid or
     * clearCurrentOrder removes them. Being a ConcurrentHashMap, single reads and writes need no
     * external lock.
     */
    private final ConcurrentHashMap<String, Boolean> allowedOids = new ConcurrentHashMap<>();

    /**
     * Start of the shown broadcast in ms, or -1 when unset; markBroadTime sets it and
     * resetBroadTimestamp clears it.
     */
    private Long broadStartTime = -1L;
    /**
     * -1 means no trip picker visit is recorded, which makes tryNavigateToBrariNor compute a
     * huge diff and refuse to navigate.
     */
    private long brariNorTime = -1;
    /**
     * Oid of the current order, or null when there is none. isCurrentOid reads it, and
     * clearCurrentOrder uses it to drop that oid's allowed entry.
     */
    private String currentOid;

    private SolteTixContainerType containerType;
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile FlutterSolteTixManager sInstance;

    /**
     * Serves only the two actions added in the constructor. A null intent, a blank action or any
     * other action is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent == null ? null : intent.getAction();
            if (ViewTextUtils.isBlank(action)) {
                return;
            }
            switch (action) {
                case "aotubid_serial_order_query_result":
                    handleStriveResultIntent(intent);
                    break;
                case "aotubid_normal_order_query_result":
                    SolteTixNotifier.getInstance().cancelSolteTixNotification();
                    break;
            }
        }
    };

    public static FlutterSolteTixManager getInstance() {
        if (sInstance == null) {
            synchronized (FlutterSolteTixManager.class) {
                if (sInstance == null) {
                    sInstance = new FlutterSolteTixManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The receiver is registered on the application's LocalBroadcastManager, so it receives only
     * in-process broadcasts, starting from the first getInstance call.
     */
    private FlutterSolteTixManager() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("aotubid_serial_order_query_result");
        filter.addAction("aotubid_normal_order_query_result");
        final DriverApplication app = DriverApplication.getInstance();
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);
    }

    /**
     * Logs the new-broadcast filter event first, then records the order on the singleton, which is
     * this same instance.
     */
    public void onNewSolteTix(SolteTix order, SolteTixContainerType containerType) {
        // 记录播单动作日志
        DispatchMessageBuilder.sendOrderFilter(order, DriverOrderFilterType.DriverOrderFilterType_NewOrderBroadcast.getValue());

        //记录当前播单
        getInstance().setCurrentOrder(order, containerType);
    }

    /**
     * 记录当前播单的oid
     *
     * @param order 当前播单
     */
    public void setCurrentOrder(SolteTix order, SolteTixContainerType containerType) {
        // A null order clears the oid, but the container type is still stored as given.
        currentOid = order == null ? null : order.mOid;
        this.containerType = containerType;
    }

    /**
     * 当前播单是否超时，未播单、播单超过15秒、播单计算出错统一看作超时
     *
     * @return true-超时，false-未超时
     */
    public boolean isBroadTimedOut() {
        // If markBroadTime was never called, or was reset afterwards, the broadcast counts as
        // timed out.
        if (broadStartTime == -1) {
            return true;
        }
        long diff = TimeUtils.currentTimeMillis() - broadStartTime;
        // Example: marked at 1000, checked at 16000, diff is 15000, not timed out; checked at
        // 16001, timed out. A negative diff, which happens when the clock moved backwards, also
        // counts as timed out.
        return diff > TIMEOUT_MS || diff < 0;
    }

    /**
     * 若符合跳转行程选单页的条件，则跳转并返回true，否则返回false。
     *
     * @return true-能跳转，false-不能调转
     */
    public boolean tryNavigateToBrariNor(String trackScene) {
        // The visit time is read and cleared before any check. So each recorded visit allows at
        // most one navigation, and even an early return uses it up.
        long pickerTime = brariNorTime;
        resetBrariNorTime();
        if (TextUtils.isEmpty(trackScene) || "拒单点收车".equals(trackScene)) {
            return false;
        }
        // Navigation also requires this experiment to be enabled and its config to be present;
        // otherwise the method returns false.
        ExperimentResult result = ExperimentManager.getExperimentWithDefault("ibt_gd_refuse_order_back_brarinor_bt", false);
        if (result != null && result.isEnabled()) {
            ConfigParams params = result.getConfig();
            if (params == null) {
                return false;
            }
            long diff = TimeUtils.currentTimeMillis() - pickerTime;
            long interval = params.getInt("timeout_interval", 20000);
            // Example: picker visited at 100000, call at 115000, no timeout_interval so the 20000
            // default applies. diff is 15000, within [0, 20000], so the route opens and the method
            // returns true. At 121000, diff is 21000 and it returns false.
            boolean withinInterval = diff >= 0 && diff <= interval;
            if (withinInterval) {
                RouterFacade.getRouter("unidriver://economy/brariNor").open();
            }
            return withinInterval;
        } else {
            return false;
        }

    }

    /**
     * 记录进入行程选单页的时间戳，用于判断是否需要跳转行程选单页
     *
     * @param pageName 被打开的目标页面名称
     */
    public void recordBrariNorTime(String pageName) {
        // Only the two BrariNor activity names set the time. Any other page leaves an earlier
        // stamp unchanged.
        switch (pageName) {
            case "BrariNorFlutterActivity":
            case "BrariNorActivity":
                brariNorTime = TimeUtils.currentTimeMillis();
                break;
            default:
                break;
        }
    }

    /**
     * 移除可进入播单的oid
     */
    public void clearAllowedOid(String oid) {
        if (!ViewTextUtils.isBlank(oid)) {
            allowedOids.remove(oid);
        }
    }

    /**
     * 获取当前的播单类型
     */
    public int getContainerTypeValue() {
        // 0 means no container type is set.
        return containerType != null ? containerType.getType() : 0;
    }

    /**
     * 检查 allowedOids 中是否存在对应oid，若不存在，认为当前oid为不可进入播单
     *
     * @param oid 待检查的oid
     */
    public boolean isAllowedOid(String oid) {
        // True only for an oid that allowOid accepted and that has not been cleared since.
        if (!ViewTextUtils.isBlank(oid) && allowedOids.containsKey(oid)) {
            return Boolean.TRUE.equals(allowedOids.get(oid));
        }
        return false;
    }

    /**
     * 播单页抢单结果Push回调通知事件
     *
     * @param result 抢单结果Push封装
     */
    public void onStriveResultPush(PushResultHolder result, SolteTix solteTix, int containerType) {
        if (result == null) {
            return;
        }
        // Stays true only for the cancel, bargain-reject, strived, strive-fail and strived-update
        // types, which log the AssignOtherStrived filter below. Strive success and unknown types
        // set it to false.
        boolean mayNavigate = true;
        String orderIdList = result.tag;
        // This local shadows the field: the push is matched against the order passed in, not
        // against the manager's current oid.
        String currentOid = solteTix != null ? solteTix.mOid : null;
        // A tag that is null, empty or a different oid drops the push with no calls at all, not
        // even notifyOrderChanged.
        if (orderIdList != null && !orderIdList.isEmpty()
                && orderIdList.equals(currentOid)) {
            int pushType = result.level;
            if (pushType == PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq.getValue()) {
                final StriveOrderModel model = new StriveOrderModel();
                model.canNativeRequestOrder = true;
                model.callScene = "push";
                model.succOids = orderIdList;
                model.bocContainerType = containerType;
                model.fluBocSolteTix = solteTix;
                // When calibrated, the push-strive scene replaces "push" and native order requests
                // are disabled. Otherwise the model keeps "push" and allows native requests.
                if (InertialServiceProxy.getInstance().isCalibrated()) {
                    model.callScene = CallOrderDetailScene.BROAD_ORDER_PUSH_STRIVE_SCENE.getType();
                    model.canNativeRequestOrder = false;
                }
                SolteTixBridge2.StriveOrderHelper.onStriveSuccess(model);
                mayNavigate = false;
            } else if (pushType == PushMessageType.kPushMessageTypeDriverOrderCancelledReq.getValue()) {
                // Each of these branches forwards the push as JSON from toPushJson, which can be
                // an empty string.
                SolteTixBridge.INSTANCE.sendCancelInfo(toPushJson(result));
            } else if (pushType == PushMessageType.kPushMessageTypePassengerRejectBargainReq.getValue()) {
                SolteTixBridge.INSTANCE.sendBargainInfo(toPushJson(result));
            } else if (pushType == PushMessageType.kPushMessageTypeDriverOrderStrivedReq.getValue()) {
                SolteTixBridge.INSTANCE.sendOrderStrived(toPushJson(result));
            } else if (pushType == PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq.getValue()) {
                SolteTixBridge.INSTANCE.sendStriveFailed(toPushJson(result));
            } else if (pushType == PushMessageType.kPushMessageTypeOspreyOrderStrivedReq.getValue()) {
                SolteTixBridge.INSTANCE.sendOrderStrivedUpdate(toPushJson(result));
            } else {
                // An unknown type is tracked as an error with the type and oid; no bridge is
                // called.
                Map<String, Object> params = new HashMap<>();
                params.put("Flutter播单抢单结果Push类型", pushType);
                params.put("抢单结果Push携带的oid", currentOid);
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                        .trackError("收到无法解析的Flutter播单抢单结果Push类型", params);
                mayNavigate = false;
            }
            if (mayNavigate) {
                // 记录抢走信息漏斗
                DispatchMessageBuilder.sendOrderFilter(solteTix, DriverOrderFilterType.DriverOrderFilterType_AssignOtherStrived.getValue());
            }
            // Runs for every push that matches the order, whatever its type.
            notifyOrderChanged();
        }
    }

    /**
     * Returns "" when the holder or its result is null, or when Gson serialisation throws. The
     * exception text is tracked, not rethrown.
     */
    private String toPushJson(PushResultHolder result) {
        FlutterBocPushResult pushResult = result != null ? result.result : null;
        String pushJson = "";
        if (pushResult != null) {
            try {
                pushJson = GsonProvider.getGson().toJson(pushResult);
            } catch (Exception e) {
                Map<String, Object> params = new HashMap<>();
                params.put("exception", e.toString());
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                        .trackEvent("播单抢单失败push消息解析异常", params);
            }
        }
        return pushJson;
    }

    /**
     * Reads string extras only. isSerial must be exactly "1.0" and oid must be non-empty,
     * otherwise nothing happens. Any success value other than "true", including a missing one, is
     * handled as a failure: that result carries the oid but no result code.
     */
    public void handleStriveResultIntent(Intent intent) {
        String isSerial = intent.getStringExtra("isSerial");
        String success = intent.getStringExtra("success");
        String oid = intent.getStringExtra("oid");
        if ("1.0".equals(isSerial) && !TextUtils.isEmpty(oid)) {
            if ("true".equals(success)) {
                StriveOrderResult result = new StriveOrderResult();
                result.setOrderID(oid);
                result.setStriveOrderResultCode(StriveOrderResult.StriveOrderResultCode.SUCCESS);
                SerialOrderManager.getInstance().handleStriveSuccess(result, true);
            } else {
                StriveOrderResult result = new StriveOrderResult();
                result.setOrderID(oid);
                SerialOrderManager.getInstance().handleStriveFailed(result);
            }
        }
    }

    /**
     * 重置播单重复展示拦截时间戳
     */
    public void resetBroadTimestamp(String formScene) {
        broadStartTime = -1L;
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackValue("重置播单重复展示拦截时间戳", formScene);
    }

    /**
     * 清除当前播单的oid
     */
    public void clearCurrentOrder() {
        // Must run before currentOid is nulled. In the reverse order, clearAllowedOid would
        // receive null and leave the oid allowed.
        clearAllowedOid(currentOid);
        resetBrariNorTime();

        currentOid = null;
        containerType = null;
    }

    /**
     * 允许被点击的oid
     */
    public void allowOid(String oid, String carLevel) {
        // An oid already in the map is not checked again. A rejected oid is not stored, so the
        // experiment is evaluated again on the next call for it.
        if (!ViewTextUtils.isBlank(oid) && !allowedOids.containsKey(oid)) {
            ExperimentResult result = ExperimentManager.getExperiment("global_driver_flutter_broad_order_toggle");
            if (isCarLevelAllowed(result, carLevel)) {
                allowedOids.put(oid, true);
            }
        }
    }

    /**
     * 清除进入行程选单页的时间戳
     */
    public void resetBrariNorTime() {
        brariNorTime = -1;
    }

    public String getCurrentOid() {
        return currentOid;
    }

    /**
     * 播单场景拦截
     */
    public void reportSceneIntercept(String curSceneKey, Map<String, Object> params) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackScene("切换播单场景被拦截", curSceneKey, params);
    }

    public boolean isCurrentOid(String oid) {
        return oid != null && !oid.isEmpty() && oid.equals(currentOid);
    }

    /**
     * Example: blacklist "L1,L2" with carLevel "L2" gives false. With "L1, L2" the second entry is
     * " L2" and does not match, because entries are not trimmed. An empty carLevel skips the
     * blacklist, so the experiment flag alone decides.
     */
    private boolean isCarLevelAllowed(ExperimentResult result, String carLevel) {
        if (result == null) {
            return false;
        }
        boolean isAllow = result.isEnabled();
        if (isAllow && !TextUtils.isEmpty(carLevel)) {
            ConfigParams params = result.getConfig();
            String blackStr = params.getString("car_level_blacklist", "");
            DriverLogger.getInstance().infoDefault("Flutter Apollo getFlutterToggleAllow blackStr=" + blackStr);
            if (!TextUtils.isEmpty(blackStr)) {
                String[] strs = blackStr.split(",");
                if (strs != null) {
                    for (String str : strs) {
                        if (str.equals(carLevel)) {
                            isAllow = false;
                            break;
                        }
                    }
                }
            }
        }
        return isAllow;
    }

    /**
     * 记录播单容器的一条日志
     */
    public void logMessage(String message) {
        TrackerProvider.byName(SolteTixChannel.flutterChannel).trackBare(message);
    }

    /**
     * 通知播单订单变化
     */
    public void notifyOrderChanged() {
        // Only starts EventCenter; no order data is passed along.
        EventCenter.getInstance().start();
    }

    /**
     * 记录播单时间戳
     */
    public void markBroadTime() {
        // Starts the 15 s window that isBroadTimedOut checks.
        broadStartTime = TimeUtils.currentTimeMillis();
    }
}
