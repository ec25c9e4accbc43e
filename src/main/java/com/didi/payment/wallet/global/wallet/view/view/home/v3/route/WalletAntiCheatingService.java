package com.didi.payment.wallet.global.wallet.view.view.home.v3.route;

import com.didi.payment.base.interceptor.RequestMonitorInterceptor;
import com.didichuxing.foundation.gson.GenericNaviController;
import com.didichuxing.foundation.gson.GsonConverter;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import httpannotations.Post;

import rpcannotations.Body;
import rpcannotations.CallbackThread;
import rpcannotations.Converter;
import rpcannotations.Interceptor;
import rpcannotations.Path2;
import rpcannotations.ResponseParser;
import rpcannotations.ServiceConfig;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Calls wait up to 30000 ms to connect, and each request passes through RequestMonitorInterceptor.
 */
@ServiceConfig(connectTimeout = 30000L)
@Interceptor(RequestMonitorInterceptor.class)
public interface WalletAntiCheatingService extends RpcCallbacks {

    @Post
    @Path2("/api/v0/didipay/antiCheating")
    @ResponseParser(GenericNaviController.class)
    @Converter(value = GsonConverter.class)
    void checkAntiCheating(@NotNull @Body("") Map<String, ? extends Object> params, @Nullable @CallbackThread(value = ThreadType.MAIN) RpcCallbacks.ResponseCallback<AntiCheatingEntity> callback);
}
