/*
 * Wraps one BFF call for a Hummer script. The script sets bffId and paramMap, then calls send,
 * which pins the JS object with protect, turns each map entry into a BffClient parameter and hands
 * them to BffClient's callList. Both the success and the failure outcome become a Hummer
 * HttpResponse and go through callback, which passes it to the script's host, releases the host
 * and unprotects the JS object. The isDestroyed flag is set by onDestroy, and it makes callback
 * drop any result that arrives after the lifecycle has ended.
 */
package com.didiglobal.driver.core.sdk.hummer.component;

import com.didi.hummer.adapter.http.HttpResponse;
import com.didi.hummer.annotation.Component;
import com.didi.hummer.annotation.JsMethod;
import com.didi.hummer.annotation.JsProperty;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.jsbridge.JsEngine;
import app.jsbridge.JsEngineHost;
import app.net.BffClient;
import hummer.factory.HummerContext;
import app.lifecycle.EventListenerSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hummer BFF 请求封装
 */
@Component
public class DHummerBffRequest implements EventListenerSource {
    /**
     * JS 引擎；用来维护对应对象的生命周期
     */
    private JsEngine jsValue;

    /**
     * Bff's id
     */
    @JsProperty
    public String bffId;

    /**
     * 请求参数
     */
    @JsProperty
    public Map<String, Object> paramMap;

    /**
     * 请求已经销毁
     */
    private AtomicBoolean isDestroyed = new AtomicBoolean(false);

    public DHummerBffRequest(HummerContext context, JsEngine jsValue) {
        this.jsValue = jsValue;
    }

    /**
     * 监听生命周期开始
     */
    @Override
    public void onCreate() {

    }

    /**
     * 监听声明周期结束
     */
    @Override
    public void onDestroy() {
        // The flag is set before unprotecting, so a response that arrives later returns early in
        // callback and does not unprotect a second time.
        isDestroyed.set(true);
        jsValue.unprotect();
    }

    /**
     * 发送请求
     */
    @JsMethod
    public void send(final JsEngineHost host) {
        // This keeps the JS object alive while the request is in flight. It is balanced by the
        // unprotect in callback, or by the one in onDestroy if the component is destroyed first.
        jsValue.protect();
        // 装配 BFF 请求参数
        List<BffClient.BffParam> bffParams = new ArrayList<>();
        // A map that was never set sends an empty parameter list instead of failing.
        if (paramMap == null) {
            // 该参数可能未设置
            bffParams = new ArrayList<>(0);
        } else {
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                // Each entry becomes one parameter with its value passed unchanged, so a map of
                // two keys yields two BffParam objects.
                bffParams.add(new BffClient.BffParam(entry.getKey(), entry.getValue()));
            }
        }
        // 发送请求
        BffClient.getInstance().callList(bffId, new ResponseCallback<HashMap>() {
            @Override
            public void onSuccess(String s, HashMap responseMap) {
                // Success always reports status 200 with error code 0 and an empty message, and
                // the raw response map becomes data.
                HttpResponse<Object> response = new HttpResponse<>();
                response.status = 200;
                response.error = new HttpResponse.Error(0, "");
                response.data = responseMap;
                callback(host, response);
            }

            @Override
            public void onFailure(String s, NBaseResponse nBaseResponse) {
                HttpResponse<Object> errorResponse= new HttpResponse<>();
                // Failure copies the HTTP status, errno and errmsg from the network response, and
                // data stays unset.
                errorResponse.status = nBaseResponse.getHttpStatus();
                errorResponse.error = new HttpResponse.Error(nBaseResponse.getErrno(), nBaseResponse.getErrmsg());
                callback(host, errorResponse);
            }
        }, bffParams);

    }

    /**
     * 返回请求结果
     *
     * @param host      Hummer 应用
     * @param response  Hummer 规定的响应对应
     */
    private void callback(final JsEngineHost host, HttpResponse<Object> response) {
        // After onDestroy the result is dropped, the host is neither called nor released, and
        // unprotect is skipped because onDestroy already did it.
        if (isDestroyed.get()) {
            return;
        }
        if (host != null) {
            host.call(response);
            // The host is released right after it receives the response.
            host.release();
        }
        jsValue.unprotect();
    }
}
