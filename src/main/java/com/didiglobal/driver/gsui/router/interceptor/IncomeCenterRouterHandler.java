/*
 * Handles the income-center route by parsing the query string of the request URI into a parameter
 * map and sending it as a page-view tracking event. Nothing is written to the response and no
 * screen is opened here.
 */
package com.didiglobal.driver.gsui.router.interceptor;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didiglobal.driver.util.UrlUtils;

import pay.EventTrackerProxy;

import java.util.HashMap;

@Router(uri = "unidriver://income/center")
public class IncomeCenterRouterHandler implements IRouterHandler {
    @Override
    public void handle(@NonNull Request request, @NonNull Result response) {
        HashMap<String, Object> params = UrlUtils.parseQueryParams(request.getUri().toString());
        EventTrackerProxy.getInstance().trackWithParams(request.getContext(), "/income_center_page", params);
    }
}
