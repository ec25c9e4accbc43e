/*
 * Declares the RPC calls for listing past authorizations and revoking one: the list, the
 * pre-revoke page, the revoke, and the revoke submit. Every call hands its Gson-parsed model to a
 * callback on the main thread. Three calls send the args map as a JSON body; the list call is
 * marked as a GET and sets no content type.
 */
package com.didi.payment.auth.net;

import com.didi.payment.auth.net.model.AuthListModel;
import com.didi.payment.auth.net.model.FinAuthSubmitModel;
import com.didi.payment.auth.net.model.RevokeModel;
import com.didi.payment.auth.net.model.RevokePageModel;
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
import rpcannotation.Get;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * These interface-level annotations apply to every method, so each call is monitored by
 * RequestMonitorInterceptor and gets a connect timeout of 30000.
 */
@Interceptor(value = {RequestMonitorInterceptor.class})
@Timeout(connectTimeout = 30000L)
public interface FinUnAuthRpcService extends RpcCallbacks {

    // Unlike the other calls here, this one is marked @Get, has no @ContentType and no @Named on
    // args. How the args map is encoded therefore depends on the RPC library's GET handling.
    @Get
    @ResponseParser(GsonDeserializer.class)
    @Converter(GsonSerializer.class)
    @Path("/api/v0/setting/authList")
    void getAuthList(@Body("") @Nullable Map<String, ? extends Object> args,
                     @CallbackThread(value = ThreadType.MAIN) @Nullable ResponseCallback<AuthListModel> callback);

    // The path is preRevoke, yet the reply is a RevokePageModel that carries RevokePageData.
    @Converter(GsonSerializer.class)
    @ResponseParser(GsonDeserializer.class)
    @ContentType(contentType = "application/json")
    @Path("/api/v0/oauth2/preRevoke")
    void getRevokePage(@Named("") @Body("") @Nullable Map<String, ? extends Object> args,
                       @CallbackThread(value = ThreadType.MAIN) @Nullable ResponseCallback<RevokePageModel> callback);

    // The reply data is a BaseFinAuthResponse, which holds a result and failure data rather than a
    // page model.
    @Converter(GsonSerializer.class)
    @ResponseParser(GsonDeserializer.class)
    @ContentType(contentType = "application/json")
    @Path("/api/v0/oauth2/revoke")
    void postRevoke(@Named("") @Body("") @Nullable Map<String, ? extends Object> args,
                    @CallbackThread(value = ThreadType.MAIN) @Nullable ResponseCallback<RevokeModel> callback);

    // The reply uses FinAuthSubmitModel, the same model that the authorize submit returns, so one
    // parsed shape serves both flows.
    @Converter(GsonSerializer.class)
    @ResponseParser(GsonDeserializer.class)
    @ContentType(contentType = "application/json")
    @Path("/api/v0/oauth2/revokeSubmit")
    void postRevokeSubmit( @Named("") @Body("") @Nullable Map<String, ? extends Object> args,
                          @CallbackThread(value = ThreadType.MAIN) @Nullable ResponseCallback<FinAuthSubmitModel> callback);

}
