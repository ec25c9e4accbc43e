/*
 * Pickup state with status 1 that sends an arrive request once the driver reaches the passenger.
 * Arrival comes from one of four sources, each with a mode: a server push (1), the local
 * "push_msg_driver_auto_arrive" broadcast (2), combo type 500 at setController (3) or a bottom
 * click (4). Each path runs finishState, requestArrive, sendArriveRequest and
 * handleArriveResponse, which advances the flow on success. onEnter registers the push task that
 * setController creates, so setController has to run first. A one-thread scheduler raises a
 * driver-late warning at the order's driver_late_time.
 */
package com.didichuxing.driver.orderflow.ordercontrol.state.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;
import app.dialog.OptionClickListener;
import app.driver.proxy.LocationFacade;
import app.order.phoneprotect.DriverTracker;
import app.order3.OrderCache;
import app.orderflow.CarpoolStationHelper;
import app.orderflow.RoutePlanUtil;
import app.tts2.Tts;
import app.ui.util.ToastUtil;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.model.ServingControl;
import com.didichuxing.driver.orderflow.common.net.model.NArrivedOrder;
import com.didichuxing.driver.orderflow.common.net.model.NOrderArrivedResponse;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.push.protobuf.CommonMsgReq;
import com.didichuxing.driver.sdk.push.protobuf.MsgType;
import com.didichuxing.driver.sdk.push.protobuf.PushMessageType;
import com.didichuxing.driver.sdk.tts.Priority;
import com.didiglobal.driver.analysis.OrderAnalysisReporter;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.CollectionUtils;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;

import driver.support.TimeUtils;

import order.serving2.OrderRepository;

import app.order4.ArriveRequest;

import order.CurrentOrderCallback;

import push.PushManager;

import push.PushSender;

import pushtask.PushRequest;

import serving.ContextProvider;

import java.math.BigDecimal;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

public class GetPassengerState extends AbstractOrderState {
    
