/*
 * Declares a single RPC call that POSTs a parameter map to the anti-cheating endpoint. The
 * annotations tell the RPC framework to serialize the body with Gson and to parse the reply with
 * Gson into an AntiCheatingEntity.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.route;

import com.didi.payment.base.interceptor.RequestMonitorInterceptor;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import rpcannotation.Post;

import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.Converter;
import rpcannotation.Interceptor;
import rpcannotation.Path2;
import rpcannotation.ResponseParser;
import rpcannotations.ServiceConfig;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The connect timeout is 30000 ms, which is 30 seconds, and each request passes through
 * RequestMonitorInterceptor.
 */
@ServiceConfig(connectTimeout = 30000L)
@Interceptor(RequestMonitorInterceptor.class)
public interface WalletAntiCheatingService extends RpcCallbacks {

    /**
     * The whole params map is sent as the request body. The callback runs on the main thread and
     * is declared nullable.
     */
    @Post
    @Path2("/api/v0/didipay/antiCheating")
    @ResponseParser(GsonDeserializer.class)
    @Converter(value = GsonSerializer.class)
    void checkAntiCheating(@NotNull @Body("") Map<String, ? extends Object> params, @Nullable @CallbackThread(value = ThreadType.MAIN) RpcCallbacks.ResponseCallback<AntiCheatingEntity> callback);
}
