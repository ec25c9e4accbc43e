/*
 * Carpool variant of the pickup state. Arrival goes through arriveCarpool with the travel id and
 * the ids of same-travel orders still at status 1, and the response handling is narrower than the
 * base class's. Because requestArrive is overridden, every arrival path of GetPassengerState
 * (push, broadcast, combo type, bottom click) sends this carpool request instead of the
 * single-order one.
 */
package com.didichuxing.driver.orderflow.ordercontrol.state.impl;

import com.didichuxing.driver.orderflow.common.net.model.NOrderArrivedResponse;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.garvidor.didi.tnet.NBaseResponse;

import app.core.log.DriverLogger;
import app.dialog.OptionClickListener;
import app.order.phoneprotect.DriverTracker;
import app.order3.OrderCache;
import app.orderflow.CarpoolStationHelper;
import app.ui.util.ToastUtil;

import app.order4.ArriveRequest;

import order.CurrentOrderCallback;

import java.util.ArrayList;

public class CarpoolGetPassengerState extends GetPassengerState {

    @Override
    protected void handleArriveResponse(Object tag, NOrderArrivedResponse response, String orderId) {
        // Compared with the base handler: errno 0 stores no route plan, 50401 has no branch and
        // falls to the errmsg toast, and 3009 goes to the station helper without a status check.
        if (response != null) {
            if (response.getErrno() == 0) {
                NOrderInfo order =  OrderCache.getInstance().getCurrentOrder();
                if (order == null) {
                    showLoadingBroadcast();
                    return;
                }
                updateArrivedOrders(response, orderId);
                cancelDriverLate();
                processNext(null, "GetPassengerState");
            } else if (response.getErrno() == 3009) {
                CarpoolStationHelper.handleCarpoolStationError(controller.getContext(), response, orderId);
            } else if (response.getErrno() == 5011070) {

                if (response.data != null && response.data.alertInfo != null) {
                    final long onserver = System.currentTimeMillis();
                    final boolean auto = response.mIsAutoArrive;
                    CarpoolStationHelper.showServingAlert(response.data.scene, response.data.alertInfo, new OptionClickListener() {
                        @Override
                        public void onClick(int index) {
                            switch (index) {
                                case 1:
                                    // Resends with type 0 and mode 5, through this class's own
                                    // request method.
                                    sendArriveRequest(auto, 0, 5);
                                    break;
                                case 2:
                                    // Records how long the alert stayed open before option 2 was
                                    // chosen.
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
        // Also reached after a successful transition. Only errno 0 without a current order returns
        // earlier, having already sent the same broadcast.
        showLoadingBroadcast();
    }

    @Override
    protected void requestArrive(boolean auto, int mode) {
        DriverLogger.getInstance().logWithDefaultTag("try to send get passenger station");
        sendArriveRequest(auto, 1, mode);
    }

    private String buildCarpoolOrderIds(NOrderInfo order) {
        // Stays null for carpool types other than 2 and 4, so no id list is sent for them.
        StringBuilder ids = null;
        if (order.mIsCarPool == 2 || order.mIsCarPool == 4) {
            ArrayList<NOrderInfo> orderList = OrderCache.getInstance().getOrdersByTravelId(order.mTravelId);
            StringBuilder sb = new StringBuilder();
            int size = orderList.size();
            for (int i = 0; i < size; i++) {
                 NOrderInfo info = orderList.get(i);
                if (info != null) {
                    if (info.mStatus == 1) {
                        // Each id gets a trailing comma, e.g. two waiting orders give "a,b,". No
                        // waiting order gives an empty string rather than null.
                        sb.append(info.mOrderId).append(",");
                        DriverLogger.getInstance().debugMessage("getOrderParams Status = " + info.mStatus + ", oid = " + info.mOrderId);
                    }
                }
            }
            ids = sb;
        }
        return ids != null ? ids.toString() : null;
    }

    private void sendArriveRequest(boolean auto, final int type, int mode) {
        final NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order == null) {
            return;
        }
        showLoading();
        new ArriveRequest().arriveCarpool(order.mTravelId, order.mOrderId ,type, buildCarpoolOrderIds(order),auto,
                new CurrentOrderCallback<NOrderArrivedResponse>() {

                    @Override
                    public void onFailure(String tag, NBaseResponse response) {
                        CarpoolGetPassengerState.this.onRequestFailed(tag, response);
                        DriverTracker.trackTravelEvent("gopick_dArrived_fail", order.mOrderId, order.mTravelId);
                    }

                    @Override
                    public void onSuccess(String tag, NOrderArrivedResponse response) {
                        // order was captured when the request was sent. If its status is no longer
                        // 1 when the reply comes, the mismatch is tracked and reported as error 2
                        // with the arrival mode.
                        if (order.mStatus != 1) {
                            DriverTracker.trackArrivedBreakError(order.mOrderId, 2, mode);
                            DriverLogger.getInstance().reportDiagnose(buildStateLog(order.mOrderId,
                                    order.mStatus, 2, mode));
                        }

                        // Unlike the base class, mIsAutoArrive is left as received, and the
                        // 5011070 resend reads it from there.
                        handleArriveResponse(tag, response, orderId);
                        DriverTracker.trackTravelEvent("gopick_darrived_success", order.mOrderId, order.mTravelId);
                    }
                });
    }

    @Override
    protected void onRequestFailed(Object tag, NBaseResponse response) {
        super.onRequestFailed(tag, response);
    }
}
