/*
 * Declares the five POST endpoints of the address-suggestion server as an annotation-driven RPC
 * interface. Each method takes a parameter map, passed as the body and serialized with Gson, plus
 * a callback that receives the Gson-parsed response on the main thread. Paths are relative to the
 * base url GeoInfoFetcher supplies when it calls createService.
 */
package sug.search;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didi.map.sug.business.data.GeoInfo;
import com.didi.map.sug.business.data.GeocodeResult;
import com.didi.map.sug.business.data.GetCommonAddressResult;
import com.didi.map.sug.business.data.HttpResultBase;
import com.didi.map.sug.business.data.QueryAddress;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.Converter;
import rpcannotation.Interceptor;
import rpcannotation.Path2;
import rpcannotation.ResponseParser;
import rpcannotation.Transporter;

import rpcannotation.Post;

import java.util.HashMap;

/**
 * These type-level annotations cover every method below: each request passes through
 * UrlRpcInterceptorV2 and is sent by RootCATransporter.
 */
@Interceptor(UrlRpcInterceptorV2.class)
@Transporter(RootCATransporter.class)
public interface SugRpcApi extends RpcCallbacks {
    /**
     * Callbacks run on the main thread, so listeners may update UI directly but must not block.
     */
    @Post
    @Converter(GsonSerializer.class)
    @Path2("/mapapi/textsearch")
    @ResponseParser(GsonDeserializer.class)
    void textSearch(
            @Body("") HashMap<String, Object> reqParams,
            @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<QueryAddress> cb);

    /**
     * Same shape as textSearch; only the path and response type differ, as with the remaining
     * methods.
     */
    @Post
    @Converter(GsonSerializer.class)
    @Path2("/mapapi/reversegeo")
    @ResponseParser(GsonDeserializer.class)
    void reverseGeo(
            @Body("") HashMap<String, Object> reqParams,
            @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<GeoInfo> cb);

    @Post
    @Converter(GsonSerializer.class)
    @Path2("/mapapi/geocode")
    @ResponseParser(GsonDeserializer.class)
    void geocode(
            @Body("") HashMap<String, Object> reqParams,
            @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<GeocodeResult> cb);

    @Post
    @Converter(GsonSerializer.class)
    @Path2("/mapapi/gethomeandcompany")
    @ResponseParser(GsonDeserializer.class)
    void getHomeAndCompany(
            @Body("") HashMap<String, Object> reqParams,
            @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<GetCommonAddressResult> cb);

    @Post
    @Converter(GsonSerializer.class)
    @Path2("/mapapi/updatehomeandcompany")
    @ResponseParser(GsonDeserializer.class)
    void updateHomeAndCompany(
            @Body("") HashMap<String, Object> reqParams,
            @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<HttpResultBase> cb);
}
