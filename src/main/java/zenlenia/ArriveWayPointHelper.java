/*
 * Sends an arrival request for an order's first available waypoint stop and acts on the reply.
 * arriveAtWayPoint shows a global loading indicator and hands the reply to ArriveResponseCallback.
 * Code 0 adopts a newer waypoint list and broadcasts an order-modified intent. Code 506004 applies
 * a waypoint change, and 5011070 shows an alert whose options retry, dismiss or cancel. Other
 * codes show the server message, and request failures call the optional fail listener.
 */
package zenlenia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;
import app.dialog.OptionClickListener;
import app.order.cancel.CancelReasonManager;
import app.order4.ArriveRequest;
import app.orderflow.CarpoolStationHelper;
import app.ui.util.ToastUtil;

import com.didi.protobuf.WayPointChangePushHandler;
import com.didichuxing.driver.orderflow.common.net.model.NArriveWayPointResponse;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.CollectionUtils;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import waypoint.WayPointChangeModel;

import app.orderflow.CarpoolStationHelper;

public class ArriveWayPointHelper {

    /**
     * Called only from onFailure; a reply carrying a nonzero error code goes through onSuccess and
     * never reaches it.
     */
    public interface ArriveFailListener {
        void onFailed();
    }

    /**
     * Keeps the order, its id and the caller's context so the alert options can reuse them to
     * resend or cancel.
     */
    static class ArriveResponseCallback implements ResponseCallback<NArriveWayPointResponse> {

        final ArriveFailListener failListener;
        final NOrderInfo orderInfo;
        final String orderId;
        final Context context;

        ArriveResponseCallback(ArriveFailListener arriveFailListener, NOrderInfo orderInfo, String orderId, Context context) {

            failListener = arriveFailListener;
            this.orderInfo = orderInfo;
            this.orderId = orderId;
            this.context = context;
        }

        @Override
        public void onFailure(String reqTag, NBaseResponse nBaseResponse) {
            // Loading is hidden first on both result paths, matching the showGlobalLoading call in
            // arriveAtWayPoint.
            CarpoolStationHelper.hideGlobalLoading();
            if (failListener != null) {
                failListener.onFailed();
            }
        }

