/*
 * Handles a tracking route request. It reads "event_id" and "event_params" from the request's
 * Bundle and forwards them to OmegaSDKAdapter.trackEvent. A missing bundle or an empty event id
 * sends nothing. Params that are not a Map are sent as null.
 */
package com.didiglobal.driver.sdk.zeus.action;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.Map;

/**
 * 埋点路由
 */
@Router(uri = "undriver://zeus/track")
public class TrackHandler implements IRouterHandler {

    @Override
    public void handle(@NonNull Request request, @NonNull Result result) {
        Bundle bundle = request.b;
        if (bundle == null) {
            return;
        }
        String eventId = bundle.getString("event_id");
        Object params = bundle.get("event_params");
        if (!TextUtils.isEmpty(eventId)) {
            // The cast checks only that the value is a Map; key and value types are not checked.
            @SuppressWarnings("unchecked")
            Map<String, Object> value = (params != null && params instanceof Map) ? (Map<String, Object>) params
                    : null;
            OmegaSDKAdapter.trackEvent(eventId, value);
        }
    }
}
