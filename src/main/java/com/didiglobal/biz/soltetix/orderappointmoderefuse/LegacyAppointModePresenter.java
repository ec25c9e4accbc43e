/*
 * Older mapping of the deal-rate response for OrderAppointModeRefuseFragment, checked in order.
 * Null closes the page, and errno 0 with duty 0 shows the dangerous-order message. errno 0 with a
 * non-blank title and a non-negative rate shows the refusal details and sends the local refresh
 * broadcast. Anything else shows the default result.
 */
package com.didiglobal.biz.soltetix.orderappointmoderefuse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.log.toast.ToastHelper2;
import com.didichuxing.driver.soltetix.orderpage.pojo.NAssignDealRate;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;

class LegacyAppointModePresenter extends AppointModePresenter {

    LegacyAppointModePresenter(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public void onDataSuccess(NAssignDealRate mode) {
        if (mode == null) {
            view.exitPage(null);
        } else if (mode.getErrno() == 0 && mode.duty == 0) {
            view.showErrorMessage(mode.reject_dangerous_order_msg);
        } else if (mode.getErrno() == 0 && !ViewTextUtils.isBlank(mode.mRejectTitle) && mode.mRejectDealRate >= 0) {
            view.showRefuseResult(mode);
            Intent intent = new Intent("action.get.dayinfo");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else {
            view.showDefaultResult(mode);
        }
    }

    @Override
    public void onDataFailed(NBaseResponse errorInfo) {
        if (null != errorInfo) {
            ToastHelper2.showTip(errorInfo.getErrmsg());
        } else {
            ToastHelper2.showTipRes(R.string.common_error_data);
        }
        // Null data keeps the layout's default button texts.
        view.showDefaultResult(null);
    }
}