    /**
     * Passes mode 2 to finishState. Registered by setController and unregistered by finishState
     * and onExit.
     */
    private final BroadcastReceiver arrivedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "push_msg_driver_auto_arrive".equals(intent.getAction())) {
                finishState(2);
            }
        }
    };

    /**
     * Built in setController around arrivalListener. onEnter registers it with PushManager only
     * when mOrderType is not 1 and mIsFastCar is 1.
     */
    private PushRequest pushTask;
    /**
     * Single-thread scheduler for the late check. cancelDriverLate shuts it down, and
     * scheduleDriverLate replaces a shut-down instance with a new one.
     */
    protected ScheduledExecutorService lateExecutor;

    private void scheduleDriverLate(NOrderInfo order) {
        final long delay = order.driver_late_time;
        // A driver_late_time of -1 disables the late check.
        if (delay == -1) return;
        long currentServerTime = TimeUtils.getServerTime() / 1000;
        // driver_late_time is in server seconds, e.g. 1000 against a server time of 940 s
        // schedules the check 60 s ahead. A time already past gives a negative delay, which
        // ScheduledExecutorService treats as no delay.
        long executeTime = delay - currentServerTime;
        
        DriverLogger.getInstance().debugMessageWithTag(tag, "GetPassengerState ----> Driver late start" + executeTime);
        DriverLogger.getInstance().logWithDefaultTag("GetPassengerState ----> Driver late start " + executeTime);
        
        // A live scheduler means a check is already pending, so a second call does not start
        // another one.
        if (lateExecutor != null && !lateExecutor.isShutdown()) {
            DriverLogger.getInstance().logWithDefaultTag("GetPassengerState ----> Driver late repeat " + executeTime);
            return;
        }
        
        lateExecutor = Executors.newScheduledThreadPool(1);
        lateExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                // Runs on the scheduler's thread, not the main thread.
                onDriverLateTimeout();
            }
        }, executeTime, TimeUnit.SECONDS);
    }
    
    private void finishState(int mode) {
        PushManager.getInstance().unregister(pushTask);
        // Unregistering before the request stops a later push or broadcast from starting a second
        // arrival in this state.
        LocalBroadcastManager.getInstance(controller.getContext()).unregisterReceiver(arrivedReceiver);
        
        // Only the bottom click (mode 4) is sent as manual. Push, broadcast and combo type
        // arrivals are sent as auto.
        boolean auto = mode != 4;
        
        final NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order == null) {
            return;
        }

        // The current position is rounded to 7 decimals and used only for tracking. The arrive
        // request itself carries the order's mFromLng and mFromLat.
        final String lng = formatCoordinate(LocationFacade.getInstance().getLongitude());
        final String lat = formatCoordinate(LocationFacade.getInstance().getLatitude());
        DriverTracker.trackArrivedPickup((order.mOrderId), lng, lat, mode);
        
        // Dispatches virtually, so CarpoolGetPassengerState sends its carpool request from here.
        requestArrive(auto, mode);
    }
    
    private void registerArrivalReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("push_msg_driver_auto_arrive");
        LocalBroadcastManager.getInstance(controller.getContext()).registerReceiver(arrivedReceiver, filter);
    }

    public void cancelDriverLate() {
        if (lateExecutor != null) {
            DriverLogger.getInstance().debugMessageWithTag(tag, "  cancel");
            DriverLogger.getInstance().logWithDefaultTag("GetPassengerState ----> driverLate cancel");
            lateExecutor.shutdownNow();
        }
    }
    
    private void onDriverLateTimeout() {
        // Shutting down the fired scheduler first lets scheduleDriverLate below create a new one
        // instead of returning at its repeat check.
        cancelDriverLate();
        NOrderInfo order = null;
        try {
            order = OrderRepository.getCurrentServingOrder();
        } catch (Exception e) {
            e.printStackTrace();
            // Without a serving order the late check stops and is not rescheduled.
            return;
        }
        long currentServerTime = TimeUtils.getServerTime() / 1000;
        // The timer can fire before driver_late_time by server clock. If more than 1 s is left,
        // e.g. late time 1000 and now 995, it schedules again for the remaining 5 s instead of
        // warning.
        if ((order.driver_late_time - currentServerTime) > 1) {
            scheduleDriverLate(order);
        } else {
            // 显示状态（警告）
            order.isDriverLate = true;
            Intent intent = new Intent("action_driver_late");
            LocalBroadcastManager.getInstance(DriverApplication.getInstance()).
                    sendBroadcast(intent);
        }
    }
    
    private void sendArriveRequest(boolean auto, final int type, int mode) {
        final NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order == null) {
            return;
        }
        showLoading();
        // Sends the order's pickup coordinates with type 1 for normal arrivals, or 0 for the
        // resend from the 5011070 alert.
        new ArriveRequest().arriveOrder(order.mOrderId, type, order.mFromLng, order.mFromLat, auto,
                new CurrentOrderCallback<NOrderArrivedResponse>() {
                    
                    @Override
                    public void onFailure(String tag, NBaseResponse response) {
                        GetPassengerState.this.onRequestFailed(tag, response);
                        DriverTracker.trackTravelEvent("gopick_dArrived_fail", order.mOrderId, order.mTravelId);
                    }

                    @Override
                    public void onSuccess(String tag, NOrderArrivedResponse response) {
                        // order was captured at send time. A status other than 1 on reply is
                        // tracked and reported as error 2 with the arrival mode.
                        if (order.mStatus != 1) {
                            DriverTracker.trackArrivedBreakError(order.mOrderId, 2, mode);
                            DriverLogger.getInstance().reportDiagnose(buildStateLog(order.mOrderId,
                                    order.mStatus, 2, mode));
                        }
                    
                        // Carries the auto flag into handleArriveResponse, whose 5011070 alert
                        // reuses it for the resend.
                        response.mIsAutoArrive = auto;

                        handleArriveResponse(tag, response, orderId);
                        DriverTracker.trackTravelEvent("gopick_darrived_success", order.mOrderId, order.mTravelId);
                    }
                });
    }

    @Override
    public void onEnter(Bundle args) {
        super.onEnter(args);
        DriverLogger.getInstance().logWithDefaultTag("GetPassengerState enter");
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        // Without a current order there is no report, no push registration and no late timer.
        if (order == null) {
            return;
        }

        OrderAnalysisReporter.getInstance().reportServingStateGetPax(order.mOrderId,
                order.mTravelId, String.valueOf(order.mStatus), String.valueOf(order.mIsIgnoreEndCharge),
                order.strive_car_level, String.valueOf(order.mIsOfflinePay));

        // The arrival push is listened for only on these orders. Others rely on the broadcast or
        // the bottom click.
        if (order.mOrderType != 1) {
            if (order.mIsFastCar == 1) {
                PushManager.getInstance().register(pushTask);
            }
        }
        // On re-entry while a scheduler is live, this does not start a second timer.
        scheduleDriverLate(order);
    }

    @Override
    public void setController(ContextProvider controller) {
        super.setController(controller);
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        // Combo type 500 orders report arrival at once with mode 3, and no push task or receiver
        // is set up for them.
        if (order != null && order.mComboType == 500) {
            finishState(3);
            return;
        }
        
        pushTask = new PushRequest(MsgType.kMsgTypeCdntSvrDownReq.getValue(), arrivalListener);
        registerArrivalReceiver();
    }

    @Override
    public void onExit() {
        super.onExit();
        DriverLogger.getInstance().logWithDefaultTag("GetPassengerState exit");
        PushManager.getInstance().unregister(pushTask);
        cancelDriverLate();
        // Unregistered here as well because finishState may never have run.
        LocalBroadcastManager.getInstance(controller.getContext()).unregisterReceiver(arrivedReceiver);
    }

    private final PushRequest.PushListener arrivalListener = new PushRequest.PushListener() {
        
        @Override
        public void onPushReceived() {
            // Arrival push from the server: finishes with mode 1, then speaks a prompt with ORDER
            // priority.
            finishState(1);
            Tts.speakWithPriority(ViewTextUtils.getStringFromContext(DriverApplication.getInstance(), 2131823488), Priority.ORDER);
        }
    };
    
    /**
     * Errno 0 updates the arrived orders, stores the route plan for carpool type 2 and advances
     * the state. 50401 forwards the pickup change info as a common push message. 3009 hands a
     * station error to the carpool helper only while the order status is below 2. 5011070 shows an
     * alert whose first option resends with type 0 and mode 5. Any other errno shows the server
     * message. The loading indicator is always cleared, also when errno 0 finds no current order.
     */
    protected void handleArriveResponse(Object tag, NOrderArrivedResponse response, String orderId) {
        if (response != null) {
            if (response.getErrno() == 0) {
                NOrderInfo order =  OrderCache.getInstance().getCurrentOrder();
                if (order == null) {
                    showLoadingBroadcast();
                    return;
                }

            updateArrivedOrders(response, orderId);
                if (order.mIsCarPool == 2) {
                    if (!CollectionUtils.isListNotEmpty(response.routeList)) {
                        DriverTracker.trackRouteListNull(3);
                    }
                    // An empty or missing routeList is tracked with code 3 but still handed to
                    // RoutePlanUtil.
                    RoutePlanUtil.setRoutePlanList(response.routeList);
                }
                // Arrival ends the wait, so the driver-late timer is stopped before the flow moves
                // on.
                cancelDriverLate();
                processNext(null, "GetPassengerState");
            } else if (response.getErrno() == 50401) {
                final ServingControl servingControl = response.data;
                
                if (servingControl != null && !ViewTextUtils.isBlank(servingControl.pickup_change_info)) {
                    CommonMsgReq.Builder payload = new CommonMsgReq.Builder();
                    // The server's pickup_change_info with "pickup_change_type_backup" appended
                    // becomes a recommend message of type 55.
                    payload.recommond_msg(response.data.pickup_change_info + "pickup_change_type_backup");
                    payload.recommond_type(55);
                    // The message is wrapped as a CommonMsgReq BinaryMsg and sent through
                    // PushSender as an app push message request.
                    BinaryMsg.Builder msgBuilder = new BinaryMsg.Builder();
                    final byte[] msg = payload.build().toByteArray();
                    msgBuilder.type = PushMessageType.kPushMessageTypeCommonMsgReq.getValue();
                    msgBuilder.payload = ByteString.of(msg, 0, msg.length);
                PushSender.getInstance().send(MsgType.kMsgTypeAppPushMessageReq.getValue(), msgBuilder.build().toByteArray());
                }
            } else if (response.getErrno() == 3009) {
                NOrderInfo order = OrderCache.getInstance().getOrder(orderId);

                if (order != null && order.mStatus < 2) {
                    CarpoolStationHelper.handleCarpoolStationError(controller.getContext(), response, orderId);
                }
            } else if (response.getErrno() == 5011070) {
                if (response.data != null && response.data.alertInfo != null) {
                    final long onserver = System.currentTimeMillis();
                    final boolean auto = response.mIsAutoArrive;
                    CarpoolStationHelper.showServingAlert(response.data.scene, response.data.alertInfo, new OptionClickListener() {
                        @Override
                        public void onClick(int index) {
                            switch (index) {
                                case 1:
                                    sendArriveRequest(auto, 0, 5);
                                    break;
                                case 2:
                                    // Case 2 only measures how long the alert was shown. It then
                                    // falls into default, which does nothing.
                                    DriverTracker.trackFarAwayPopupShow(System.currentTimeMillis() - onserver);
                                default:
                                    break;
                            }
                        }
                    });
                }
            } else {
                ToastUtil.showWarning(response.getErrmsg());
            }
        } else {
            ToastUtil.showWarningRes(2131823516);
        }
        showLoadingBroadcast();
    }

    protected void requestArrive(boolean auto, int mode) {
        DriverLogger.getInstance().logWithDefaultTag("try to send get passenger");
        sendArriveRequest(auto, 1, mode);
    }

    /**
     * With an arrivedOrderList, each cached order in it only moves forward. E.g. status 2 over a
     * cached 1 is applied along with the late fee fields. An equal or lower status, or an id
     * missing from the cache, is ignored.
     */
    public void updateArrivedOrders(NOrderArrivedResponse response, String orderId) {
        if (CollectionUtils.isListNotEmpty(response.arrivedOrderList)) {
            NOrderInfo orderInfo;
            
            for (NArrivedOrder arrivedOrder : response.arrivedOrderList) {
                orderInfo = OrderCache.getInstance().getOrder(arrivedOrder.oid);
                if (orderInfo != null) {
                    if (arrivedOrder.status > orderInfo.mStatus) {
                        orderInfo.mStatus = arrivedOrder.status;
                        orderInfo.passenger_late_fee_switch = arrivedOrder.passenger_late_fee_switch;
                        orderInfo.passenger_late_time = arrivedOrder.passenger_late_time;
                        orderInfo.passenger_should_arrive_time = arrivedOrder.passenger_should_arrive_time;
                        DriverLogger.getInstance().logWithDefaultTag("CARPOOL_ORDER_STATION  update orderId = "
                                + arrivedOrder.oid + ", status = " + arrivedOrder.status);
                    }
                }
            }
        } else {
            // Without a list, only orderId is raised to status 2, through advanceOrderStatus.
            final NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
            if (order == null) {
                return;
            }
            // True when the order already had status 2 or more, or is not the current order. So
            // only a first advance of the current order reaches the log.
            boolean nextState = advanceOrderStatus(orderId, order.mOrderId, 2);
            if (nextState) {
                return;
            }
            DriverLogger.getInstance().logWithDefaultTag("CARPOOL_ORDER_STATION  update orderId = "
                    + order.mOrderId + ", status = " + order.mStatus);
        }
    }

    public static String formatCoordinate(double pos) {
        // new BigDecimal(double) keeps the exact binary value, which is then rounded half up at 7
        // decimals, e.g. 116.123456789 gives "116.1234568". Values below 0.001 print in exponent
        // form, e.g. "1.0E-4".
        BigDecimal b1 = new BigDecimal(pos);
        b1 = b1.setScale(7, BigDecimal.ROUND_HALF_UP);
        return String.valueOf(b1.doubleValue());
    }

    @Override
    public void onBottomClick(Bundle args) {
        // Manual arrival: mode 4, which finishState sends with auto false.
        finishState(4);
    }

    @Override
    public int getStatus() {
        return 1;
    }

    /**
     * E.g. ("42", 3, 2, 4) gives "orderId = 42, orderStatus = 3, error = 2, type = 4".
     */
    protected String buildStateLog(String orderId, int beforeStatus, int afterStatus, int arriveMode) {
        StringBuilder sb = new StringBuilder();
        sb.append("orderId = ").append(orderId).append(", orderStatus = ").append(beforeStatus);
        sb.append(", error = ").append(afterStatus).append(", type = ").append(arriveMode);
        return sb.toString();
    }

    protected void onRequestFailed(Object tag, NBaseResponse response) {
        // Overridable hook. Both request callbacks route their failures here.
        handleRequestFailure(response);
    }
}
