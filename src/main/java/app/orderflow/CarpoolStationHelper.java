/*
 * Static helpers for the order flow: they switch the background, charging, collection and
 * high-frequency location services on when an order is taken, and off again once no order is
 * running. They handle the carpool station error by updating cached order statuses and showing a
 * blocking dialog, and they show serving alerts and a global loading indicator. startOrderServices
 * and stopOrderServicesIfIdle form a pair around the ActionConstants enabled flag and the
 * "daemon_service" preference, so stop only undoes work after start has run. Error handling ends
 * in a synchronous local broadcast of "action_order_status_error".
 */
package app.orderflow;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;
import app.dialog.OptionClickListener;
import app.dialog.RideDialogs;
import app.driver.proxy.LocationFacade;
import app.order.phoneprotect.DriverTracker;
import app.order3.OrderCache;
import app.order3.ServingOrderTracker;
import app.tracking2.ActionConstants;
import app.ui.util.ToastUtil;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.driver.charge.ChargeManager;
import com.didichuxing.driver.model.ServingAlertInfo;
import com.didichuxing.driver.orderflow.common.net.model.NArrivedOrder;
import com.didichuxing.driver.orderflow.common.net.model.NOrderArrivedResponse;
import com.didichuxing.driver.orderflow.common.net.model.NOrderBaseResponse;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.ui.dialog.CommonDialog;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.CollectionUtils;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import driver.support.LoadingManager;
import experiment.ExperimentManager;
import serving.ServingPreferences;
import app.collect.CollectManager;

/**
 * 串单辅助逻辑工具类。
 */
public final class CarpoolStationHelper {

    /**
     * 开启接单后的服务
     */

    public static void startOrderServices(NOrderInfo order) {
        // 开启后台服务
        ActionConstants.setEnabled(true);

        // 开启充值
        ChargeManager.getInstance().startCharge(false);
        ChargeManager.getInstance().uploadManual();

        CollectManager.getInstance().start();

        // The preference and the charging order id written here are cleared by
        // stopOrderServicesIfIdle, which writes false and null.
        ServingPreferences.getInstance().putBoolean("daemon_service", true);
        LocationFacade.getInstance().setIntervalMode(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY);

        // A null order still starts every service; it only skips the log line and leaves the
        // charging order id unchanged.
        if (order != null) {
            String msg = ">>>  status=" + order.mStatus;
            DriverLogger.getInstance().logWithDefaultTag(msg);
            ServingPreferences.getInstance().setChargingOid(order.mOrderId);
        }
    }

    /**
     * 没有进行中的订单时停止接单后的服务
     */
    public static void stopOrderServicesIfIdle() {
        // Both conditions must hold: a running order id keeps services alive, and the enabled flag
        // makes any repeat call after the first stop do nothing.
        if (OrderCache.getInstance().getRunningOrderId() == null && ActionConstants.getEnabled()) {
            ServingPreferences.getInstance().putBoolean("daemon_service", false);
            ServingPreferences.getInstance().setChargingOid(null);

            // 关闭后台保活
            ActionConstants.setEnabled(false);

            // 关闭充值
            ChargeManager.getInstance().stop();

            CollectManager.getInstance().flush();

            // 恢复普通定位频率
            LocationFacade.getInstance().setIntervalMode(DIDILocationUpdateOption.IntervalMode.NORMAL);
        }
    }

