/*
 * Fetches the user's boleto top-up history over RPC. The constructor builds a service proxy from
 * the annotated interface against the wallet base URL. requestBoletoHistory fills in the common
 * HTTP parameters from the stored Context and hands them, with the caller's callback, to that
 * proxy. The reply is parsed by Gson and delivered on the main thread.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model;

import android.content.Context;

import com.didi.payment.base.interceptor.RequestMonitorInterceptor;
import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import app.net.config.WalletConfig2;
import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.Converter;
import rpcannotation.Get;
import rpcannotation.Interceptor;
import rpcannotation.Path;
import rpcannotation.ResponseParser;
import rpcannotation.Timeout;

import java.util.HashMap;
import java.util.Map;

public class WalletBoletoHistoryModel {

    private Context mContext;
    private WalletBoletoHistoryRpcService mService;

    public WalletBoletoHistoryModel(Context context) {
        this.mContext = context;
        // The proxy is built once per model, so every request from this instance goes through it.
        mService = new RpcServiceFactory(mContext).newRpcService(WalletBoletoHistoryRpcService.class, WalletConfig2.INSTANCE.getBaseUrl());
    }

    public void requestBoletoHistory(RpcCallbacks.ResponseCallback<WalletBoletoHistoryResp> callback) {
        HashMap<String, Object> params = getCommonParam(mContext);
        mService.requestBoletoHistory(params, callback);
    }

    private HashMap<String, Object> getCommonParam(Context context) {
        return PayBaseParamUtil.getHttpBaseParams(context);
    }

    /**
     * Each call passes through the request monitor interceptor and uses a connect timeout of
     * 30000.
     */
    @Interceptor(RequestMonitorInterceptor.class)
    @Timeout(connectTimeout = 30000)
    interface WalletBoletoHistoryRpcService extends RpcCallbacks {
        /**
         * Sends the common parameters as a GET to the history path. The returned Object is
         * ignored, and the outcome arrives only through the callback.
         */
        @Converter(GsonSerializer.class)
        @ResponseParser(GsonDeserializer.class)
        @Path("/api/v0/cashin/boleto/history")
        @Get
        Object requestBoletoHistory(@Body("") Map<String, Object> p, @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<WalletBoletoHistoryResp> callback);
    }
}
