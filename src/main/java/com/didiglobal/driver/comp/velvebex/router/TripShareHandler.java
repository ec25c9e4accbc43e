/*
 * Handles the one-tap share route by showing a loading dialog on the top activity and requesting
 * share-location data from VelveBexApi. When the call returns, it dismisses the dialog and posts
 * an AutoRecordResultEvent with the outcome. On success it also opens the third-party share with
 * the returned data and posts an EmptyState event.
 */
package com.didiglobal.driver.comp.velvebex.router;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.comp.velvebex.VelveBexApi;
import com.didiglobal.safetyToolkit.model.DShareLocationData;
import com.didiglobal.safetyToolkit.share.ShareLocationHelper;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import loading.LoadingDialogHelper;

import app.event3.AutoRecordResultEvent;

import org.greenrobot.eventbus.EventBus;

import textutil.EmptyState;

/**
 * 一键分享
 */
@Router(uri = "unidriver://share/shareTrip")
public class TripShareHandler implements IRouterHandler {

    @Override
    public void handle(@NonNull Request request, @NonNull Result res) {
        Activity topActivity = BaseRawActivity.getTopActivity();
        LoadingDialogHelper.show(topActivity, topActivity.getString(2131825614), true);
        VelveBexApi.shareLocation(new ResponseCallback<DShareLocationData>() {
            @Override
            public void onFailure(String s, NBaseResponse nBaseResponse) {
                LoadingDialogHelper.dismiss();
                // A failure always reports false and opens no share.
                new AutoRecordResultEvent(false).post();
            }

            @Override
            public void onSuccess(String s, DShareLocationData data) {
                LoadingDialogHelper.dismiss();
                // The event reports true only for errno 0, yet the share is opened with the data
                // whatever its errno.
                new AutoRecordResultEvent(data.getErrno() == 0).post();
                ShareLocationHelper.showThirdPartyShare(data);
                EventBus.getDefault().post(new EmptyState());
            }
        });
    }
}
