/*
 * Ends charging for a cached order and reports the result to an OrderServingCallback.
 * startEndCharge looks up the order by id, records the attempt and sends the end-charge request.
 * Its asynchronous callbacks hide the global loading view. They then either pass the response to
 * onResponse, or hand a Bundle to onBundleReceived, send a local broadcast and start the charge
 * and collect uploads. startEndCharge writes the order field and the callbacks read it later, so a
 * new call made before the reply arrives changes which order the tracking events name.
 */
package app.orderflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.order.phoneprotect.DriverTracker;
import app.order3.OrderCache;
import app.core.log.DriverLogger;
import com.didichuxing.driver.charge.ChargeManager;
import com.didichuxing.driver.orderflow.common.net.model.NOrderEndChargeResponse;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;
import order.serving2.OrderServingCallback;
import app.order4.ArriveRequest;
import app.collect.CollectManager;

public class EndChargeFlow {

    private OrderServingCallback callback;
    private Activity activity;
    private NOrderInfo order;

    public EndChargeFlow(Activity activity, OrderServingCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Failures and error responses both take this path; a null response from onSuccess reaches
     * onResponse as null.
     */
    private void notifyFailure(NBaseResponse response) {
        if (callback != null) {
            callback.onResponse(response);
        }
    }

    private void handleEndChargeSuccess(NOrderEndChargeResponse response) {
        DriverLogger.getInstance().logWithDefaultTag("> go finish order");
        Bundle bundle = new Bundle();
        // The Bundle keys carry the whole response, its redirect page, and the order id taken from
        // the order field.
        bundle.putSerializable("params_end_charge_response", response);
        bundle.putInt("params_redirect_page", response.redirect_page);
        bundle.putString("params_oid", order.mOrderId);

        if (callback != null) {
            callback.onBundleReceived(bundle);
        }

        // 发送充电broadcast
        Intent intent = new Intent("action_end_charge_success");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);

        ChargeManager.getInstance().uploadManual();

        CollectManager.getInstance().upload();
    }

    public void startEndCharge(String oid) {
        // A blank id or a missing activity ends the call with no request and no callback.
        if (ViewTextUtils.isBlank(oid) || activity == null) {
            return;
        }

        order = OrderCache.getInstance().getOrder(oid);
        if (order == null) {
            return;
        }

        DriverTracker.recordEndCharge(oid);
        new ArriveRequest().endCharge(oid, new ResponseCallback<NOrderEndChargeResponse>() {
            @Override
            public void onFailure(String reqTag, NBaseResponse nBaseResponse) {
                CarpoolStationHelper.hideGlobalLoading();

                notifyFailure(nBaseResponse);
                DriverTracker.trackTravelEvent("gopick_dEndCharge_fail", order.mOrderId, order.mTravelId);
            }

            @Override
            public void onSuccess(String reqTag, NOrderEndChargeResponse response) {
                CarpoolStationHelper.hideGlobalLoading();
                // Only a non-null response with errno 0 counts as success; anything else goes to
                // notifyFailure.
                if (response == null || response.getErrno() != 0) {
                    notifyFailure(response);
                } else {
                    handleEndChargeSuccess(response);
                }
                DriverTracker.trackTravelEvent("gopick_dEndCharge_success", order.mOrderId, order.mTravelId);
            }
        });
    }

}
