/*
 * Wait-for-passenger state for station carpool orders. Entering starts a one-shot timer, and
 * leaving shuts it down. When the current order's setup countdown expires, the timer broadcasts
 * action_station_carpool_timeout locally. Each non-null data bundle is saved and sent as a carpool
 * begin-charge request with trigger 1. onBeginChargeResult then acts on the reply's error number.
 */
package app.zenrilio;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.model.ServingAlertInfo;
import com.didichuxing.driver.model.ServingControl;
import com.didichuxing.driver.model.StringPair;
import com.didichuxing.driver.orderflow.common.net.model.NOrderBeginChargeResponse;
import com.didichuxing.driver.orderflow.common.net.model.NOrdersStatus;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.CollectionUtils;
import com.didiglobal.driver.util.ViewTextUtils;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import app.core.log.DriverLogger;
import app.dialog.OptionClickListener;
import app.order.phoneprotect.DriverTracker;
import app.order.phoneprotect.ForwardHelper;
import app.order3.OrderCache;
import app.order3.ServingOrderTracker;
import app.order4.ArriveRequest;
import app.orderflow.CarpoolStationHelper;
import app.orderflow.RoutePlanUtil;
import app.orderstate.BaseWaitPassengerState;

import driver.support.TimeUtils;

public class StationWaitPassengerState extends BaseWaitPassengerState {
    /**
     * This field is not cleared after shutdownNow. scheduleStartTimer therefore checks isShutdown
     * and replaces a dead executor.
     */
    protected ScheduledExecutorService timer;
    /**
     * Saved so that option 1 of the serving alert can retry the charge with the same selected
     * order ids.
     */
    Bundle bundle;

    private void cancelStartTimer() {
        if (timer != null) {
            DriverLogger.getInstance().infoMessage("StationWaitPassengerState cancelStationStartTimer -->>>> sendBroadcast  timeout");
            timer.shutdownNow();
        }
    }

    private void scheduleStartTimer() {
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order != null) {
            // setup_count_down is treated as an absolute time in seconds: 1000 against a current
            // time of 940 gives 60. A past value gives a negative delay, which the executor runs
            // at once.
            long delay = order.setup_count_down - TimeUtils.currentTimeSeconds();
            DriverLogger.getInstance().infoMessage("StationWaitPassengerState ----> station start time delay: " + delay);
            // A live timer is kept and the call is only logged, so repeated calls never stack a
            // second broadcast.
            if (timer == null || timer.isShutdown()) {
                timer = Executors.newScheduledThreadPool(1);
                timer.schedule(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent("action_station_carpool_timeout");
                        DriverLogger.getInstance().infoMessage("StationWaitPassengerState recordStartTime -->>>> sendBroadcast  timeout");
                        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);
                        cancelStartTimer();
                    }
                }, delay, TimeUnit.SECONDS);
            } else {
                DriverLogger.getInstance().infoMessage("StationWaitPassengerState ----> station start time 「repeat」 " + delay);
            }
        }
    }

    @Override
    public void onEnter(Bundle args) {
        super.onEnter(args);
        DriverLogger.getInstance().infoMessage("StationWaitPassengerState enter");
        scheduleStartTimer();
    }

    @Override
    public void onExit() {
        super.onExit();
        DriverLogger.getInstance().infoMessage("StationWaitPassengerState exit");
        cancelStartTimer();
    }

    @Override
    protected void onNewData(Bundle data) {
        if (data == null ) {
            DriverLogger.getInstance().infoMessage("StationWaitPassengerState bundle data == null");
            return;
        }
        bundle = data;
        beginCarpoolCharge(bundle, 1);
    }

    @Override
    protected void handleChargeResponse(NOrderBeginChargeResponse response, String orderId) {
        // The base handling is not called here. Cached order statuses are updated from
        // response.orders before the routes are stored.
        if (response != null) {
            updateOrderStatuses(response.orders);
            if (!CollectionUtils.isListNotEmpty(response.routeList)) {
                DriverTracker.trackRouteListNull(4);
            }
            //设置路线信息
            RoutePlanUtil.setRoutePlanList(response.routeList);
        }
    }

    @Override
    protected void onBeginChargeResult(Object request, NOrderBeginChargeResponse response, String orderId) {
        if (response != null) {
            // Error 0 is success. With no current order, the method returns before onChargeDone.
            if (response.getErrno() == 0) {
                NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
                if (order == null) {
                    return;
                }
                DriverTracker.trackSimpleEvent("operate_begin_charge");
                handleChargeResponse(response, orderId);
                ForwardHelper.send("event_start_charge", order.mOrderId);
                CarpoolStationHelper.startOrderServices(OrderCache.getInstance().getCurrentOrder());
                changeState(null, "BaseWaitPassengerState");
            } else if (response.getErrno() == 3009) {
                CarpoolStationHelper.handleCarpoolStationError(host.getContext(), response, orderId);
            } else if (response.getErrno() == 5011070) {
                ServingControl scene = response.data;
                if (scene != null) {
                    ServingAlertInfo alertInfo = scene.alertInfo;
                    if (alertInfo != null) {
                        CarpoolStationHelper.showServingAlert(scene.scene, alertInfo, new OptionClickListener() {
                            @Override
                            public void onClick(int option) {
                                if (option == 1) {
                                    beginCarpoolCharge(bundle, 0);
                                } else if (option == 3) {
                                    EventBus.getDefault().post(new StringPair(orderId, "begin_charge_carpool_serving_control"));
                                }
                            }
                        });
                    }
                }
            } else if (!ViewTextUtils.isBlank(response.getErrmsg())) {
                showError(response.getErrmsg());
                return;
            }
        } else {
            // A null response goes to handleFailure, and onChargeDone still runs afterwards.
            handleFailure(null);
        }
        onChargeDone();
    }

    private void beginCarpoolCharge(Bundle data, int trigger) {
        // reset runs even when there is no current order and no request is sent.
        reset();
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order != null) {
            // data must be non-null. Missing ids become empty strings.
            String orderId = data.getString("select_order_id", "");
            String unBoardingOrderId = data.getString("un_select_order_id", "");
            new ArriveRequest().beginChargeCarpool(orderId, unBoardingOrderId, trigger, order.mTravelId,
                    createChargeCallback(order));
        }
    }

    private void updateOrderStatuses(List<NOrdersStatus> statuses) {
        if (CollectionUtils.isListNotEmpty(statuses)) {
            for (int i = 0; i < statuses.size(); ++i) {
                // A status above 5 removes the order from the cache; for example, 6 removes it. A
                // lower status is written and logged only when hasSameStatus reports that it
                // differs.
                if (statuses.get(i).status > 5) {
                    OrderCache.getInstance().removeOrder(statuses.get(i).oid);
                } else if (!hasSameStatus(statuses.get(i).oid, statuses.get(i).status)) {
                    OrderCache.getInstance().setStatus(statuses.get(i).oid, statuses.get(i).status);
                    ServingOrderTracker.getInstance().logUpdateServingOrderStatus(5, statuses.get(i).oid, statuses.get(i).status);
                }
            }
        }
    }
}
