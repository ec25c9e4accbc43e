/*
 * Balance-statement data source that sends one paged POST request for account statements. The
 * constructor builds the RPC service once against the configured base URL, and each request merges
 * the shared base parameters with the page and filter keys. Requests go through a monitoring
 * interceptor with a 30 second connect timeout. Results are parsed into BalanceResp by Gson and
 * delivered to the caller's callback on the main thread.
 */
package com.didi.payment.wallet.global.useraccount.balance.model;

import android.content.Context;

import com.didi.payment.base.interceptor.RequestMonitorInterceptor;
import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import app.net.config.WalletConfig2;
import rpcannotation.Post;
import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.Converter;
import rpcannotation.Interceptor;
import rpcannotation.Path2;
import rpcannotation.ResponseParser;
import rpcannotation.Timeout;

import java.util.HashMap;
import java.util.Map;

public class BalanceModel {

    private Context mContext;
    private BalanceRpcService mService;

    public BalanceModel(Context ctx) {
        mContext = ctx;
        // The service and its base URL are fixed at construction. Later changes to the configured
        // base URL do not affect an existing model.
        mService = new RpcServiceFactory(ctx).newService(BalanceRpcService.class, WalletConfig2.instance.getBaseUrl());
    }

    public void requestBalanceList(long startIndex, int channelId, String currency, RpcCallbacks.ResponseCallback<BalanceResp> callback) {
        // The page keys are added after the base parameters, so they overwrite any same-named keys
        // from the shared set.
        HashMap<String, Object> httpParams = getCommonParam(mContext);
        httpParams.put("start_index", startIndex);
        // Page size is fixed at 10 per request, whatever the caller's start index.
        httpParams.put("page_size", 10);
        httpParams.put("channel_id", channelId);
        httpParams.put("currency", currency);
        mService.requestBalanceList(httpParams, callback);
    }

    /**
     * Returns the shared base parameters as a map that the caller then extends with its own keys.
     */
    private HashMap<String, Object> getCommonParam(Context context) {
        HashMap<String, Object> httpBaseParams = PayBaseParamUtil.getHttpBaseParams(context);
        return httpBaseParams;
    }

    /**
     * All methods of this service use the monitoring interceptor, and connections time out after
     * 30000 ms.
     */
    @Interceptor(RequestMonitorInterceptor.class)
    @Timeout(connectTimeout = 30000L)
    interface BalanceRpcService extends RpcCallbacks {
        /**
         * The map is serialized by Gson as the whole request body, and the reply is deserialized
         * into the callback's BalanceResp type.
         */
        @Post
        @Converter(GsonSerializer.class)
        @Path2("/api/v0/account/statements")
        @ResponseParser(GsonDeserializer.class)
        Object requestBalanceList(@Body("") Map<String, Object> params,
                                  @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<BalanceResp> callback);
    }
}
