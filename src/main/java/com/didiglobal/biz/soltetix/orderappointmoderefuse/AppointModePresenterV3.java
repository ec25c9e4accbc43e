/*
 * Maps the loaded deal-rate response onto the V3 refuse page. A null body closes the page. A
 * missing rejectResult or a nonzero errno shows the default result. errno 0 with a rejectResult
 * shows the refusal details and sends a local refresh broadcast. A failed request shows a toast,
 * logs under the refuse_coffer_tag tag, then shows the default result with no data.
 */
package com.didiglobal.biz.soltetix.orderappointmoderefuse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;
import app.log.toast.ToastHelper2;
import com.didichuxing.driver.soltetix.orderpage.pojo.NAssignDealRate;
import com.garvidor.didi.tnet.NBaseResponse;

public class AppointModePresenterV3 extends AppointModePresenter {

    AppointModePresenterV3(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public void onDataSuccess(NAssignDealRate mode) {
        if (mode == null) {
            view.exitPage(null);
        } else if (mode.rejectResult == null) {
            DriverLogger.getInstance().debugMessageWithTag("refuse_coffer_tag", "rejectResult == null");
            // Passing null keeps the layout's own button texts.
            view.showDefaultResult(null);
        } else {
            DriverLogger.getInstance().debugMessageWithTag("refuse_coffer_tag", "mode.getErrno() : " + mode.getErrno());
            if (mode.getErrno() == 0) {
                view.showRefuseResult(mode);
                // Sent only after refusal details are shown; the broadcast goes through
                // LocalBroadcastManager, so it stays inside this app process.
                Intent intent = new Intent("action.get.dayinfo");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } else {
                view.showDefaultResult(mode);
            }
        }
    }

    @Override
    public void onDataFailed(NBaseResponse errorInfo) {
        if (null != errorInfo) {
            // Uses the server message when a response object exists, otherwise a generic error
            // string resource.
            ToastHelper2.showTip(errorInfo.getErrmsg());
        } else {
            ToastHelper2.showTipRes(R.string.common_error_data);
        }
        DriverLogger.getInstance().debugMessageWithTag("refuse_coffer_tag", "getDealRateFail");
        view.showDefaultResult(null);
    }
}
