/*
 * Singleton that turns broadcast-order and serving-order events into tracked analytics events.
 * Most report methods take a comma-separated list of order IDs and return at once when it is
 * blank. For each ID they build parameters with buildParams, add values for the event and call
 * trackEvent. Several also load the stored AnalysisInfo for the ID, change fields such as isWait,
 * isGrab or orderTypeName, and save it before buildParams is called. reportComing builds new
 * records and saves them; the serving methods add trip and status details to existing ones.
 */
package com.didiglobal.driver.analysis;

import android.os.Build;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.util.ViewTextUtils;

import app.tracking3.BaseAnalysisTracker;
import app.tracking3.BroadcastAnalysisTracker;
import app.tracking3.OrderIdDecoder;
import app.tracking3.OrderStateHolder;

import analysiscache.TokenHolder;

import driver.support.ActivityStateChecker;
import driver.support.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderAnalysisReporter extends BaseAnalysisTracker {
    private static OrderAnalysisReporter instance;

    private OrderAnalysisReporter() {
        super();
    }

    /**
     * Lazily creates the one instance; synchronized so that two threads making the first call
     * cannot create two.
     */
    public synchronized static OrderAnalysisReporter getInstance() {
        if (instance == null) {
            instance = new OrderAnalysisReporter();
        }
        return instance;
    }

    /**
     * Saves the trip details through updateOrderInfo before tracking. reportServingEnd,
     * reportServingStateGetPax and reportServingStateSend follow the same steps and differ only in
     * event name.
     */
    public void reportServingStateWait(String oid,String travelId,String status,String isIgnoreEndCharge,String require_level,String isOfflinePay) {
        updateOrderInfo(oid,travelId,status,isIgnoreEndCharge,require_level,isOfflinePay);
        trackEvent("serving_state_wait_pax", buildParams(oid));
    }

    /**
     * Clears the wait flag for each listed order. An ID with no stored record is skipped, and
     * the IDs after it are still handled.
     */
    public void markWaitDone(String orderIds) {
        if (ViewTextUtils.isBlank(orderIds)) {
            return;
        }
        // split drops trailing empty strings, but an empty element such as the middle of "a,,b" is
        // still handled as an ID, and spaces around IDs are not trimmed.
        String[] array = orderIds.split(",");
        for (String orderId : array) {
            AnalysisInfo info = getAnalysisInfo(orderId);
            if (info == null) {
                // Skip this ID and go on with the later ones.
                continue;
            }
            // Saves only when the flag actually changes, so a record already at 0 is not written
            // again.
            if (info.isWait != 0) {
                info.isWait = 0;
                saveAnalysisInfo(info);
            }
        }
    }

    public void reportBroadHome(String orderIds) {
        if (ViewTextUtils.isBlank(orderIds)) {
            return;
        }
        String[] array = orderIds.split(",");
        for (String orderId : array) {
            Map<String, Object> params = buildParams(orderId);
            trackEvent("broad_2_home", params);
        }
    }

    /**
     * Builds its map from scratch without buildParams, so it holds only these three entries.
     */
    public void reportRefuseOrderBack(String oid, String boc_quit_main_channel, String orderRejectQuitType) {
        Map<String, Object> params = new HashMap<>();
        params.put("oid", oid);
        params.put("boc_quit_main_channel", boc_quit_main_channel);
        params.put("order_reject_quit_channel", orderRejectQuitType);
        trackEvent("ibt_gd_refuse_order_back_brarinor_bt", params);
    }

    public void reportCardDisplayed(String orderIds, int isOnPhone) {
        if (ViewTextUtils.isBlank(orderIds)) {
            return;
        }
        // The whole unsplit ID list goes to BroadcastAnalysisTracker before any per-ID event is
        // tracked.
        BroadcastAnalysisTracker.getInstance().setPendingOrder(orderIds);
        String[] array = orderIds.split(",");
        for (String orderId : array) {
            Map<String, Object> params = buildParams(orderId);
            addCommonParams(params);
            params.put("model", android.os.Build.MODEL);
            params.put("host_type", isOnPhone);
            trackEvent("broad_card_displayed", params);
        }
    }

    public void reportGrabClick(String orderIds, int isOnPhone) {
        if (ViewTextUtils.isBlank(orderIds)) {
            return;
        }
        String[] array = orderIds.split(",");
        for (String orderId : array) {
            AnalysisInfo info = getAnalysisInfo(orderId);
            // Marks the order as grabbed and no longer waiting, and saves that before the event
            // parameters are built.
            info.isGrab = 1;
            info.isWait = 0;
            saveAnalysisInfo(info);
            Map<String, Object> params = buildParams(orderId);
            addCommonParams(params);
            params.put("host_type", isOnPhone);
            trackEvent("broad_grab_click", params);
        }
    }

    public void reportHandleResult(String orderIds, String srvCode, int code) {
        if (ViewTextUtils.isBlank(orderIds)) {
            return;
        }
        String[] array = orderIds.split(",");
        for (String orderId : array) {
            AnalysisInfo info = getAnalysisInfo(orderId);
            // Any handle result, whatever its code, ends the wait for every listed order.
            info.isWait = 0;
            saveAnalysisInfo(info);
            Map<String, Object> params = buildParams(orderId);
            params.put("strive_result", code);
            params.put("strive_result_channel", srvCode);
            trackEvent("broad_handle_result", params);
        }
    }

    public void reportNotification(String orderIds, boolean areNotificationsEnabled, int importance) {
        if (ViewTextUtils.isBlank(orderIds)) {
            return;
        }
        String[] array = orderIds.split(",");
        for (String orderId : array) {
            Map<String, Object> params = buildParams(orderId);
            // The boolean is sent as 1 or 0.
            params.put("broad_notification_enable", areNotificationsEnabled ? 1 : 0);
            params.put("broad_notification_importance", importance);
            trackEvent("broad_notification", params);
        }
    }

    public void reportPushResult(String orderIds, int srvType, int code) {
        if (ViewTextUtils.isBlank(orderIds)) {
            return;
        }
        String[] array = orderIds.split(",");
        for (String orderId : array) {
            AnalysisInfo info = getAnalysisInfo(orderId);
            info.isWait = 0;
            saveAnalysisInfo(info);
            Map<String, Object> params = buildParams(orderId);
            params.put("strive_type", srvType);
            params.put("strive_result", code);
            trackEvent("broad_push_result", params);
        }
    }

    public void reportReBackToServing(String orderIds, String srvOid) {
        if (ViewTextUtils.isBlank(orderIds)) {
            return;
        }
        String[] array = orderIds.split(",");
        for (String orderId : array) {
            Map<String, Object> params = buildParams(orderId);
            params.put("broad_2_serving_order_id", srvOid);
            trackEvent("broad_re_back_2_serving", params);
        }
    }

    public void reportRefuseClick(String orderIds, int isOnPhone) {
        if (ViewTextUtils.isBlank(orderIds)) {
            return;
        }
        String[] array = orderIds.split(",");
        for (String orderId : array) {
            AnalysisInfo info = getAnalysisInfo(orderId);
            info.isWait = 0;
            saveAnalysisInfo(info);
            Map<String, Object> params = buildParams(orderId);
            addCommonParams(params);
            params.put("host_type", isOnPhone);
            trackEvent("broad_refuse_click", params);
        }
    }

    public void reportTimeout(String orderIds, String channel, int isOnPhone) {
        if (ViewTextUtils.isBlank(orderIds)) {
            return;
        }
        // Foreground state is sampled once for the whole list: is_back is 0 when the app is in the
        // foreground and 1 otherwise.
        int isBack = ActivityStateChecker.isAppForeground(DriverApplication.getInstance().getApplication()) ? 0 : 1;
        String[] array = orderIds.split(",");
        for (String orderId : array) {
            AnalysisInfo info = getAnalysisInfo(orderId);
            info.isWait = 0;
            saveAnalysisInfo(info);
            Map<String, Object> params = buildParams(orderId);
            addCommonParams(params);
            params.put("broad_time_out_channel", channel);
            params.put("is_back", isBack);
            params.put("host_type", isOnPhone);
            trackEvent("broad_timeout", params);
        }
    }

    public void reportWarning(String orderIds, int isOnPhone, String tag, String msg) {
        if (ViewTextUtils.isBlank(orderIds)) {
            return;
        }
        String[] array = orderIds.split(",");
        for (String orderId : array) {
            Map<String, Object> params = buildParams(orderId);
            addCommonParams(params);
            params.put("host_type", isOnPhone);
            params.put("tag", tag);
            params.put("msg", msg);
            trackEvent("broad_warning", params);
        }
    }

    public void reportCardPrepare(String orderIds, String orderTypeName, boolean floatViewPermission, boolean broadType) {
        if (ViewTextUtils.isBlank(orderIds)) {
            return;
        }
        String[] array = orderIds.split(",");
        for (String orderId : array) {
            AnalysisInfo info = getAnalysisInfo(orderId);
            // The only place in this class that sets orderTypeName on a stored record.
            info.orderTypeName = orderTypeName;
            saveAnalysisInfo(info);
            Map<String, Object> params = buildParams(orderId);
            addCommonParams(params);
            params.put("float_view_permission", floatViewPermission ? 1 : 0);
            params.put("broad_type", broadType ? 1 : 0);
            params.put("model", Build.MODEL);
            trackEvent("broad_card_prepare", params);
        }
    }

    public void reportFilter(String orderIds, int filterType) {
        if (ViewTextUtils.isBlank(orderIds)) {
            return;
        }
        String[] array = orderIds.split(",");
        for (String orderId : array) {
            Map<String, Object> params = buildParams(orderId);
            params.put("type", filterType);
            // interval stays -1 unless OrderStateHolder's orderState is 1. In that case it becomes
            // the milliseconds since its updateTime; an update 1500 ms ago gives 1500.
            params.put("interval", -1);
            if (OrderStateHolder.getInstance().orderState == 1) {
                params.put("interval", System.currentTimeMillis() - OrderStateHolder.getInstance().updateTime);
            }
            trackEvent("broad_filter", params);
        }
    }

    public void reportComing(String orderIds, int serialOrder, int is_carpool, String pushToken, int isZhiPai, int combo_type, int pass_id_type,String require_level,int isGrab) {
        if (ViewTextUtils.isBlank(orderIds)) {
            return;
        }
        // The stored order records are trimmed when either the serial or the carpool flag is 0.
        if (serialOrder == 0 || is_carpool == 0) {
            TokenHolder.trimOrderCache();
        }
        // All IDs share the same token, flags and require level, while lowOrderId is decoded from
        // each ID.
        String[] array = orderIds.split(",");
        for (String orderId : array) {
            // The arrival time is formatted as yyyy-MM-dd HH:mm:ss separately for each ID, at the
            // moment that ID's record is built.
            AnalysisInfo analysisInfo = new AnalysisInfo.AnalysisInfoBuilder()
                    .setOrderId(orderId)
                    .setLowOrderId(OrderIdDecoder.decodeOrderId(orderId))
                    .setOrderComingDate(TimeUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"))
                    .setPushToken(pushToken)
                    .setIsZhiPai(isZhiPai)
                    .setComboType(combo_type)
                    .setIsCarpool(is_carpool)
                    .setPullType(pass_id_type)
                    .setSerialOrder(serialOrder)
                    .setRequireLevel(require_level)
                    .build();
            saveAnalysisInfo(analysisInfo);
            trackEvent("broad_coming", buildParams(analysisInfo.orderId));
        }
    }

    /**
     * Overwrites five fields of the stored record for oid, with null arguments included, then
     * saves it; the other fields keep their values.
     */
    public void updateOrderInfo(String oid,String travelId,String status,String isIgnoreEndCharge,String requireLevel,String isOfflinePay){
        AnalysisInfo analysisInfo = getAnalysisInfo(oid);
        analysisInfo.travelId = travelId;
        analysisInfo.status = status;
        analysisInfo.isIgnoreEndCharge = isIgnoreEndCharge;
        analysisInfo.requireLevel = requireLevel;
        analysisInfo.isOfflinePay = isOfflinePay;
        saveAnalysisInfo(analysisInfo);
    }

    public void reportServingCancel(String oid, boolean isNotification, String type) {
        Map<String, Object> params = buildParams(oid);
        params.put("serving_drv_cancel_chanel", type);
        // is_current is 1 when isNotification is true and 0 otherwise.
        params.put("is_current", isNotification ? 1 : 0);
        trackEvent("serving_drv_cancel", params);
    }

    public void reportServingEnd(String oid,String travelId,String status,String isIgnoreEndCharge,String require_level,String isOfflinePay) {
        updateOrderInfo(oid,travelId,status,isIgnoreEndCharge,require_level,isOfflinePay);
        Map<String, Object> params = buildParams(oid);
        trackEvent("serving_2_end", params);
    }

    public void reportServingStateGetPax(String oid,String travelId,String status,String isIgnoreEndCharge,String require_level,String isOfflinePay) {
        updateOrderInfo(oid,travelId,status,isIgnoreEndCharge,require_level,isOfflinePay);
        trackEvent("serving_state_get_pax", buildParams(oid));
    }

    public void reportOrderCancel(String cancelOid, String srvOrderId, boolean isNotification, String pageType) {
        Map<String, Object> params = buildParams(cancelOid);
        params.put("is_current", isNotification ? 1 : 0);
        // The serving order ID is decoded with OrderIdDecoder before it is sent, and left out
        // entirely when blank.
        if (!ViewTextUtils.isBlank(srvOrderId)) {
            params.put("current_serving_oid", OrderIdDecoder.decodeOrderId(srvOrderId));
        }
        params.put("page", pageType);
        trackEvent("serving_order_cancel", params);
    }


    public void reportServingStateSend(String oid,String travelId,String status,String isIgnoreEndCharge,String require_level,String isOfflinePay) {
        updateOrderInfo(oid,travelId,status,isIgnoreEndCharge,require_level,isOfflinePay);
        trackEvent("serving_state_send_pax", buildParams(oid));
    }

}
