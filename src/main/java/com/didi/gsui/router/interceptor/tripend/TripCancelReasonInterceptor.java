/*
 * Router handler for the trip cancel reason link. It turns the request URI's query string into a
 * parameter map and reports that map as a tracking event for the cancel reason page. The result
 * object is never filled in.
 */
package com.didi.gsui.router.interceptor.tripend;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didiglobal.driver.util.UrlUtils;

import pay.EventTrackerProxy;

import java.util.HashMap;

@Router(uri = "unidriver://tripcancelreason")
public class TripCancelReasonInterceptor implements IRouterHandler {
    @Override
    public void handle(@NonNull Request request, @NonNull Result result) {

        HashMap<String, Object> params = UrlUtils.parseQueryParams(request.getUri().toString());

        EventTrackerProxy.getInstance().trackWithParams(request.getContext(), "/cancel_reason_page", params);
    }
}
