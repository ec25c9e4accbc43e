/*
 * Emails a boleto's details through an RPC call. sendEmail copies selected fields of a
 * WalletBoletoResp into a body map and nests the amount text inside its own object. It sends that
 * map, together with the common HTTP parameters, to the email endpoint as JSON. The reply is
 * parsed by Gson and handed to the callback on the main thread.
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
import rpcannotation.ContentType;
import rpcannotation.Interceptor;
import rpcannotation.Named;
import rpcannotation.Path;
import rpcannotation.ResponseParser;
import rpcannotation.Timeout;

import java.util.HashMap;
import java.util.Map;

public class WalletViewBoletoModel {

    private Context mContext;
    private WalletViewBoletoRpcService mService;

    public WalletViewBoletoModel(Context context) {
        this.mContext = context;
        mService = new RpcServiceFactory(mContext).newRpcService(WalletViewBoletoRpcService.class, WalletConfig2.INSTANCE.getBaseUrl());
    }

    /**
     * resp and resp.amount must be non-null because their members are read directly. Any other
     * field may be null and goes into the map as is, since HashMap accepts null values.
     */
    public void sendEmail(WalletBoletoResp resp, RpcCallbacks.ResponseCallback<WalletBoletoSendEmailResp> callback) {
        HashMap<String, Object> params = getCommonParam(mContext);
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("currency", resp.currency);
        // The amount travels as an object rather than a plain value, so the body looks like
        // {"currency": …, "amount": {"text": <content>}, "url": …}.
        HashMap<String, Object> amountMap = new HashMap<>();
        amountMap.put("text", resp.amount.getContent());
        bodyMap.put("amount", amountMap);
        bodyMap.put("url", resp.url);
        bodyMap.put("typeableLine", resp.typeableLine);
        bodyMap.put("status", resp.status);
        bodyMap.put("expiryTime", resp.expiryTime);
        bodyMap.put("accountEmail", resp.accountEmail);
        bodyMap.put("receiverEmail", resp.receiverEmail);

        mService.sendEmail(params, bodyMap, callback);
    }

    private HashMap<String, Object> getCommonParam(Context context) {
        return PayBaseParamUtil.getHttpBaseParams(context);
    }

    /**
     * Shares the history model's setup: the request monitor interceptor and a connect timeout of
     * 30000.
     */
    @Interceptor(RequestMonitorInterceptor.class)
    @Timeout(connectTimeout = 30000)
    interface WalletViewBoletoRpcService extends RpcCallbacks {
        @Converter(GsonSerializer.class)
        @ResponseParser(GsonDeserializer.class)
        @Path("/api/v0/cashin/email")
        @ContentType(contentType = "application/json")
        Object sendEmail(@Body("") Map<String, Object> p, @Named("") Map<String, Object> bodyMap, @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<WalletBoletoSendEmailResp> callback);
    }
}
