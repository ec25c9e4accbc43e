/*
 * Drives the serving flow for a trip that may hold several pooled orders, choosing which order and
 * which state to show. Local broadcasts and startServing set a change reason, then either re-plan
 * the route through RoutePlanUtil or re-select from cached order status. chooseOrderByRoutePlan,
 * chooseOrderByLocalStatus and changeToOtherOrder call into each other and end in goToState, a
 * notification broadcast or a return home. statusChangedReason and pendingBundle are shared state
 * stamped into the next transition's bundle, and pendingBundle is consumed once. The receiver is
 * registered in startServing and removed by the base exitServing.
 */
package com.didichuxing.driver.orderflow.ordercontrol.servingcontroller.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.orderflow.common.ServingAssistantReceiver;
import com.didichuxing.driver.orderflow.common.net.model.CarPoolOrderInfo;
import com.didichuxing.driver.orderflow.common.net.model.NCarPoolOrderStateResponse;
import com.didichuxing.driver.orderflow.common.net.model.NRoutePlanData;
import com.didichuxing.driver.orderflow.ordercontrol.state.impl.CarpoolGetPassengerState;
import com.didichuxing.driver.orderflow.ordercontrol.state.impl.GetPassengerState;
import com.didichuxing.driver.orderflow.ordercontrol.state.impl.SendPassengerState;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.CollectionUtils;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import app.zenrilio.SeatWaitPassengerState;
import app.zenrilio.StationWaitPassengerState;

import cancel.CancelManager;
import experiment.ExperimentManager;
import app.core.log.DriverLogger;
import app.orderflow.CarpoolStationHelper;
import app.orderflow.RoutePlanUtil;
import app.proxy.LocalOrderNotifier;
import app.order4.ArriveRequest;
import orderstate.OrderState;
import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.order3.ServingOrderTracker;
import app.ui.util.ToastUtil;
import app.order.phoneprotect.DriverTracker;

/**
 * 拼单服务控制器
 */

public class CarpoolServingController extends BaseServingController {

    /**
     * Issues the batch legality query used by reportErrorOrders.
     */
    private ArriveRequest orderApi = new ArriveRequest();
    //状态变化原因
    private String statusChangedReason = "";
    /**
     * Extra order keys merged into the next state bundle and then cleared. It is filled only when
     * the machine has no state yet, or from goNextState.
     */
    private Bundle pendingBundle = null;

    public CarpoolServingController(FragmentActivity context) {
        super(context);
    }

    /**
     * 切换到其他订单
     *
     * @param nextOrder 下一个订单
     */
    private void changeToOtherOrder(NOrderInfo nextOrder) {
        DriverLogger.getInstance().iMap("CarpoolServingController changeToOtherOrder");
        final NOrderInfo currentOrder = OrderCache.getInstance().getCurrentOrder();

        // If either order is missing there is nothing to compare, so selection falls back to the
        // cached status of the current order.
        if (nextOrder == null || currentOrder == null) {
            chooseOrderByLocalStatus();
            return;
        }
        // When the next order is already the current one nothing happens, so re-selecting the same
        // order causes no transition.
        if (!currentOrder.mOrderId.equals(nextOrder.mOrderId)) {
            DriverLogger.getInstance().iMap("CarpoolServingController changeMOrder orderId : " + nextOrder.mOrderId + ", orderStatus: " + nextOrder.mStatus);
            DriverLogger.getInstance().debugMessageWithTag(tag, "CarpoolServingController changeMOrder orderId : " + nextOrder.mOrderId + ", orderStatus: " + nextOrder.mStatus);
            // The next order is made current before the transition, so the entered state reads the
            // new order from the cache.
            OrderPersistence.getInstance().updateCurrentOrderAndCache(nextOrder);
            ServingOrderTracker.getInstance().logUpdateServingOrder(23, nextOrder);
            LocalOrderNotifier.getInstance().setResult(nextOrder);

            // A first-ever transition also carries the order id and status, because there is no
            // prior state to supply them.
            if (stateMachine.getCurrentState() == null) {
                pendingBundle = buildOrderBundle();
            }

            // The "from" values are the previous order's id and status, captured before the cache
            // was switched.
            goToState(nextOrder.getStatusCode(), currentOrder.mOrderId, currentOrder.mStatus);
        }
    }

