/*
 * Fetches the wallet settings lists over RPC. The constructor builds a proxy for the nested
 * service interface against the base URL from WalletConfig2. Each public getter sends the shared
 * HTTP base parameters for the application as the JSON request body. The parsed WalletSettingsResp
 * is delivered to the caller's callback on the main thread. loadData does nothing, so data arrives
 * only when a getter is called.
 */
package com.didi.payment.wallet.global.model;

import android.app.Application;
import android.content.Context;

import app.net.config.WalletConfig2;

import com.didi.payment.base.interceptor.RequestMonitorInterceptor;
import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didi.payment.commonsdk.ui.WBaseViewModel;
import com.didi.payment.wallet.global.model.resp.WalletSettingsResp;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.Converter;
import rpcannotation.Interceptor;
import rpcannotation.Path2;
import rpcannotation.ResponseParser;
import rpcannotation.Timeout;
import rpcmethod.RemoteCall;

import java.util.HashMap;
import java.util.Map;

public class WalletSettingModel extends WBaseViewModel {
    private final WalletSettingService service;

    public WalletSettingModel(Application application) {
        super(application);
        // The proxy is created once per view model, so every request uses the base URL read at
        // construction time.
        service = new RpcServiceFactory(application).newRpcService(WalletSettingService.class, WalletConfig2.INSTANCE.getBaseUrl());
    }

    /**
     * Supplies the common request fields that both endpoints send as their body.
     */
    private HashMap<String, Object> getCommonParam(Context context) {
        return PayBaseParamUtil.getHttpBaseParams(context);
    }

    public void getSettingItems(RpcCallbacks.ResponseCallback<WalletSettingsResp> responseCallback) {
        service.getSettingItems(getCommonParam(getApplication()), responseCallback);
    }

    /**
     * Left empty on purpose of flow: callers must request items explicitly through the getters.
     */
    @Override
    public void loadData() {
    }

    /**
     * Same body and callback handling as getSettingItems, but targets the authList endpoint.
     */
    public void getSubSettingItems(RpcCallbacks.ResponseCallback<WalletSettingsResp> responseCallback) {
        service.getSubSettingItems(getCommonParam(getApplication()), responseCallback);
    }

    /**
     * Both calls pass through the monitoring interceptor and allow 30000 ms to connect. Gson
     * serializes the map body and parses the response.
     */
    @Interceptor(RequestMonitorInterceptor.class)
    @Timeout(connectTimeout = 30000L)
    interface WalletSettingService extends RpcCallbacks {
        @Converter(GsonSerializer.class)
        @RemoteCall
        @ResponseParser(GsonDeserializer.class)
        @Path2("/api/v0/setting/list")
        void getSettingItems(@Body("") Map<String, Object> map, @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<WalletSettingsResp> responseCallback);

        @Converter(GsonSerializer.class)
        @RemoteCall
        @ResponseParser(GsonDeserializer.class)
        @Path2("/api/v0/setting/authList")
        void getSubSettingItems(@Body("") Map<String, Object> map, @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<WalletSettingsResp> responseCallback);
    }
}
