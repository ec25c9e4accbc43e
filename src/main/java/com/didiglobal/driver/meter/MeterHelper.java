/*
 * Static wrapper around the DeviceInfo2 meter device. It keeps the selected meter id, meter type
 * and car number in memory and in MeterPreferences, connects and disconnects the device, and
 * tracks sync state for each order in meterStates. init must run first. It captures the
 * application context used by the Bluetooth receiver methods, reloads the saved selection,
 * registers a local receiver for connection-state and new-data broadcasts, and wires a logger,
 * data listener and callback into the device. New data passes through a screen-mode gate in the
 * receiver into handleMeterData, which compares the device status with AppTripStateCache and
 * reports through reportJapanMeterEvent and LogProxy. A two-minute delayed task, shared through
 * reconnectPending and reconnectTask, reports when no data arrives after scheduleReconnectCheck.
 */
package com.didiglobal.driver.meter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.meter.bluetooth.BluetoothListenerReceiver;
import com.didiglobal.driver.core.support.util.hook.ReceiverHook;

import app.driver.proxy.ActivityRouter;
import app.driver.proxy.OrderFacade;
import app.driver.proxy.UserSession;
import app.log.toast.ToastHelper2;
import app.context.TrackerProvider;
import app.tracking2.SharedPrefs;
import pay.LogProxy;

import logger.Logger2;
import settings.ChatSettings;
import manager.MeterManager;
import meter.MeterStatusChangeEvent;
import meter.model.Frame;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import screen.ScreenModeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import meterdevice.BaseMeter;
import meterdevice.DeviceInfo2;
import meterdevice.MeterConnType;

/**
 * description: 米表 SDK 封装
 */
public class MeterHelper {
    /**
     * Sync record for each order, keyed by order id. Entries are created by setMeterSyncState or
     * putMeterState and only removed by clearMeterStates. Readers check containsKey first, so an
     * unknown order reads as not synced, not flagged and not timed out.
     */
    private static Map<String, MeterCommand> meterStates = new HashMap<>();

    /**
     * Written only by setManualEndOffFlag and read only by isManualEndOff.
     */
    private static boolean manualEndOffFlag = false;
    /**
     * Current meter selection, loaded from MeterPreferences by init and connectSelectedMeter and
     * replaced by updateSelectMeterInfo. A non-empty meterId and meterType together are what
     * isMeterReady and connectMeter treat as meter mode.
     */
    private static String carNumber = "";
    private static String meterId = "";
    private static String meterType = "";
    /**
     * isPendingSelected consumes the flag and resets it on every call, and saveOrderRecovery
     * clears it. The ids are matched with String.contains, so any order id that appears as a
     * substring of this text counts as selected.
     */
    private static boolean pendingSelectFlag = false;
    private static String pendingSelectIds = "";

    /**
     * Set only by init. The Bluetooth receiver methods depend on it, so they must run after init.
     */
    private static Context appContext;

    // 米表连接异常标记
    private static boolean reconnectPending = false;
    // 没有连接的计时任务
    private static Runnable reconnectTask = null;

    // 记录是否已经尝试过对应meterID米表连接
    private static Map<String, Boolean> connectAttempted = new HashMap<>();

    /**
     * At most one receiver is kept; registerBluetoothReceiver unregisters and replaces any earlier
     * one.
     */
    private static BluetoothListenerReceiver bluetoothReceiver;

    /**
     * True only when the experiment is allowed and its need_pay_flow param equals 1; the param
     * defaults to 0 when absent. This switch decides whether meter status 1004 is handled like
     * 1003 in bindMeterId and in the pay branches of the status checkers.
     */
    private static boolean isPayFlowEnabled() {
        ExperimentResult result = ExperimentManager.getExperiment("global_driver_meter_flow_optimal");
        if (result != null && result.isAllowed()) {
            return result.getParams().getParam("need_pay_flow", 0) == 1;
        }

        return false;
    }


    /**
     * Runs three checks in order, logging the reason and returning false at the first failure: the
     * device is in meter mode and connected, the order is marked synced and not flagged, and the
     * order's stored job count matches the meter's. Only the job-count mismatch is also reported
     * as a tracking event.
     */
    public static boolean isMeterSyncModeInServing(String orderId) {
        if (!isMeterSyncMode()) {
            Logger2.e("MeterHelper", "not MeterSyncModeInServing by not MeterSyncMode");
            return false;
        }

        if (!isSyncOrder(orderId)) {
            Logger2.e("MeterHelper", "not MeterSyncModeInServing by not a SyncOrder");
            return false;
        }

        if (!isSameJobAsMeter(orderId)) {
            reportJapanMeterEvent("行程中状态检测-任务不同步时", null);
            Logger2.e("MeterHelper", "not MeterSyncModeInServing by different JobCount");
            return false;
        }

        return true;
    }

