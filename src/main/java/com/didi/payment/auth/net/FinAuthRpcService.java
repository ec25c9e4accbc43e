/*
 * Declares the RPC calls of the authorization flow: load the consent page, submit, and run
 * business and risk verification. Every method sends a nullable args map, serialized by
 * GsonSerializer as a JSON body, to its own path. The reply is parsed by GsonDeserializer into
 * that method's model and delivered to a callback on the main thread. The interface itself imposes
 * no order on these calls.
 */
package com.didi.payment.auth.net;

import com.didi.payment.auth.net.model.BizVerifyModel;
import com.didi.payment.auth.net.model.ConsentPageModel;
import com.didi.payment.auth.net.model.FinAuthSubmitModel;
import com.didi.payment.auth.net.model.RiskVerifyModel;
import com.didi.payment.base.interceptor.RequestMonitorInterceptor;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.Interceptor;
import rpcannotation.Named;
import rpcannotation.Path;
import rpcannotation.ResponseParser;
import rpcannotation.Timeout;
import rpcannotation.Converter;
import rpcannotation.ContentType;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Declared once for the whole interface, so every call goes through RequestMonitorInterceptor and
 * gets a connect timeout of 30000.
 */
@Interceptor(value = {RequestMonitorInterceptor.class})
@Timeout(connectTimeout = 30000L)
public interface FinAuthRpcService extends RpcCallbacks {

    // The args map is serialized by GsonSerializer as the JSON request body, and the reply is
    // parsed by GsonDeserializer; the callback runs on the main thread, so it may touch
    // views.
    @Converter(GsonSerializer.class)
    @ResponseParser(GsonDeserializer.class)
    @ContentType(contentType = "application/json")
    @Path("/api/v0/oauth2/consentPage")
    void getConsentPage(@Named("") @Body("") @Nullable Map<String, ? extends Object> args,
                        @CallbackThread(value = ThreadType.MAIN) @Nullable ResponseCallback<ConsentPageModel> callback);

    // Encoded the same way as getConsentPage. The reply becomes a FinAuthSubmitModel, the same
    // model that postRevokeSubmit returns.
    @Converter(GsonSerializer.class)
    @ResponseParser(GsonDeserializer.class)
    @ContentType(contentType = "application/json")
    @Path("/api/v0/oauth2/submit")
    void postAuthSubmit(@Named("") @Body("") @Nullable Map<String, ? extends Object> args,
                        @CallbackThread(value = ThreadType.MAIN) @Nullable ResponseCallback<FinAuthSubmitModel> callback);

    // Same JSON body and main-thread callback. The reply is parsed into BizVerifyModel.
    @Converter(GsonSerializer.class)
    @ResponseParser(GsonDeserializer.class)
    @ContentType(contentType = "application/json")
    @Path("/api/v0/oauth2/bizVerify")
    void postBizVerify(@Named("") @Body("") @Nullable Map<String, ? extends Object> args,
                       @CallbackThread(value = ThreadType.MAIN) @Nullable ResponseCallback<BizVerifyModel> callback);

    // Same JSON body and main-thread callback. The reply is parsed into RiskVerifyModel.
    @Converter(GsonSerializer.class)
    @ResponseParser(GsonDeserializer.class)
    @ContentType(contentType = "application/json")
    @Path("/api/v0/oauth2/riskVerify")
    void postRiskVerify(@Named("") @Body("") @Nullable Map<String, ? extends Object> args,
                        @CallbackThread(value = ThreadType.MAIN) @Nullable ResponseCallback<RiskVerifyModel> callback);

}
