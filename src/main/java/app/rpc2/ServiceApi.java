/*
 * Declares two RPC endpoints. Every call passes through RequestMonitorInterceptor and uses a
 * connect timeout of 30 * 1000. Each method sends its parameter map as the request body and
 * delivers the parsed entity to its callback.
 */
package app.rpc2;

import com.didi.payment.base.interceptor.RequestMonitorInterceptor;
import com.didi.wallet.dimina.rpc.AntiCheatingEntity;
import com.didi.wallet.dimina.rpc.PreLoadAppIdsEntity;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import httpmethod.RequestMethod;
import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.Converter;
import rpcannotation.Interceptor;
import rpcannotation.Path2;
import rpcannotation.ResponseParser;
import rpcannotation.Timeout;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Interceptor(value = {
        RequestMonitorInterceptor.class
})
@Timeout(connectTimeout = 30 * 1000)
public interface ServiceApi extends RpcCallbacks {

    // The whole map is sent as the request body through GsonSerializer, the reply is parsed by
    // GsonDeserializer, and the callback runs on the main thread.
    @Path2("/api/v1/home/get/appId")
    @RequestMethod
    @Converter(GsonSerializer.class)
    @ResponseParser(GsonDeserializer.class)
    void preloadAppIds(@Body("") @NotNull Map<String, ?> param,
                       @CallbackThread(ThreadType.MAIN) @NotNull ResponseCallback<PreLoadAppIdsEntity> callback);

    // Uses the same wiring as preloadAppIds, but the callback is annotated Nullable, so a caller
    // may pass no result handler.
    @Path2("/api/v0/didipay/antiCheating")
    @RequestMethod
    @Converter(GsonSerializer.class)
    @ResponseParser(GsonDeserializer.class)
    void checkAntiCheating(@Body("") @NotNull Map<String, ?> param,
                           @CallbackThread(ThreadType.MAIN) @Nullable ResponseCallback<AntiCheatingEntity> callback);
}