        @Override
        public void onSuccess(String reqTag, NArriveWayPointResponse nArriveWayPointResponse) {

            CarpoolStationHelper.hideGlobalLoading();

            if (nArriveWayPointResponse == null) {
                ToastUtil.showWarningRes(2131824662);
                return;
            }

            if (nArriveWayPointResponse.getErrno() == 0 && null != nArriveWayPointResponse.data) {
                try {
                    // The list is replaced only when the server's version is strictly higher: a
                    // local version of 3 with a reply of 4 is replaced, while a reply of 3 keeps
                    // the current list.
                    if (this.orderInfo.way_point_info != null && nArriveWayPointResponse.data != null &&
                            nArriveWayPointResponse.data.way_point_info != null &&
                            this.orderInfo.way_point_info.getWayPointsVersion() < nArriveWayPointResponse.data.way_point_info.getWayPointsVersion()) {
                        this.orderInfo.way_point_info = nArriveWayPointResponse.data.way_point_info;
                    }
                    // Broadcast even when the list was not replaced; an exception here is only
                    // printed, and the loading indicator is already hidden.
                    Intent intent = new Intent("action_order_modify_by_passenger");
                    intent.putExtra("params_oid", orderInfo.mOrderId);
                    LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (nArriveWayPointResponse.getErrno() == 506004 && nArriveWayPointResponse.data != null) {
                // Builds a WayPointChangeModel from the returned waypoints, with fixed title,
                // detail and spoken text, and passes it to
                // WayPointChangePushHandler.applyWayPointChange.
                DriverLogger.getInstance().infoDefault("ArrivedMidway code=506004");
                WayPointChangeModel model = new WayPointChangeModel();
                model.way_point_info = nArriveWayPointResponse.data.way_point_info;
                model.title = ViewTextUtils.getStringRes(2131826125);
                model.detail = ViewTextUtils.getStringRes(2131825265);
                model.tts = ViewTextUtils.getStringRes(2131825265);
                model.oid = orderId;
                WayPointChangePushHandler handler = new WayPointChangePushHandler();
                handler.applyWayPointChange(model);
            } else if (nArriveWayPointResponse.getErrno() == 5011070 && nArriveWayPointResponse.data != null &&
                    nArriveWayPointResponse.data.alertInfo != null) {
                DriverLogger.getInstance().infoDefault("ArrivedMidway showControlDialog");
                // The alert's option clicks come back to ControlDialogListener, which reaches the
                // order and context through this callback.
                OptionClickListener listener = new ControlDialogListener(this);
                CarpoolStationHelper.showServingAlert(null, nArriveWayPointResponse.data.alertInfo, listener);
            } else {
                // Also reached by code 0 without data, 506004 without data and 5011070 without
                // alertInfo.
                ToastUtil.showWarning(nArriveWayPointResponse.getErrmsg());
            }
        }

        /**
         * Maps alert options: 1 resets the first available stop's status to 0 and resends, 2 only
         * resets the status, 3 cancels the order, and any other code does nothing.
         */
        class ControlDialogListener implements OptionClickListener {

            final ArriveResponseCallback responseCallback;

            ControlDialogListener(final ArriveResponseCallback responseCallback) {
                this.responseCallback = responseCallback;
            }

            @Override
            public void onClick(int actionType) {

                switch (actionType) {
                    case 1:
                        DriverLogger.getInstance().infoDefault("ArrivedMidway showControlDialog action_type_confirm");
                        if (responseCallback.context != null) {
                            if (this.responseCallback.orderInfo != null && this.responseCallback.orderInfo.way_point_info != null &&
                                    CollectionUtils.isListNotEmpty(this.responseCallback.orderInfo.way_point_info.getAvailableStops())) {
                                responseCallback.orderInfo.way_point_info.getAvailableStops().get(0).status = 0;
                                // The resend therefore carries status 0; a failed resend goes to
                                // RetryDialogListener and not to the original fail listener.
                                arriveAtWayPoint(responseCallback.context, this.responseCallback.orderInfo, new RetryDialogListener(this));
                            }
                        }
                        break;
                    case 2:
                        DriverLogger.getInstance().infoDefault("ArrivedMidway showControlDialog action_type_dismiss");
                        if (this.responseCallback.orderInfo != null && this.responseCallback.orderInfo.way_point_info != null &&
                                CollectionUtils.isListNotEmpty(this.responseCallback.orderInfo.way_point_info.getAvailableStops())) {
                            responseCallback.orderInfo.way_point_info.getAvailableStops().get(0).status = 0;
                        }
                        break;
                    case 3:
                        CancelReasonManager.INSTANCE.cancelOrder(responseCallback.orderId,
                                "", "arrive_way_point_control");
                        break;
                    default:
                        break;
                }
            }

            /**
             * On failure it sends the local broadcast action_show_retry_dialog and calls nothing
             * back directly.
             */
            class RetryDialogListener implements ArriveFailListener {

                final ControlDialogListener optionListener;

                RetryDialogListener(final ControlDialogListener optionListener) {
                    this.optionListener = optionListener;
                }

                @Override
                public void onFailed() {
                    DriverLogger.getInstance().infoDefault("ArrivedMidway send action_show_retry_dialog");
                    Intent intent = new Intent("action_show_retry_dialog");
                    LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);
                }
            }
        }
    }

    /**
     * context must be an Activity because it is cast, and orderDetail needs way_point_info with at
     * least one available stop, since index 0 is read directly.
     */
    public static void arriveAtWayPoint(Context context, NOrderInfo orderDetail, @Nullable ArriveFailListener failListener) {

        String oid = orderDetail.mOrderId;
        CarpoolStationHelper.showGlobalLoading((Activity) context);
        ArriveRequest request = new ArriveRequest();
        // The callback receives this same order object, so a successful reply updates it in place.
        request.arriveWayPoints(oid, orderDetail.way_point_info.getAvailableStops().get(0).status,
                orderDetail.way_point_info.getWayPointsVersion(),
                orderDetail.way_point_info.getAvailableStops().get(0),
                new ArriveResponseCallback(failListener, orderDetail, oid, context));
    }
}
