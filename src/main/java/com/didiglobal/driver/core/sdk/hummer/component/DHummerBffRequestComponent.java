/*
 * Exposes DHummerBffRequest to scripts under the name "BffRequest", with one instance for each JS
 * object. It dispatches the string method names setBffId, setParam and send onto that instance.
 * Arguments arrive as an untyped array, and a missing or null first argument becomes null.
 */
package com.didiglobal.driver.core.sdk.hummer.component;

import com.didi.hummer.render.component.view.BaseInvoker;
import com.google.gson.reflect.TypeToken;

import app.jsbridge.JsEngine;
import app.jsbridge.JsEngineHost;
import json.JsonUtils;

import java.util.Map;

/**
 * Hummer BFF 请求接口方案
 */
public class DHummerBffRequestComponent extends BaseInvoker<DHummerBffRequest> {

    /**
     * 获取 hummer 名字
     */
    @Override
    public String getName() {
        return "BffRequest";
    }

    /**
     * 组件构造方法
     */
    @Override
    protected DHummerBffRequest createInstance(JsEngine jsEngine, Object[] args) {
        return new DHummerBffRequest(mHummerContext, jsEngine);
    }

    /**
     * call方法
     */
    @Override
    protected Object invoke(DHummerBffRequest view, String method, Object[] args) {
        switch (method) {
            case "setBffId":
                // Any non-null argument is stringified, so a numeric id of 12 becomes "12".
                view.bffId = args.length > 0
                    && args[0] != null ? String.valueOf(args[0]) : null;
                break;
            case "setParam":
                String requestParam = args.length > 0
                    && args[0] != null ? (String) args[0] : null;
                // The parameter arrives as a JSON string and is parsed into a map with a Gson
                // TypeToken. Null clears the map, which send then treats as no parameters.
                view.paramMap = requestParam != null ? (Map<String, Object>) JsonUtils.fromJson(requestParam,
                    new TypeToken<Map<String, Object>>() {}.getType()) : null;
                break;
            case "send":
                JsEngineHost jsEngineHost = args.length > 0 && args[0] != null ? (JsEngineHost) args[0] : null;
                view.send(jsEngineHost);
                break;
            default:
        }
        // Unknown method names are ignored, and every call returns null.
        return null;
    }
}
