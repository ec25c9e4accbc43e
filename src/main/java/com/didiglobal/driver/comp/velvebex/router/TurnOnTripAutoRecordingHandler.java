package com.didiglobal.driver.comp.velvebex.router;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;
import com.didiglobal.driver.comp.velvebex.VelveBexApi;
import com.didiglobal.driver.comp.velvebex.model.SFAutoRecordResult;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.event3.AutoRecordResultEvent;
import app.log.toast.ToastHelper2;

/**
 * 开启行程自动录音 (a safety bubble's or menu's button): asks the back end to switch auto recording
 * on, tells the bubbles whether it took (their feedback bubble), shows the answer's toast and, once
 * on, fetches the safety detail again, whose recording setting then says so (and starts the
 * recording where it opens it).
 */
@Router(uri = "unidriver://tripServing/autoRecording")
public class TurnOnTripAutoRecordingHandler implements IRouterHandler {

    @Override
    public void handle(@NonNull Request request, @NonNull Result res) {
        VelveBexApi.turnOnAutoRecording(new ResponseCallback<SFAutoRecordResult>() {
            @Override
            public void onSuccess(String s, SFAutoRecordResult result) {
                boolean on = result != null && result.getErrno() == 0;
                new AutoRecordResultEvent(on).post();
                if (result != null && !TextUtils.isEmpty(result.toast)) {
                    ToastHelper2.showTip(result.toast);
                }
                if (on) {
                    SafetyToolkitCenter.fetchAndDispatch(null, 0);
                }
            }

            @Override
            public void onFailure(String s, NBaseResponse response) {
                new AutoRecordResultEvent(false).post();
            }
        });
    }
}
