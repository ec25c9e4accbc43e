/*
 * Declares a remote call that fetches street-view metadata under the base path
 * /maps/api/streetview plus /metadata, with requests passing through UrlRpcInterceptorV2. The
 * query map is sent as the request body, serialized by GsonSerializer, and the response is parsed
 * by GsonDeserializer into StreetViewMetaData.
 */
package com.didi.map.streetview;

import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.Converter;
import rpcannotation.Interceptor;
import rpcannotation.Path;
import rpcannotation.ResponseParser;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Interceptor(UrlRpcInterceptorV2.class)
@Path("/maps/api/streetview")
public interface StreetViewMetaDataApi extends RpcCallbacks {
    @Converter(GsonSerializer.class)
    @ResponseParser(GsonDeserializer.class)
    @Path("/metadata")
    void fetchMetaData(@Body("") @NotNull HashMap<String, Object> queryMap, @CallbackThread(ThreadType.MAIN) @Nullable RpcCallbacks.ResponseCallback<StreetViewMetaData> callback);
}
