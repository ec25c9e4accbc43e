/*
 * Handles the turn-on-recording route by checking the oid extra and then calling
 * SafetyToolkitCenter.fetchAndDispatch with null and 1.
 */
package com.didiglobal.driver.comp.velvebex.router;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;

/**
 * 开启录音
 * example:  unidriver://tripServing/turnOnRecording?oid=xx
 */
@Router(uri = "unidriver://tripServing/turnOnRecording")
public class TurnOnTripRecordingHandler implements IRouterHandler {

    /**
     * Holds the oid from the last handled request on this handler instance.
     */
    private String oid;

    @Override
    public void handle(@NonNull Request request, @NonNull Result res) {
        Bundle bundle = request.getExtra();
        // Returns without dispatching when there is no extras bundle or its oid is null or empty.
        if (bundle == null) {
            return;
        }
        this.oid = bundle.getString("oid");
        if (TextUtils.isEmpty(this.oid)) {
            return;
        }
        SafetyToolkitCenter.fetchAndDispatch(null, 1);
    }
}