    /**
     * 串单接单失败（3009），更新订单状态并弹窗提示
     */
    public static void handleCarpoolStationError(final Activity activity, NBaseResponse errObj,
                                                 final String orderId) {
        // When the order is not in the cache, only the log line below runs and no dialog or
        // broadcast happens. The cast expects errObj to be an NOrderBaseResponse.
        final NOrderInfo order = OrderCache.getInstance().getOrder(orderId);
        final NOrderBaseResponse boxResponse = (NOrderBaseResponse) errObj;
        DriverLogger.getInstance().logWithDefaultTag("CARPOOL_ORDER_STATION  Error 3009");
        if (null != order) {
            DriverTracker.trackGoPickError(order.mOrderId, order.mTravelId, String.valueOf(order.mStatus), 0);
            boolean updateSuc = false;
            // Only carpool types 2 and 4 in status 1 keep the order: the response is then read as
            // an NOrderArrivedResponse and its arrived list is applied. Example: mIsCarPool 4 with
            // mStatus 1 takes this path, while mIsCarPool 4 with mStatus 3, or mIsCarPool 1 in any
            // status, falls through to the removal below.
            if (order.mIsCarPool == 2 || order.mIsCarPool == 4) {
                if (order.mStatus == 1) {
                    updateArrivedOrders((NOrderArrivedResponse) errObj);
                    updateSuc = true;
                }
            }
            if (!updateSuc) {
                // Every other case copies the server status onto the order object and drops it
                // from the cache; the dialog below still uses this object for its id.
                order.mStatus = boxResponse.mStatus;
                // 配单状态异常，从缓存中移除订单
                OrderCache.getInstance().removeOrder(order.mOrderId);
                DriverLogger.getInstance().logWithDefaultTag("order status error " + boxResponse.mStatus + ", cur=" + order.mStatus);
            }

            try {
                final String dialogOrderId = order.mOrderId;
                // The dialog is built on whichever activity is current, not on the activity
                // argument; any exception while building or showing it goes to the catch branch,
                // which shows a toast and broadcasts at once.
                final CommonDialog.Builder builder = new CommonDialog.Builder(DriverApplication.getInstance().getCurrentActivity());
                // setCancelable(false) below leaves the confirm button as the only way out, so the
                // broadcast waits for that tap.
                builder.setMessage(boxResponse.getErrmsg()).setConfirmText(ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), 2131823512)).setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.dismiss();
                        // The broadcast goes out only if the id captured when the dialog was built
                        // is blank or still matches the order's current id.
                        if (!ViewTextUtils.isBlank(dialogOrderId) && !dialogOrderId.equals(order.mOrderId)) {
                            return;
                        }
                        broadcastOrderStatusError(order.mOrderId);
                    }
                }).setCancelable(false).show();
            } catch (Exception e) {
                ToastUtil.showAlert(boxResponse.getErrmsg());
                broadcastOrderStatusError(order.mOrderId);
            }
        }
    }

    /**
     * 广播订单状态错误，用于通知相关模块进行处理
     */
    public static void broadcastOrderStatusError(String orderId) {
        Intent intent = new Intent("action_order_status_error");
        intent.putExtra("params_oid", orderId);
        // sendBroadcastSync runs every matching receiver before returning, so listeners have
        // reacted by the time this method ends.
        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcastSync(intent);
    }

    public static void showServingAlert(String orderId, ServingAlertInfo alertInfo, OptionClickListener listener) {
        BaseRawActivity activity = BaseRawActivity.getTopActivity();
        if (activity == null) return;
        // The dialog and its tracking event happen only when title or context is non-empty; a null
        // alertInfo, or two empty strings, show nothing.
        if (alertInfo != null && (!TextUtils.isEmpty(alertInfo.title) || !TextUtils.isEmpty(alertInfo.context))) {
            RideDialogs.showServingAlertDialog(activity, orderId, alertInfo, listener).show();
            DriverTracker.trackServiceControlPopup("gd_driverControl_popup_sw", orderId);
        }
    }

    public static void showGlobalLoading(Activity activity) {
        if (activity != null) {
            // When the experiment toggle is on, the fourth argument becomes false; the empty
            // message and the 25 are passed unchanged either way.
            boolean test = ExperimentManager.getToggle("global_driver_loading_check_timeout_test").isEnabled();
            LoadingManager.getInstance().showForMessageTimed(
                    activity,
                    false,
                    "",
                    !test,
                    25);
        }
    }

    private static void updateArrivedOrders(NOrderArrivedResponse resp) {
        // A null or empty list changes nothing, yet the caller still treats the update as done and
        // keeps the order cached. Each entry is tracked with a last argument of 1, where the
        // caller's own tracking uses 0.
        if (CollectionUtils.isListNotEmpty(resp.arrivedOrderList)) {
            for (NArrivedOrder arrivedOrder : resp.arrivedOrderList) {
                DriverTracker.trackGoPickError(arrivedOrder.oid, "", String.valueOf(arrivedOrder.status), 1);
                OrderCache.getInstance().setStatus(arrivedOrder.oid, arrivedOrder.status);
                ServingOrderTracker.getInstance().logUpdateServingOrderStatus(3, arrivedOrder.oid, arrivedOrder.status);
                DriverLogger.getInstance().logWithDefaultTag("CARPOOL_ORDER_STATION 3009  update orderId = " + arrivedOrder.oid);
            }
        }
    }

    public static void hideGlobalLoading() {
        LoadingManager.getInstance().dismiss();
    }
}
