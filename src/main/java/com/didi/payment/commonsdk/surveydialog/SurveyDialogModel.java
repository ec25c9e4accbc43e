/*
 * Wraps three survey-dialog backend calls: fetching a question, reporting an answer and setting a
 * delayed push. Each public method starts from the base HTTP parameters built from the stored
 * context, adds its own fields, and hands the map to an RPC service bound to the configured base
 * URL. The question and report calls return the parsed response synchronously, while the
 * delay-push call delivers its result through a callback. Bodies are Gson-serialized, replies
 * Gson-deserialized, and every request passes through RequestMonitorInterceptor.
 */
package com.didi.payment.commonsdk.surveydialog;

import android.content.Context;

import app.net.config.WalletConfig2;

import com.didi.payment.base.interceptor.RequestMonitorInterceptor;
import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didi.payment.commonsdk.net.WBaseResp;
import com.didi.payment.commonsdk.net.WalletSurveyDialogResp;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import rpcannotation.ContentType;
import rpcannotation.Post;
import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.Converter;
import rpcannotation.Interceptor;
import rpcannotation.Named;
import rpcannotation.Path2;
import rpcannotation.ResponseParser;
import rpcannotation.Timeout;

import java.util.HashMap;

public class SurveyDialogModel {
    private static final String GLOBAL_ONLINE_ORIGIN_URL = "https://pay.example";
    private WalletPageRpcService mOldService;
    private WalletPageRpcService mService;
    private Context mContext;


    public SurveyDialogModel(Context context) {
        mContext = context;
        // All three public calls go through this service, whose host comes from the shared
        // WalletConfig2 base URL.
        mService = new RpcServiceFactory(context).create(WalletPageRpcService.class, WalletConfig2.instance.getBaseUrl());
        mOldService = new RpcServiceFactory(context).create(WalletPageRpcService.class, GLOBAL_ONLINE_ORIGIN_URL);
    }

    /**
     * The module name is sent under the key "type", and the reply is parsed into
     * WalletSurveyDialogResp.
     */
    public WalletSurveyDialogResp getSurveyQuestion(String moduleName) {
        HashMap<String, Object> hashMap = getCommonParam(mContext);
        hashMap.put("type", moduleName);
        return mService.getSurveyQuestion(hashMap);
    }

    /**
     * The keys "id", "tag" and "type" are sent alongside the base parameters.
     */
    public WBaseResp reportSurvey(String questionId, String tag, String moduleName) {
        HashMap<String, Object> hashMap = getCommonParam(mContext);
        hashMap.put("id", questionId);
        hashMap.put("tag", tag);
        hashMap.put("type", moduleName);
        return mService.reportSurvey(hashMap);
    }

    /**
     * The base parameters and the delay value travel in two separate maps, and the callback runs
     * on the main thread.
     */
    public void setDelayPush(Long delayPushTime, RpcCallbacks.ResponseCallback<WBaseResp> responseCallback) {
        HashMap<String, Object> hashMap = getCommonParam(mContext);
        HashMap<String, Object> body = new HashMap<>();
        body.put("delayPushTime", delayPushTime);
        mService.setDelayPush(hashMap, body, responseCallback);
    }

    /**
     * Callers put extra keys into the returned map, so it must be mutable.
     */
    private HashMap<String, Object> getCommonParam(Context context) {
        return PayBaseParamUtil.getHttpBaseParams(context);
    }

    /**
     * The connect timeout of 30000 ms, which is 30 seconds, applies to every method of this
     * interface.
     */
    @Timeout(
            connectTimeout = 30000L)
    @Interceptor(RequestMonitorInterceptor.class)
    interface WalletPageRpcService extends RpcCallbacks {
        String stagingURL = "/wallet_staging";


        @Post
        @Path2("/api/v0/account/guidance/question")
        @Converter(GsonSerializer.class)
        @ResponseParser(GsonDeserializer.class)
        WalletSurveyDialogResp getSurveyQuestion(@Body("") HashMap<String, Object> hashMap);

        @Post
        @Path2("/api/v0/account/guidance/question/report")
        @Converter(GsonSerializer.class)
        @ResponseParser(GsonDeserializer.class)
        WBaseResp reportSurvey(@Body("") HashMap<String, Object> hashMap);

        @Path2("/api/v0/identity/delay/push")
        @ContentType(contentType = "application/json")
        @Converter(GsonSerializer.class)
        @ResponseParser(GsonDeserializer.class)
        Object setDelayPush(@Body("") HashMap<String, Object> hashMap, @Named("") HashMap<String, Object> body, @CallbackThread(ThreadType.MAIN) ResponseCallback<WBaseResp> res);
    }

}
