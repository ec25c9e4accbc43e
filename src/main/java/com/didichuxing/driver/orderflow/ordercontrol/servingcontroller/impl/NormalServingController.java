/*
 * Runs the serving flow for a single order through a fixed sequence: 1024, then 1, then 2, then 4.
 * startServing enters the state matching the cached order's status code and adjusts location
 * frequency, the assist alarm or order services, then registers a receiver. goNextState advances
 * one step from the live state, and broadcasts either forward bottom clicks to that state or send
 * the driver home when they concern the current order. The receiver is removed by the base
 * exitServing through unregisterReceiver4.
 */
package com.didichuxing.driver.orderflow.ordercontrol.servingcontroller.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.driver.orderflow.common.ServingAssistantReceiver;
import com.didichuxing.driver.orderflow.common.net.model.NCheckOrderResponse;
import com.didichuxing.driver.orderflow.ordercontrol.state.impl.AppointmentGetPassengerState;
import com.didichuxing.driver.orderflow.ordercontrol.state.impl.GetPassengerState;
import com.didichuxing.driver.orderflow.ordercontrol.state.impl.SendPassengerState;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.driver.proxy.LocationFacade;
import app.core.log.DriverLogger;
import app.orderstate.BaseWaitPassengerState;
import app.orderflow.CarpoolStationHelper;
import app.order4.ArriveRequest;
import orderstate.OrderState;
import app.order3.OrderCache;
import app.order.phoneprotect.DriverTracker;

public class NormalServingController extends BaseServingController {

    private ArriveRequest orderApi = new ArriveRequest();

    public NormalServingController(FragmentActivity context) {
        super(context);
    }

    /**
     * Only events whose oid matches the current order, case-insensitively, leave the flow; a blank
     * or other oid is ignored.
     */
    private void handleOrderEvent(String orderId, NOrderInfo currentOrder, Boolean clearStack) {
        if (!ViewTextUtils.isBlank(orderId) && orderId.equalsIgnoreCase(currentOrder.mOrderId)) {
            navigateToHome(clearStack);
        }
    }

    private void startOrderFlow() {
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order == null) {
            return;
        }

        // The state for the order's code is entered before the side effects below, so the state
        // exists when location and alarm settings change.
        stateMachine.changeState(order.getStatusCode(), null, buildOrderBundle());

        switch (order.getStatusCode()) {
            case 1:
            case 2:
            // The pick-up, waiting and appointment codes need high-frequency location and the
            // assist alarm while the driver heads to or waits for the passenger.
            case 1024:
                // 切换为高频定位并注册辅助计时
                LocationFacade.getInstance().setIntervalMode(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY);
                ServingAssistantReceiver.registerAssistAlarm();
                break;
            case 4:
                CarpoolStationHelper.startOrderServices(order);
                break;
            // Code 1025 has no registered state; the flow ends by returning home and clearing the
            // stack.
            case 1025:
                navigateToHome(true);
                break;
            default:
                break;
        }
    }

    /**
     * 检查订单是否非法
     */
    private void checkOrderLegal(final NOrderInfo currentOrder) {
        if (currentOrder == null || ViewTextUtils.isBlank(currentOrder.mOrderId)) {
            return;
        }

        // A failed request is ignored, and the order stays in place.
        orderApi.checkOrderStatus(currentOrder.mOrderId, new ResponseCallback<NCheckOrderResponse>() {
            @Override
            public void onSuccess(String reqTag, NCheckOrderResponse nCheckOrderResponse) {
                if (nCheckOrderResponse == null || nCheckOrderResponse.getErrno() != 0) {
                    return;
                }
                // An illegal order is removed from the cache before going home, so it is not
                // served again.
                if (nCheckOrderResponse.is_legal == 0) {
                    DriverTracker.trackSimpleEvent("order_status_error");
                    OrderCache.getInstance().removeOrder(currentOrder.mOrderId);
                    navigateToHome(true);
                }
            }

            @Override
            public void onFailure(String reqTag, NBaseResponse nBaseResponse) {

            }
        });

    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            NOrderInfo order = OrderCache.getInstance().getCurrentOrder();

            if (intent == null || ViewTextUtils.isBlank(intent.getAction())) {
                DriverLogger.getInstance().iMap("NormalServingController mReceiver intent error & return");
                return;
            }

            if (order == null) {
                DriverLogger.getInstance().iMap("NormalServingController mReceiver order == null  & return");
                return;
            }

            String orderId = intent.getStringExtra("params_oid");
            DriverLogger.getInstance().iMap("NormalServingController mReceiver state : " + intent.getAction() + "status = " + order.mStatus);

            String action = intent.getAction();
            switch (action) {
                case "action_order_finish_success":
                    // A finished order returns home without clearing the back stack; error and
                    // cancel events clear it.
                    handleOrderEvent(orderId, order, false);
                    break;
                case "action_order_status_error": // 订单非法状态点击事件
                    handleOrderEvent(orderId, order, true);
                    break;
                case "action_order_canceled_by_driver":
                case "action_order_cancel_by_passenger":
                    handleOrderEvent(orderId, order, true);
                    break;
                case "action.query.orderstate":
                    checkOrderLegal(order);
                    break;
                case "action_order_bottom_click":
                    OrderState currentState = stateMachine.getCurrentState();
                    if (currentState != null) {
                        // Unlike the pooled controller, the live state gets null instead of the
                        // intent extras.
                        currentState.onBottomClick(null);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void startServing(Intent bundle) {
        super.startServing(bundle);
        DriverLogger.getInstance().iMap("mapopt-NormalServingController startServing & registerReceiver");
        startOrderFlow();

        registerReceiver5();
    }

    @Override
    public void exitServing() {
        super.exitServing();
        DriverLogger.getInstance().iMap("NormalServingController exitServing & unRegisterReceiver");
    }

    @Override
    public void goNextState(Object extraData) {
        DriverLogger.getInstance().iMap("NormalServingController will goNextState");
        OrderState currentState = stateMachine.getCurrentState();

        if (currentState == null) {
            return;
        }

        super.goNextState(extraData);

        // Advances from the state captured above. For example, from 2 it stops the assist alarm
        // and enters 4; from 4 or any other status nothing changes.
        switch (currentState.getStatus()) {
            case 1:
                stateMachine.changeState(2, null, buildOrderBundle());
                break;
            case 2:
                //结束辅助单的计时服务
                ServingAssistantReceiver.cancelAssistAlarm();
                stateMachine.changeState(4, null, buildOrderBundle());
                break;
            case 1024:
                stateMachine.changeState(1, null, buildOrderBundle());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initStates() {
        // Appointment orders start at 1024 and then join the normal 1, 2, 4 sequence in
        // goNextState.
        stateMachine.registerState(1024, AppointmentGetPassengerState.class);
        stateMachine.registerState(1, GetPassengerState.class);
        stateMachine.registerState(2, BaseWaitPassengerState.class);
        stateMachine.registerState(4, SendPassengerState.class);
    }

    /**
     * Registers six actions on the activity's LocalBroadcastManager; unregisterReceiver4, called
     * from base exitServing, removes it.
     */
    protected void registerReceiver5() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_order_bottom_click");
        intentFilter.addAction("action_order_canceled_by_driver");
        intentFilter.addAction("action_order_cancel_by_passenger");
        intentFilter.addAction("action_order_finish_success");
        intentFilter.addAction("action_order_status_error");
        intentFilter.addAction("action.query.orderstate");
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void unregisterReceiver4() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
    }
}
