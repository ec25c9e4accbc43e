/*
 * Bridges "DHummerExtService" to scripts. Common parameters are returned directly, while page
 * monitoring and event tracking take string arguments plus a JSON object string that is parsed
 * into a Map before the static call. Every branch except getCommonParams returns null.
 */
package com.didiglobal.driver.core.sdk.hummer.component;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import com.didi.hummer.render.component.view.BaseInvoker;

import app.jsbridge.JsEngine;

import json.JsonUtils;

public class ExtServiceComponent extends BaseInvoker<DHummerExtService> {
    @Override
    protected DHummerExtService createInstance(JsEngine jsEngine, Object[] args) {
        return new DHummerExtService();
    }

    @Override
    protected Object invoke(DHummerExtService dHummerExtService, String methodName, Object[] args) {
        switch (methodName) {
            case "getCommonParams":
                return DHummerExtService.getCommonParams();
            case "hummerPageMonitorRealtime":
                // The third argument must be a JSON string because it is cast to String, so a
                // non-string value throws ClassCastException; a missing or null one yields a null
                // map.
                DHummerExtService.hummerPageMonitorRealtime(args.length > 0 && args[0] != null ? String.valueOf(args[0]) : null, args.length > 1 && args[1] != null ? String.valueOf(args[1]) : null, args.length > 2 && args[2] != null ? (Map) JsonUtils.fromJson((String) args[2], new TypeToken<Map<String, Object>>() {
                }.getType()) : null);
                return null;
            case "trackEvent":
                // Same parsing as above, but the JSON map is the second argument: ("click",
                // "{\"a\":1}") passes "click" and a map holding key a.
                DHummerExtService.trackEvent(args.length > 0 && args[0] != null ? String.valueOf(args[0]) : null, args.length > 1 && args[1] != null ? (Map) JsonUtils.fromJson((String) args[1], new TypeToken<Map<String, Object>>() {
                }.getType()) : null);
                return null;
        }
        return null;
    }

    @Override
    public String getName() {
        return "DHummerExtService";
    }
}
