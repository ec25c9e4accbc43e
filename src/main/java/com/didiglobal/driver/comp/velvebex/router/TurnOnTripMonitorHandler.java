/*
 * Handles the turn-on-trip-monitor route by showing a loading dialog on the top activity and
 * reporting the monitor state to VelveBexApi with the arguments 1 and 1. When the call returns, it
 * dismisses the dialog and posts an AutoRecordResultEvent. A success callback also posts an
 * EmptyState event.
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
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import loading.LoadingDialogHelper;

import app.event3.AutoRecordResultEvent;

import org.greenrobot.eventbus.EventBus;

import textutil.EmptyState;

/**
 * 开启行程守护
 */
@Router(uri = "unidriver://tripServing/turnOnInTripMonitor")
public class TurnOnTripMonitorHandler implements IRouterHandler {

    @Override
    public void handle(@NonNull Request request, @NonNull Result res) {
        Activity topActivity = BaseRawActivity.getTopActivity();
        LoadingDialogHelper.show(topActivity, topActivity.getString(2131825614), true);
        VelveBexApi.reportMonitorState(1, 1, new ResponseCallback<NBaseResponse>() {
            @Override
            public void onFailure(String s, NBaseResponse nBaseResponse) {
                LoadingDialogHelper.dismiss();
                // A failure callback always reports false and posts no EmptyState.
                new AutoRecordResultEvent(false).post();
            }

            @Override
            public void onSuccess(String s, NBaseResponse nBaseResponse) {
                // A response with a nonzero errno still arrives here and reports false, but
                // EmptyState is posted either way.
                new AutoRecordResultEvent(nBaseResponse.getErrno() == 0).post();
                LoadingDialogHelper.dismiss();
                EventBus.getDefault().post(new EmptyState());
            }
        });
    }
}