    /**
     * Requires both meter mode and connect state 2, which is "connected" in the status legend used
     * by reportMeterEvent.
     */
    public static boolean isMeterSyncMode() {
        if (!DeviceInfo2.getInstance().isMeterMode()) {
            Logger2.e("MeterHelper", "not MeterSyncMode by not MeterMode");
            return false;
        }

        if (2 != DeviceInfo2.getInstance().getConnectState()) {
            Logger2.e("MeterHelper", "not MeterSyncMode by UnConnect");
            return false;
        }

        return true;
    }

    /**
     * An order with no recorded jobCount passes by default. Otherwise the stored value must equal
     * the current meter's job count. With no meter the comparison value is "", so any stored count
     * fails. Example: stored "12" and meter "12" gives true; stored "12" and no meter gives false.
     */
    private static boolean isSameJobAsMeter(String orderId) {
        String jobCnt = meterStates.containsKey(orderId) ? meterStates.get(orderId).jobCount : "";
        if (TextUtils.isEmpty(jobCnt)) {
            return true;
        }

        BaseMeter meter = DeviceInfo2.getInstance().getCurrentMeter();
        String meterJobCnt = meter != null ? meter.getJobCount() : "";
        return jobCnt.equals(meterJobCnt);
    }

    /**
     * Returns the timeout value written by putMeterState; false for an order with no entry.
     */
    public static boolean isMeterFlagged(String orderId) {
        return meterStates.containsKey(orderId) ? meterStates.get(orderId).timeout : false;
    }

    /**
     * Synced means an entry exists with state 2 and flagged not set by setMeterFlagged.
     */
    public static boolean isSyncOrder(String orderId) {
        return meterStates.containsKey(orderId) && 2 == meterStates.get(orderId).state && !meterStates.get(orderId).flagged;
    }

    /**
     * Run by the delayed task. Clearing the task reference first lets scheduleReconnectCheck post
     * again. The anomaly is reported only if handleMeterData has not already cleared
     * reconnectPending.
     */
    private static void onReconnectTimeout() {
        reconnectTask = null;
        if (reconnectPending) {
            reconnectPending = false;
            reportJapanMeterEvent("行程中米表检测-米表连接异常", null);
        }
    }

