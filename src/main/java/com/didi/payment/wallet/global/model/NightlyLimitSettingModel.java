package com.didi.payment.wallet.global.model;

import android.content.Context;

import com.didi.payment.base.interceptor.RequestMonitorInterceptor;
import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didi.payment.wallet.global.model.resp.PixSetAmountResp;
import com.didi.payment.wallet.global.model.resp.QueryNightlyLimitSettingResp;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.HashMap;
import java.util.Map;

import app.net.config.WalletConfig2;
import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.Converter;
import rpcannotation.Interceptor;
import rpcannotation.Path;
import rpcannotation.Post;
import rpcannotation.ResponseParser;

/** The limit result page's requests to the wallet server; the answers come on the main thread. */
public class NightlyLimitSettingModel {

    private final Context mContext;
    private final NightlyLimitRpcService mService;

    public NightlyLimitSettingModel(Context context) {
        this.mContext = context;
        mService = new RpcServiceFactory(context).newRpcService(NightlyLimitRpcService.class, WalletConfig2.INSTANCE.getBaseUrl());
    }

    /** The detail of one PIX limit (the same request as the limit change page's). */
    public void getPixAmountDetailCall(String typeId, int productLine, RpcCallbacks.ResponseCallback<PixSetAmountResp> callback) {
        HashMap<String, Object> params = PayBaseParamUtil.getHttpBaseParams(mContext);
        params.put("type_id", typeId == null ? "" : typeId);
        params.put("product_line", productLine);
        mService.getPixAmountDetail(params, callback);
    }

    public void getNightlyLimitSetting(RpcCallbacks.ResponseCallback<QueryNightlyLimitSettingResp> callback) {
        mService.getNightlyLimitSetting(PayBaseParamUtil.getHttpBaseParams(mContext), callback);
    }

    @Interceptor(RequestMonitorInterceptor.class)
    interface NightlyLimitRpcService extends RpcCallbacks {
        @Post
        @Converter(GsonSerializer.class)
        @ResponseParser(GsonDeserializer.class)
        @Path("/api/v0/pix/limit/detail")
        Object getPixAmountDetail(@Body("") Map<String, Object> p, @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<PixSetAmountResp> callback);

        @Post
        @Converter(GsonSerializer.class)
        @ResponseParser(GsonDeserializer.class)
        @Path("/api/v0/nightly/limit/setting/query")
        Object getNightlyLimitSetting(@Body("") Map<String, Object> p, @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<QueryNightlyLimitSettingResp> callback);
    }
}