    /**
     * Only statuses 1, 2 and 4 count as continuable, matching the keys this controller registers
     * states for. Status 3, for example, returns false.
     */
    private boolean isContinuableStatus(int status) {
        switch (status) {
            case 1:
            case 2:
            case 4:
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * 根据个体状态重新选择
     */
    private void chooseOrderByLocalStatus() {
        DriverLogger.getInstance().iMap("CarpoolServingController choseOrderByLocalOrderStatus");

        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        NOrderInfo currentOrder;

        if (order != null) {
            // The current order is re-read by id, so a missing cache entry is treated like a
            // non-continuable order.
            currentOrder = OrderCache.getInstance().getOrder(order.mOrderId);
        } else {
            return;
        }

        if (currentOrder != null && isContinuableStatus(currentOrder.mStatus)) {
            int currentOrderStatus = currentOrder.getStatusCode();
            OrderState currentState = stateMachine.getCurrentState();

            // With no live state, this is the initial entry: there is no previous order, so an
            // empty id and -1 are sent.
            if (currentState == null) {
                pendingBundle = buildOrderBundle();
                goToState(currentOrderStatus, "", -1);
                return;
            } else {
                int state = currentState.getStatus();
                // Example: the order code is 2 while the state reports 1, so it transitions from 1
                // to 2; if both are 2, listeners only get a notification.
                if (currentOrderStatus != state) {
                    goToState(currentOrderStatus, order.mOrderId, state);
                } else { // 如果订单状态没有变化，发送广播
                    broadcastOrderNotification();
                }
            }

            DriverLogger.getInstance().iMap("go_pick  choseOrderContinue:" + currentOrderStatus);
        } else {
            // For a gone or non-continuable order, the first order of the same trip is chosen. If
            // that first order is the current one, changeToOtherOrder leaves things as they are;
            // an empty trip returns home and clears the stack.
            ArrayList<NOrderInfo> nOrderInfoList = OrderCache.getInstance().getOrdersByTravelId(order.mTravelId);

            if (CollectionUtils.isListNotEmpty(nOrderInfoList)) {
                changeToOtherOrder(nOrderInfoList.get(0));
            } else {
                navigateToHome(true);
            }
        }
    }

    private boolean hasOrdersForTravel(String travelId) {
        // A blank travel id counts as having orders, so the receiver does not send the driver home
        // in that case.
        return ViewTextUtils.isBlank(travelId) || OrderCache.getInstance().countOrders(travelId) > 0;
    }

    /**
     * 按照路由规划重新选择
     */
    private void chooseOrderByRoutePlan() {
        DriverLogger.getInstance().iMap("CarpoolServingController choseOrderByRoutePlan");

        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order == null) {
            return;
        }

        List<NRoutePlanData> routePlanList = RoutePlanUtil.getRoutePlanList();
        if (CollectionUtils.isListNotEmpty(routePlanList)) {
            // The head of the route plan is the order to serve. If it is not in the cache,
            // getOrder yields null and changeToOtherOrder falls back to local status.
            if (!routePlanList.get(0).mOid.equals(order.mOrderId)) {
                //需要切换到下一单
                changeToOtherOrder(OrderCache.getInstance().getOrder(routePlanList.get(0).mOid));
            } else {
                //不重新选择
                chooseOrderByLocalStatus();
            }
        } else {
            //路由规划不可用
            chooseOrderByLocalStatus();
        }
    }

    private void requestServingState(int source) {
        final NOrderInfo currentOrder = OrderCache.getInstance().getCurrentOrder();

        if (currentOrder == null) {
            return;
        }

        // A global loading indicator covers the route-plan request and is hidden on both
        // callbacks.
        CarpoolStationHelper.showGlobalLoading(activity);
        RoutePlanUtil routePlanUtil = new RoutePlanUtil();
        // source is 1 after a successful grab and 2 otherwise, as chosen by startServing and the
        // receiver.
        routePlanUtil.startRoutePlan(currentOrder.mTravelId, source, new RoutePlanUtil.RoutePlanCallback() {
            @Override
            public void onSuccess(List<NRoutePlanData> result, int phase) {
                // Selection runs before the loading indicator is hidden, so the state change is
                // already under way when it disappears.
                chooseOrderByRoutePlan();
                CarpoolStationHelper.hideGlobalLoading();
            }

            @Override
            public void onError(String errorMessage) {
                CarpoolStationHelper.hideGlobalLoading();

                if (!ViewTextUtils.isBlank(errorMessage)) {
                    ToastUtil.showWarning(errorMessage);
                }

                // A failed plan still re-selects, using the locally cached status instead.
                chooseOrderByLocalStatus();
            }
        });
    }

    private Bundle buildStateBundle(String fromOrderId, int fromOrderStatus) {
        Bundle bundle = new Bundle();
        // The reason is whatever was last set; it is not reset after use, so later transitions
        // repeat it until something overwrites it.
        bundle.putString("parameter_status_changed_reason", statusChangedReason);
        bundle.putString("parameter_status_from_order_id", fromOrderId);
        bundle.putInt("parameter_status_from_order_status", fromOrderStatus);

        if (pendingBundle != null) {
            // pendingBundle's keys differ from the three above, so merging adds the order id and
            // status without overwriting. Clearing it makes it apply to one transition only.
            bundle.putAll(pendingBundle);
            pendingBundle = null;
        }
        return bundle;
    }

    /**
     * 检查订单是否非法
     */
    private void reportErrorOrders(final NOrderInfo currentOrder) {
        // Builds a comma list with a trailing comma. Orders "a" and "b" give "a,b,", and a null
        // list sends an empty string.
        List<NOrderInfo> orderList = OrderCache.getInstance().getOrdersByTravelId(currentOrder.mTravelId);
        StringBuffer sb = new StringBuffer();

        if (orderList != null) {
            for (NOrderInfo info : orderList) {
                sb.append(info.mOrderId);
                sb.append(",");
            }
        }

        orderApi.queryCarpoolOrderStatus(sb.toString(), new ResponseCallback<NCarPoolOrderStateResponse>() {

            @Override
            public void onSuccess(String reqTag, NCarPoolOrderStateResponse nCarPoolOrderStateResponse) {
                DriverTracker.trackCheckCarpoolRequestSuc();

                if (nCarPoolOrderStateResponse == null || nCarPoolOrderStateResponse.getErrno() != 0) {
                    return;
                }

                List<CarPoolOrderInfo> list = nCarPoolOrderStateResponse.list;
                if (list != null) {
                    for (CarPoolOrderInfo info : list) {
                        // order_legal 0 marks an order illegal. It is flagged and removed from the
                        // cache only when cached, but the error event is tracked either way.
                        if (info.order_legal == 0) {
                            String orderId = info.oid;
                            NOrderInfo order = OrderCache.getInstance().getOrder(orderId);
                            if (order != null) {
                                CancelManager.getInstance().markOrderIllegal(orderId, order.mTravelId);
                                OrderCache.getInstance().removeOrder(orderId);
                            }
                            DriverTracker.trackSimpleEvent("order_status_error");
                        }
                    }
                }
            }

            @Override
            public void onFailure(String reqTag, NBaseResponse nBaseResponse) {
                DriverTracker.trackCheckCarpoolRequestFail();
            }
        });
    }

    /**
     * 当前行程是否还有未完成的订单
     *
     * @return 是否还有未完成的订单
     */
    private boolean hasUnfinishedOrders() {
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order == null || TextUtils.isEmpty(order.mOrderId)) {
            return false;
        }

        List<NOrderInfo> orders = OrderCache.getInstance().getOrdersByTravelId(order.mTravelId);
        for (NOrderInfo info : orders) {
            // Any order of the trip below status 4 keeps it unfinished. Statuses [4, 2] give true;
            // [4, 4] give false.
            if (info.mStatus < 4) { // 状态小于4的订单视为未完成
                return true;
            }
        }

        return false;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final NOrderInfo currentOrder = OrderCache.getInstance().getCurrentOrder();

            // Broadcasts are ignored until a current order is cached and the intent has an action.
            if (currentOrder == null || intent == null || ViewTextUtils.isBlank(intent.getAction())) {
                return;
            }

            //服务已结束
            if (!hasOrdersForTravel(currentOrder.mTravelId)) {
                navigateToHome(false);
                return;
            }

            final String orderId = intent.getStringExtra("params_oid");
            final String travelId = intent.getStringExtra("params_travel_id");
            String action = intent.getAction();

            DriverLogger.getInstance().debugMessageWithTag(tag, "OrderServingActivity mReceiver state : " + action + ", oid: " + orderId);
            DriverLogger.getInstance().iMap("OrderServingActivity mReceiver state : " + action + ", oid: " + orderId);

            switch (action) {
                case "action_order_bottom_click":
                    OrderState currentOrderState = stateMachine.getCurrentState();

                    // Bottom clicks go straight to the live state with the intent extras; the
                    // reason is only recorded for later bundles.
                    statusChangedReason = action;

                    if (currentOrderState != null) {
                        currentOrderState.onBottomClick(intent.getExtras());
                    }
                    break;
                case "action_order_grab_success": {
                    final NOrderInfo order = OrderCache.getInstance().getOrder(orderId);

                    // Only a grab within the current trip re-plans; grabs for other trips are
                    // ignored.
                    if (order != null && order.mTravelId.equalsIgnoreCase(currentOrder.mTravelId)) {
                        statusChangedReason = action;
                        requestServingState(1);
                    }
                    break;
                }
                case "action_order_change_route":
                    statusChangedReason = action;
                    chooseOrderByRoutePlan();
                    break;
                case "action_order_finish_success":
                    statusChangedReason = action;
                    requestServingState(2);
                    break;
                case "action.query.orderstate":
                    // Only runs the legality check and does not set a change reason.
                    reportErrorOrders(currentOrder);
                    break;
                case "action_order_status_error":
                    statusChangedReason = action;
                    requestServingState(2);
                    break;
                case "action_order_cancel_by_passenger":
                case "action_order_canceled_by_driver":
                    // Cancellations re-plan only when the broadcast's travel id matches the
                    // current trip.
                    if (!ViewTextUtils.isBlank(travelId) && travelId.equalsIgnoreCase(currentOrder.mTravelId)) {
                        statusChangedReason = action;
                        requestServingState(2);
                    }
                    break;
                case "order_station_has_unarrival_orders":
                    statusChangedReason = action;
                    // Jumps straight to the named order without re-planning; a blank next_oid does
                    // nothing, though the reason is still updated.
                    String nOid = intent.getStringExtra("next_oid");
                    if (!ViewTextUtils.isBlank(nOid)) {
                        NOrderInfo unselectedOrder = OrderCache.getInstance().getOrder(nOid);
                        changeToOtherOrder(unselectedOrder);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // 通知其他组件状态变化
    private void broadcastOrderNotification() {
        // 发送广播
        Bundle bundle = buildStateBundle("", -1);
        // Sent with an empty from-order and -1, so listeners can tell it apart from a real
        // transition; it also consumes any pendingBundle.
        Intent intent = new Intent("action_carpool_order_notification");
        intent.putExtra("parameter_status_changed_bundle", bundle);
        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);
    }

    private void goToState(int nextStatus, String fromOrderId, int fromOrderStatus) {
        DriverLogger.getInstance().iMap("CarpoolServingController  realGoNextState");

        Bundle bundle = buildStateBundle(fromOrderId, fromOrderStatus);
        // The bundle is built before the change so the reason and pending keys travel with this
        // transition.
        stateMachine.changeState(nextStatus, null, bundle);

        // Entering status 4 with no order of the trip below 4 means the trip is done, so the
        // assist alarm is stopped.
        if (nextStatus == 4 && !hasUnfinishedOrders()) {
            ServingAssistantReceiver.cancelAssistAlarm();
        }
    }

    @Override
    public void startServing(Intent bundle) {
        DriverLogger.getInstance().iMap("mapopt-CarpoolServingController startServing");
        super.startServing(bundle);

        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order == null) {
            return;
        }

        // Defaults to source 2; only an intent whose action is a grab success uses source 1 and
        // records the grab as the reason.
        int source = 2;
        if (bundle != null && bundle.getAction() != null && bundle.getAction().equals("action_order_grab_success")) {
            source = 1;
            this.statusChangedReason = "action_order_grab_success";
        }

        // The first state is entered from the route-plan callbacks, not here.
        requestServingState(source);

        // 获取当前行程对应的拼单id
        String joinOrderIds = OrderCache.getInstance().joinOrderIds(order.mTravelId);
        // Order services start only when the trip has a non-blank joined id list.
        if (!ViewTextUtils.isBlank(joinOrderIds)) {
            CarpoolStationHelper.startOrderServices(order);
        }

        if (hasUnfinishedOrders()) {
            ServingAssistantReceiver.registerAssistAlarm();
        }

        // The receiver is registered last, after selection has been requested and services and the
        // alarm are set up.
        registerReceiver4();
    }

    @Override
    public void exitServing() {
        super.exitServing();
        DriverLogger.getInstance().iMap("CarpoolServingController exitServing");
    }

    @Override
    public void goNextState(Object extraData) {
        DriverLogger.getInstance().iMap("CarpoolServingController will goNextState");
        OrderState currentState = stateMachine.getCurrentState();

        if (currentState == null) {
            return;
        }

        // Marks the step as a bottom click and attaches the order keys to the next transition.
        pendingBundle = buildOrderBundle();
        statusChangedReason = "action_order_bottom_click";
        super.goNextState(extraData);

        // The status is read from the state captured before re-planning. Only states 1 and 2
        // re-select; from state 4 this only logs.
        int state = currentState.getStatus();
        if ((state == 1) || (state == 2)) {
            chooseOrderByRoutePlan();
        }
    }

    @Override
    protected void initStates() {
        NOrderInfo nOrderInfo = OrderCache.getInstance().getCurrentOrder();

        // With no current order, it navigates home and registers no states, not even status 4.
        if (nOrderInfo == null) {
            navigateToHome(true);
            return;
        }

        // mIsCarPool picks state classes; for case 2 the arrived-station toggle picks the pick-up
        // state.
        switch (nOrderInfo.mIsCarPool) {
            // Status 1 is pick-up, 2 is waiting and 4 is sending; status 4 is registered for every
            // mIsCarPool value, including unlisted ones, which get no pick-up or waiting state.
            case 1:
                stateMachine.registerState(1, GetPassengerState.class);
                stateMachine.registerState(2, SeatWaitPassengerState.class);
                break;
            case 2:
                if (ExperimentManager.getToggle("driver_arrived_station_carpool").isEnabled()) {
                    stateMachine.registerState(1, GetPassengerState.class);
                } else {
                    stateMachine.registerState(1, CarpoolGetPassengerState.class);
                }

                stateMachine.registerState(2, StationWaitPassengerState.class);
                stateMachine.registerState(2, StationWaitPassengerState.class);
                break;
            case 4:
                stateMachine.registerState(1, CarpoolGetPassengerState.class);
                stateMachine.registerState(2, StationWaitPassengerState.class);
                break;
            default:
                break;
        }
        stateMachine.registerState(4, SendPassengerState.class);
    }

    /**
     * Covers the nine actions handled in the receiver, on the activity's LocalBroadcastManager;
     * base exitServing removes it through unregisterReceiver4.
     */
    protected void registerReceiver4() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_order_bottom_click");
        intentFilter.addAction("action_order_canceled_by_driver");
        intentFilter.addAction("action_order_finish_success");
        intentFilter.addAction("action_order_status_error");
        intentFilter.addAction("action.query.orderstate");
        intentFilter.addAction("action_order_grab_success");
        intentFilter.addAction("action_order_change_route");
        intentFilter.addAction("action_order_cancel_by_passenger");
        intentFilter.addAction("order_station_has_unarrival_orders");
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void unregisterReceiver4() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }
}