    /**
     * Does nothing while the global_driver_meter toggle is off, so no receiver exists in that
     * case.
     */
    public static void registerBluetoothReceiver() {
        if (!isMeterEnabled()) {
            return;
        }

        // 判断广播是否注册
        if (bluetoothReceiver != null) {
            // 取消注册
            unregisterBluetoothReceiver();
            bluetoothReceiver = null;
        }

        // 创建广播接收器对象
        bluetoothReceiver = new BluetoothListenerReceiver();

        // 注册广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 (TIRAMISU), a receiver registered at runtime must declare an export
            // flag. RECEIVER_EXPORTED lets the system's Bluetooth adapter STATE_CHANGED broadcast
            // reach it. Earlier versions register without a flag.
            ReceiverHook.registerReceiverWithFlags(appContext, bluetoothReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"), Context.RECEIVER_EXPORTED);
        } else {
            ReceiverHook.registerReceiver(appContext, bluetoothReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
        }
    }

    /**
     * 删除已恢复的订单
     */
    public static void removeRecoveredOrder(String orderId) {
        // Works on the persisted entry; with no saved entry there is nothing to remove.
        OrderRecoveryEntry entry = loadOrderRecovery();
        if (entry == null) {
            return;
        }

        boolean shouldSave = false;
        if (!entry.orderIds.isEmpty()) {
            // Removes only the first matching id. The break right after remove keeps the for-each
            // loop from going on over the changed list.
            for (String id : entry.orderIds) {
                if (Objects.equals(orderId, id)) {
                    entry.orderIds.remove(id);
                    shouldSave = true;
                    break;
                }
            }

            // The state map entry is dropped even when the id was not in the list, but the entry
            // is written back only when an id was removed from the list.
            entry.stateMap.remove(orderId);
        }

        if (shouldSave) {
            SharedPrefs.put("key_meter_order_cache", "order_id", entry);
        }
    }


    /**
     * The log line differs only in the value shown.
     */
    public static void setManualEndOffFlag(boolean flag) {
        manualEndOffFlag = flag;
        if (manualEndOffFlag) {
            Logger2.e("MeterHelper", "mIsManualEndOffFlag = true");
        } else {
            Logger2.e("MeterHelper", "mIsManualEndOffFlag = false");
        }
    }

    /**
     * The selection stays pending until the next isPendingSelected or saveOrderRecovery call.
     */
    public static void setPendingSelect(boolean flag, String carOrder) {
        pendingSelectFlag = flag;
        pendingSelectIds = carOrder;
    }

    /**
     * Returns false and creates nothing when the order has no entry yet, so call this after
     * setMeterSyncState or putMeterState.
     */
    public static boolean setMeterFlagged(String orderId, boolean flagged) {
        if (meterStates.containsKey(orderId)) {
            meterStates.get(orderId).flagged = flagged;
            return true;
        }
        return false;
    }

    /**
     * Records the value as the order's jobCount once. The meter must be at status 1003, or at 1004
     * when the pay-flow experiment is on, and the order must be synced (state 2) with no jobCount
     * yet. isSameJobAsMeter later compares this value with the meter's job count. The parameter
     * shadows the static meterId field, so the selection itself is unchanged.
     */
    public static void bindMeterId(String orderId, String meterId) {
        BaseMeter meter = DeviceInfo2.getInstance().getCurrentMeter();
        if (meter != null && (meter.getStatus() == 1003
                || (meter.getStatus() == 1004 && isPayFlowEnabled()))) {
            if (meterStates.containsKey(orderId) && 2 == meterStates.get(orderId).state
                    && TextUtils.isEmpty(meterStates.get(orderId).jobCount)) {
                meterStates.get(orderId).jobCount = meterId;
            }
        }
    }

    /**
     * 米表维度数据埋点
     *
     * @param valueTracker tracker 名称
     * @param events       事件名称
     * @param extraData    额外信息
     */
    public static void reportMeterEvent(String valueTracker, String events, @Nullable Map<String, Object> extraData) {
        // Builds the shared tracking params: driver, current order, selection, connection type,
        // readiness, connect status, operating status and protocol version. extraData is merged
        // last, so its keys replace any of these with the same name.
        Map<String, Object> params = new HashMap<>();
        params.put("driver_id", UserSession.getInstance().getUserId());
        params.put("order_id", OrderFacade.getInstance().getOrderId());
        params.put("car_number", carNumber);
        params.put("car_meter_id", meterId);
        params.put("car_meter_type", meterType);
        params.put("car_meter_con_type", MeterConnType.describe(DeviceInfo2.getInstance().getConnType()));
        params.put("meter_enable", isMeterReady());
        // 米表连接状态 0：未连接 1：连接中 2：已连接
        params.put("meter_con_status", getMeterConnectStatus());
        params.put("meter_operate_state", getMeterStatus());
        params.put("meter_protocol_version", DeviceInfo2.getInstance().getProtocolVersion());
        if (extraData != null && !extraData.isEmpty()) {
            params.putAll(extraData);
        }

        // The tracker is looked up by name on every call.
        TrackerProvider.byName(valueTracker).track(events, params);
    }

    /**
     * Uses appContext, so init must have run; the field is nulled so a second call does nothing.
     */
    public static void unregisterBluetoothReceiver() {
        if (bluetoothReceiver != null) {
            appContext.unregisterReceiver(bluetoothReceiver);
            bluetoothReceiver = null;
        }
    }

    /**
     * Turns the connect state into a MeterStatusChangeEvent on EventBus; states other than 0, 1
     * and 2 post nothing. State 1 stamps connectStartTime. State 2 shows a toast and reports the
     * time since that stamp. Example: state 1 at 10,000 ms and state 2 at 13,500 ms gives a cost
     * of 3,500. If no state 1 came before, the stamp is 0 or an older value.
     */
    private static void onConnectStateChanged(int meterConnectState, int errorcode) {
        Logger2.e("MeterHelper", "触发米表状态变更：" + meterConnectState);
        if (meterConnectState == 0) {
            EventBus.getDefault().post(new MeterStatusChangeEvent(0, errorcode));
            LogProxy.getInstance().logKeyValue("MeterConnectChange", "0");
        } else if (1 == meterConnectState) {
            EventBus.getDefault().post(new MeterStatusChangeEvent(1, errorcode));
            // 记录开始连接时间
            connectStartTime = System.currentTimeMillis();
        } else if (2 == meterConnectState) {
            EventBus.getDefault().post(new MeterStatusChangeEvent(2, errorcode));
            LogProxy.getInstance().logKeyValue("MeterConnectChange", "1");
            Logger2.e("MeterHelper", "发送米表连接成功广播");
            ToastHelper2.showNotice(DriverApplication.getInstance().getString(R.string.d_meter_connect_device_ok));

            long cost = System.currentTimeMillis() - connectStartTime;
            // 上报连接成功耗时
            MeterConnectEvents.reportConnectSuccess(cost);
        }
    }


    /**
     * Creates the entry on first use. An existing entry keeps its timeout, flagged and jobCount
     * values.
     */
    public static void setMeterSyncState(String orderId, short state) {
        if (meterStates.containsKey(orderId)) {
            meterStates.get(orderId).state = state;
        } else {
            meterStates.put(orderId, new MeterCommand(state));
        }
    }

    /**
     * With isSync true, the order is appended to the saved entry. With isSync false, or with no
     * saved entry, a fresh entry holding only this order replaces it, and the false case also
     * clears pendingSelectIds. A repeated id is appended to the list again, while the map keeps
     * the latest value. pendingSelectFlag always ends false.
     */
    public static void saveOrderRecovery(String orderId, boolean isSync) {
        OrderRecoveryEntry entry = loadOrderRecovery();
        if (entry != null) {
            if (!isSync) {
                entry = new OrderRecoveryEntry();
                entry.orderIds = new ArrayList<>();
                entry.stateMap = new HashMap<>();
                // 重置
                pendingSelectIds = "";
            }
            entry.orderIds.add(orderId);
            entry.stateMap.put(orderId, isSync);
            SharedPrefs.put("key_meter_order_cache", "order_id", entry);
        } else {
            entry = new OrderRecoveryEntry();
            entry.orderIds = new ArrayList<>();
            entry.stateMap = new HashMap<>();
            entry.orderIds.add(orderId);
            entry.stateMap.put(orderId, isSync);
            SharedPrefs.put("key_meter_order_cache", "order_id", entry);
        }

        pendingSelectFlag = false;
    }

    /**
     * Like setMeterSyncState but also overwrites timeout; flagged and jobCount stay as they were.
     */
    public static void putMeterState(String orderId, short state, boolean isTimeout) {
        if (meterStates.containsKey(orderId)) {
            meterStates.get(orderId).state = state;
            meterStates.get(orderId).timeout = isTimeout;
        } else {
            meterStates.put(orderId, new MeterCommand(state, isTimeout));
        }
    }

    /**
     * 调度米表连接异常检测
     */
    public static void scheduleReconnectCheck() {
        // These two guards keep a single check in flight: the pending flag marks a running check,
        // and a non-null task marks one already posted.
        if (reconnectPending) {
            return;
        }
        if (null != reconnectTask) {
            return;
        }

        reconnectPending = true;
        reconnectTask = () -> onReconnectTimeout();

        // 2 * 60 * 1000 = 120,000 ms, or two minutes. If no meter data reaches handleMeterData in
        // that time, onReconnectTimeout reports the anomaly.
        HandlerUtils.postDelayed(reconnectTask, 2 * 60 * 1000L);
    }

    /**
     * 记录当前米表选择并保存到 SharedPreferences 中
     * 包含选择的米表 ID、米表类型以及选择车牌信息。
     */
    public static void updateSelectMeterInfo(String meterID, String curMeterType, String curSelectCarNo, String traceID) {
        // Updates memory first, then persists each value so that init and connectSelectedMeter can
        // restore the selection after a restart. An empty id or type leaves the app out of meter
        // mode.
        meterId = meterID;
        meterType = curMeterType;
        carNumber = curSelectCarNo;
        MeterPreferences.getInstance().putString("d_meter_id", meterID);
        MeterPreferences.getInstance().putString("d_meter_type", curMeterType);
        MeterPreferences.getInstance().putString("d_car_no", curSelectCarNo);
        // Empty id or type is logged as "" so null never shows in the text.
        Logger2.e("MeterHelper", String.format("updateSelectMeterInfo meterID = %s, meterType = %s, curSelectCarNo = %s, source = %s",
                TextUtils.isEmpty(meterID) ? "" : meterID,
                TextUtils.isEmpty(curMeterType) ? "" : curMeterType,
                carNumber, traceID));
    }

    /**
     * 计费状态与当前行程状态差异点按此规则做埋点
     */
    public static void reportMeterDataChange() {
        // Logs 101 when the meter is at 1003 while the trip is at 1001 or 1002. Otherwise it logs
        // 102 when pay flow is on and the meter is at 1004 while the trip is at 1001, 1002 or
        // 1003. Calls getStatus on the current meter directly, so a meter must be present.
        BaseMeter meter = DeviceInfo2.getInstance().getCurrentMeter();
        int appTripStatus = AppTripStateCache.getState();
        int meterStatus = meter.getStatus();
        if (meterStatus == 1003
                && (appTripStatus == 1001 || appTripStatus == 1002)) {
            LogProxy.getInstance().logKeyValue("MeterDataChange", "101");
            Logger2.e("MeterHelper", "meterStatus = SHI_CHE, appTripStatus = YING_CHE | WAIT");
        } else if (isPayFlowEnabled() && meterStatus == 1004 && (appTripStatus == 1001 || appTripStatus == 1002 || appTripStatus == 1003)) {
            LogProxy.getInstance().logKeyValue("MeterDataChange", "102");
            Logger2.e("MeterHelper", "meterStatus = PAY, appTripStatus = YING_CHE | WAIT");
        }
    }

    /**
     * 通过米表发送组包指令
     */
    public static void sendMeterCommand(String orderReq, boolean isManualTag) {
        // Builds a frame from the request text and the manual tag and hands it to the device
        // unchanged.
        Frame frame = Frame.create(orderReq, isManualTag);
        DeviceInfo2.getInstance().sendFrame(frame);
    }

    /**
     * 行程状态与米表状态不一致时的降级
     */
    public static void checkDegradeStatus() {
        // Reads the current meter without a null check, so a meter must be present. The two checks
        // are independent. Example: trip 1003 with meter 1000 matches only the first; trip 1003
        // with meter 1004 matches only the second.
        BaseMeter meter = DeviceInfo2.getInstance().getCurrentMeter();
        int appTripStatus = AppTripStateCache.getState();
        int meterStatus = meter.getStatus();

        // appTripStatus为送驾中，米表非实车、非支付状态下，进行降级
        if (appTripStatus == 1003
                && meterStatus != 1003
                && meterStatus != 1004) {
            reportJapanMeterEvent("米表流转时-状态不匹配降级", null);
            LogProxy.getInstance().logKeyValue("MeterConnectChange", "2");
        }

        // 埋点：米表流转支付，产生UI降级状态
        if ((appTripStatus == 1001
                || appTripStatus == 1002
                || appTripStatus == 1003)
                && meterStatus == 1004) {
            LogProxy.getInstance().logKeyValue("MeterUIDegrade", "302");
        }
    }

    /**
     * 崩溃恢复后按行程状态与米表状态处理流转
     */
    public static void recoverAfterCrash() {
        // A missing meter gives -1, which matches no branch, so nothing happens. appTripStatus
        // holds a single value, so at most one of the three blocks runs. Example: trip 1002 with
        // meter 1004 and the experiment off calls applyTripTransition with the pay-no-transition
        // label and logs MeterUIDegrade 302.
        BaseMeter meter = DeviceInfo2.getInstance().getCurrentMeter();
        int appTripStatus = AppTripStateCache.getState();
        int meterStatus = meter != null ? meter.getStatus() : -1;

        // 1、appTripStatus为接驾，米表流转实车，进行流转处理
        if (appTripStatus == 1001) {
            if (meterStatus == 1003) {
                // 执行流转
                MeterManager.getInstance().applyTripTransition("崩溃恢复-接驾->实车流转", null);
                // getMeterDeviceId appends the meter's job count to the logged code.
                LogProxy.getInstance().logKeyValue("MeterDataChange", "101:" + getMeterDeviceId());
            } else if (meterStatus == 1004) {
                if (isPayFlowEnabled()) {
                    // 执行支付流转
                    MeterManager.getInstance().applyTripTransition("崩溃恢复-接驾->支付流转", null);
                    LogProxy.getInstance().logKeyValue("MeterDataChange", "102");
                } else {
                    // 执行支付不流转
                    MeterManager.getInstance().applyTripTransition("崩溃恢复-接驾->支付不流转", null);
                    LogProxy.getInstance().logKeyValue("MeterUIDegrade", "302");
                }
            }
        }

        // 2、appTripStatus为等驾，米表流转实车，进行流转处理
        if (appTripStatus == 1002) {
            if (meterStatus == 1003) {
                // 执行流转
                MeterManager.getInstance().applyTripTransition("崩溃恢复-等驾->实车流转", null);
                LogProxy.getInstance().logKeyValue("MeterDataChange", "101:" + getMeterDeviceId());
            } else if (meterStatus == 1004) {
                if (isPayFlowEnabled()) {
                    // 执行支付流转
                    MeterManager.getInstance().applyTripTransition("崩溃恢复-等驾->支付流转", null);
                    LogProxy.getInstance().logKeyValue("MeterDataChange", "102");
                } else {
                    // 支付不流转
                    MeterManager.getInstance().applyTripTransition("崩溃恢复-等驾->支付不流转", null);
                    LogProxy.getInstance().logKeyValue("MeterUIDegrade", "302");
                }
            }
        }

        // 3、appTripStatus为送驾中，米表为空车或未知状态时进行降级
        if (appTripStatus == 1003) {
            // For the 1003 trip, both 1001 and 1000 lead to the empty-car downgrade.
            if (meterStatus == 1001
                    || meterStatus == 1000) {
                MeterManager.getInstance().applyTripTransition("崩溃恢复-送驾->空车降级", null);
                LogProxy.getInstance().logKeyValue("MeterConnectChange", "2");
            } else if (meterStatus == 1004) {
                if (isPayFlowEnabled()) {
                    // 执行支付流转
                    MeterManager.getInstance().applyTripTransition("崩溃恢复-送驾->支付流转", null);
                    LogProxy.getInstance().logKeyValue("MeterConnectChange", "101");
                } else {
                    // 支付不流转
                    MeterManager.getInstance().applyTripTransition("崩溃恢复-送驾->支付不流转", null);
                    LogProxy.getInstance().logKeyValue("MeterUIDegrade", "302");
                }
            }
        }
    }

    /**
     * 清空订单的米表状态
     */
    public static void clearMeterStates() {
        // Drops every order's state, including flags, timeouts and job counts.
        if (null != meterStates) {
            meterStates.clear();
        }
    }

    //=========================米表连接===========================================================

    /**
     * 连接已选的的米表
     */
    public static void connectSelectedMeter(String traceID) {
        // Falls back to the persisted selection when either in-memory value is empty, reloading
        // all three values together so they stay consistent.
        if (TextUtils.isEmpty(meterId) || TextUtils.isEmpty(meterType)) {
            meterId = MeterPreferences.getInstance().getString("d_meter_id");
            meterType = MeterPreferences.getInstance().getString("d_meter_type");
            carNumber = MeterPreferences.getInstance().getString("d_car_no");
        }
        connectMeter(meterId, meterType, traceID);
    }

    /**
     * 根据meterID、meterType连接米表
     */
    public static void connectMeter(String meterID, String meterType, String traceID) {
        // With the toggle off, neither connecting nor the disconnect branch runs.
        if (!isMeterEnabled()) {
            return;
        }
        Logger2.e("MeterHelper", String.format("connectMeter meterID = %s, " +
                "meterType = %s, source = %s", meterID, meterType, traceID));

        // 连接米表，两个参数均不为空，为米表模式
        if (!TextUtils.isEmpty(meterID) && !TextUtils.isEmpty(meterType)) {

            // Already connected to this same id, so no new connection is started.
            if (DeviceInfo2.getInstance().isConnected() && meterID.equals(DeviceInfo2.getInstance().getConnectedMeterId())) {
                Logger2.e("MeterHelper", "Meter has connected.");
                return;
            }

            // first is true only on the first attempt for this id in the process, because the
            // entry is set right after and never removed. Example: the first connect of "A" passes
            // true, and every later one passes false.
            boolean first = connectAttempted.get(meterID) == null;
            connectAttempted.put(meterID, Boolean.FALSE);
            DeviceInfo2.getInstance().setMeterInfo(meterID, meterType);

            // 发送米表连接事件
            MeterConnectEvents.reportConnectStart();

            // 连接米表
            DeviceInfo2.getInstance().connect(traceID, first);

        } else {
            //  meterID或meterType为空，为非米表模式，关闭米表
            //  此前未连接时，发送米表断开事件
            boolean emptyFlag = DeviceInfo2.getInstance().getConnectState() == 0;
            // emptyFlag is read before disconnect so it shows the state as it was. When the device
            // was already idle (0), a -2 status event is posted on the handler in addition to the
            // disconnect.
            DeviceInfo2.getInstance().disconnect("con_break_switch_account");
            if (emptyFlag) {
                // 发送米表断开事件
                HandlerUtils.post(() -> postDisconnectEvent());
            }
            Logger2.e("MeterHelper", "not MeterMode: meterID = null || meterType == null");
        }
    }

    // 连接方式为 3 时取消米表连接
    public static void cancelConnectByUser() {
        // Only connection type 3 can be cancelled by the user; other types are left alone.
        if (DeviceInfo2.getInstance().getConnType() == 3) {
            DeviceInfo2.getInstance().cancelConnect("con_break_user_cancel");
        }
    }

    // ==============================米表连接事件==============================================

    // 记录米表开始连接时间
    private static long connectStartTime = 0;

    /**
     * -2 is posted only from here, always with error code 0.
     */
    private static void postDisconnectEvent() {
        EventBus.getDefault().post(new MeterStatusChangeEvent(-2, 0));
    }


    // ===========================调试日志输出======================================================

    public static void logMessage(String message) {
        Logger2.e("MeterHelper", message);
    }

    /**
     * 用户退出登录时断开米表
     */
    public static void disconnectOnLogout() {
        // The reason string marks a logout-driven disconnect for the device.
        DeviceInfo2.getInstance().disconnect("con_break_logout");
    }

    /**
     * Read fresh on each call; false when the toggle is missing.
     */
    private static boolean isMeterEnabled() {
        return ExperimentManager.getToggle("global_driver_meter", false).isAllowed();
    }

    /**
     * Ready means the toggle is on and both id and type are selected; it says nothing about the
     * connection.
     */
    public static boolean isMeterReady() {
        if (isMeterEnabled() && !TextUtils.isEmpty(meterId) && !TextUtils.isEmpty(meterType)) {
            return true;
        }
        return false;
    }

    //=========================米表状态检测======================================================

    /**
     * 米表是否支持同步
     */
    public static boolean isMeterSyncSupported() {
        return DeviceInfo2.getInstance().isSyncSupported();
    }

    public static boolean isMeterSyncing() {
        return DeviceInfo2.getInstance().isSyncing();
    }

    public static boolean isEarlyEmptyEnabled() {
        return DeviceInfo2.getInstance().isEarlyEmptyEnabled();
    }

    public static boolean isStatus105(int meterStatus) {
        return meterStatus == 105;
    }

    /**
     * Idle is connect state 0, the same test connectMeter uses for emptyFlag.
     */
    public static boolean isMeterIdle() {
        return DeviceInfo2.getInstance().getConnectState() == 0;
    }

    public static boolean isStatus101(int meterStatus) {
        return meterStatus == 101;
    }

    public static boolean isStatus102(int meterStatus) {
        return meterStatus == 102;
    }

    public static int getMeterStatus() {
        BaseMeter meter = DeviceInfo2.getInstance().getCurrentMeter();
        // -1 stands in for the status when there is no meter, the same fallback recoverAfterCrash
        // uses.
        return meter != null ? meter.getStatus() : -1;
    }

    private static String getMeterDeviceId() {
        BaseMeter meter = DeviceInfo2.getInstance().getCurrentMeter();
        // Returns the current meter's job count, or "" without a meter; used as the suffix of
        // MeterDataChange log values.
        return meter != null ? meter.getJobCount() : "";
    }

    public static boolean isPendingSelected(String orderId) {
        // Reading consumes the flag. Every call resets pendingSelectFlag, so a second call for the
        // same order returns false until setPendingSelect runs again.
        boolean result = meterStates.containsKey(orderId) && pendingSelectFlag
                && pendingSelectIds.contains(orderId);
        pendingSelectFlag = false;
        return result;
    }

    public static String getMeterVersion() {
        BaseMeter meter = DeviceInfo2.getInstance().getCurrentMeter();
        // "0" is returned as the version when there is no meter.
        return meter != null ? meter.getVersion() : "0";
    }

    /**
     * 记录米表状态，以follow流转
     */
    private static void handleMeterData(Intent intent) {
        boolean isEmptyCar = intent.getBooleanExtra("MT_PARAM_KONG_CHE", false);
        // The empty-car extra defaults to false when the broadcast lacks it.
        MeterManager.getInstance().setEmptyCar(isEmptyCar);
        int meterStatus = DeviceInfo2.getInstance().getMeterStatus();
        int appTripStatus = AppTripStateCache.getState();

        if (isEmptyCar) {
            reportJapanMeterEvent("收到meter数据-空车", null);
        }

        if (meterStatus == 1001) {
            reportJapanMeterEvent("收到meter数据-迎车", null);
        }

        // 收到米表数据时，结束连接异常检测
        if (reconnectPending) {
            reconnectPending = false;
            reportJapanMeterEvent("行程中米表检测-米表正常连接", null);
            // 取消异常任务
            if (null != reconnectTask) {
                HandlerUtils.removeCallbacks(reconnectTask);
                reconnectTask = null;
            }
        }

        // appTripStatus为接驾/等驾，米表流转实车
        if (meterStatus == 1003
                && (appTripStatus == 1001 || appTripStatus == 1002)) {
            reportJapanMeterEvent("收到meter数据-新版实车流转", null);
            LogProxy.getInstance().logKeyValue("MeterDataChange", "101:" + getMeterDeviceId());
        }
        else if (meterStatus == 1003 && appTripStatus == 1003) {
            reportJapanMeterEvent("收到meter数据-新版实车UI check", null);
            LogProxy.getInstance().logKeyValue("MeterDataChange", "103:" + getMeterDeviceId());
        }
        else if (meterStatus == 1004 && appTripStatus == 1003) {
            reportJapanMeterEvent("收到meter数据-新版支付不跳步流转", null);
            LogProxy.getInstance().logKeyValue("MeterDataChange", "101:" + getMeterDeviceId());
        }
        // appTripStatus为接驾/等驾，米表流转支付
        else if (meterStatus == 1004
                && (appTripStatus == 1001
                || appTripStatus == 1002)) {
            // 如果实验为实验组
            if (isPayFlowEnabled()) {
                reportJapanMeterEvent("收到meter数据-新版支付跳步流转", null);
                LogProxy.getInstance().logKeyValue("MeterDataChange", "102:" + getMeterDeviceId());
            } else {
                reportJapanMeterEvent("收到meter数据-新版支付降级", null);
                LogProxy.getInstance().logKeyValue("MeterUIDegrade", "302");
            }
        }

        // 米表异常，降级
        if (meterStatus == 1000 && appTripStatus == 1003) {
            reportJapanMeterEvent("收到meter数据-米表异常流转", null);
            LogProxy.getInstance().logKeyValue("MeterConnectChange", "2");
        }

        // The early-empty rules return before every later rule. With early-empty on and the trip
        // at 1002, 1003 or 1004, the rollback, occupied, amount and pay rules below never run.
        if (isEarlyEmptyEnabled() && appTripStatus == 1004) {
            reportJapanMeterEvent("收到meter数据-支付To空车", null);
            LogProxy.getInstance().logKeyValue("MeterDataChange", "2");
            return;
        }
        if (isEarlyEmptyEnabled() && (appTripStatus == 1002 || appTripStatus == 1003)) {
            reportJapanMeterEvent("收到meter数据-提前点击空车", null);
            LogProxy.getInstance().logKeyValue("MeterConnectChange", "2");
            return;
        }

        // 支付回滚
        if (meterStatus == 1003 && appTripStatus == 1004) {
            reportJapanMeterEvent("收到meter数据-支付回滚", null);
            LogProxy.getInstance().logKey("MeterRollback");
            AppTripStateCache.reset();
            return;
        }
        if (meterStatus == 1003 && appTripStatus != 1003) {
            reportJapanMeterEvent("收到meter数据-实车", null);
            LogProxy.getInstance().logKeyValue("MeterDataChange", "1");
            return;
        }
        // Amount sync needs changed device data, a meter status other than 1000, and a trip at
        // 1004.
        if (!DeviceInfo2.getInstance().isDataUnchanged() && meterStatus != 1000
                && appTripStatus == 1004) {
            reportJapanMeterEvent("收到meter数据-同步金额", null);
            LogProxy.getInstance().logKeyValue("MeterDataChange", "5");
            return;
        }
        if (meterStatus == 1004 && appTripStatus == 1003) {
            reportJapanMeterEvent("收到meter数据-支付", null);
            LogProxy.getInstance().logKeyValue("MeterDataChange", "1");
            return;
        }

        // Anything left unmatched is reported only when the device data changed, with both
        // statuses attached.
        if (!DeviceInfo2.getInstance().isDataUnchanged()) {
            Map<String, Object> data = new HashMap<>();
            data.put("meter_status", meterStatus);
            data.put("appTrip_status", appTripStatus);
            reportJapanMeterEvent("收到meter数据-未知过滤", data);
        }
    }

    public static void init(Context context) {
        // Keeps the application context, not the caller's, so the static field does not hold an
        // Activity.
        appContext = context.getApplicationContext();
        meterId = MeterPreferences.getInstance().getString("d_meter_id");
        meterType = MeterPreferences.getInstance().getString("d_meter_type");
        carNumber = MeterPreferences.getInstance().getString("d_car_no");
        // 注册广播监听
        IntentFilter filter = new IntentFilter("MT_ACTION_CON_STATE_CHANGED");
        filter.addAction("MT_ACTION_NEW_DATA");
        // Only these two local actions are handled; meterDataReceiver dispatches on them.
        LocalBroadcastManager.getInstance(context).registerReceiver(meterDataReceiver, filter);
        // 初始化米表SDK
        DeviceInfo2.getInstance().init(context);
        DeviceInfo2.getInstance().setTestMode(false);
        // 注册日志监听
        DeviceInfo2.getInstance().setLogger(new MeterLogger());
        // 注册数据监听
        DeviceInfo2.getInstance().setDataListener(new MeterEventListener());
        // 注册回调
        DeviceInfo2.getInstance().setCallback(new MeterCallback());
    }

    /**
     * Mirrors the last setManualEndOffFlag value; false until it is set.
     */
    public static boolean isManualEndOff() {
        return manualEndOffFlag;
    }

    public static int getMeterConnectStatus() {
        int status = 0;
        // 返回米表的连接状态 1：连接中 2：已连接 其他：未连接
        switch (DeviceInfo2.getInstance().getConnectState()) {
            case 1:
                status = 1;
                break;
            case 2:
                status = 2;
                break;
            default:
                status = 0;
        }
        return status;
    }

    public static boolean isMeterConnected() {
        return DeviceInfo2.getInstance().isConnected();
    }

    public static boolean isMeterPaused() {
        return DeviceInfo2.getInstance().isPaused();
    }

    /**
     * Always uses the "japan_meter" tracker.
     */
    public static void reportJapanMeterEvent(String events, @Nullable Map<String, Object> extraData) {
        reportMeterEvent("japan_meter", events, extraData);
    }

    /**
     * New data is handled when screen mode is enabled and unrestricted, or enabled, restricted and
     * wide-screen. Otherwise it is handled only in landscape outside multi-window mode.
     * isInMultiWindowMode needs API 24, so the version check comes first. Portrait data is dropped
     * and reported with the multi-mode state and orientation.
     */
    private static BroadcastReceiver meterDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 处理接收到的广播数据
            String action = intent.getAction();
            switch (action) {
                case "MT_ACTION_NEW_DATA":
                    if (ScreenModeHelper.getInstance().isEnabled() && ScreenModeHelper.getInstance().isUnrestricted()) {
                        handleMeterData(intent);
                    } else if (ScreenModeHelper.getInstance().isEnabled() && !ScreenModeHelper.getInstance().isUnrestricted() &&
                            ChatSettings.getInstance().isWideScreen(DriverApplication.getInstance())) {
                        handleMeterData(intent);
                    } else {
                        if (ChatSettings.getInstance().isLandscape(DriverApplication.getInstance())) {
                            // 判断是否是分屏模式
                            if (Build.VERSION.SDK_INT >= 24 && ActivityRouter.getInstance().getTopActivity() != null && ActivityRouter.getInstance().getTopActivity().isInMultiWindowMode()) {
                                reportJapanMeterEvent("收到meter数据-分屏过滤", null);
                                return;
                            }
                            handleMeterData(intent);
                        } else {
                            Map<String, Object> data = new HashMap<>();
                            data.put("inMultiMode", ChatSettings.getInstance().isInMultiMode(DriverApplication.getInstance()));
                            data.put("orientation", DriverApplication.getInstance().getResources().getConfiguration().orientation);
                            reportJapanMeterEvent("收到meter数据-竖屏过滤", data);
                        }
                    }
                    break;
                case "MT_ACTION_CON_STATE_CHANGED":
                    // The broadcast's state extra is passed as the error code, while the state
                    // itself is read fresh from the device.
                    final int meterConnectState = intent.getIntExtra("MT_PARAM_CON_STATE", 0);
                    onConnectStateChanged(DeviceInfo2.getInstance().getConnectState(), meterConnectState);
                    break;
            }
        }
    };

    /**
     * Callers treat a null result as "no saved entry".
     */
    public static OrderRecoveryEntry loadOrderRecovery() {
        return SharedPrefs.get("key_meter_order_cache", "order_id", OrderRecoveryEntry.class);
    }

    public static String getMeterType() {
        return meterType;
    }

    public static String getCarNumber() {
        return carNumber;
    }

}
