/*
 * Submits appeal data over an RPC service. The constructor builds an AppealService proxy from
 * RpcServiceFactory, bound to the URL that ApiUrls returns for its config key. submitAppeal turns
 * the AppealParam into JSON with Gson, then into a Map with JsonConverter. It passes the map, the
 * original param and the caller's listener to postAppeal.
 */
package appeal;

import android.content.Context;

import com.didichuxing.dfbasesdk.data.NewBaseResult;
import com.didichuxing.diface.appeal.mexico.model.AppealParameters;
import com.didichuxing.diface.appeal.AppealParam;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.google.gson.Gson;

import api.ApiUrls;

import rpcannotation.ContentType;

import rpcannotation.Body;
import rpcannotation.Converter;
import rpcannotation.Named;
import rpcannotation.ResponseParser;
import rpcannotation.Timeout;

import app.util14.JsonConverter;

import app.request.ApiResultListener;

import java.util.Map;

public class AppealClient {
    private final AppealService service;

    /**
     * Each of the connect, read and write timeouts is 30000 ms, so every call on this interface
     * waits up to 30 seconds per phase.
     */
    @Timeout(connectTimeout = 30000L, readTimeout = 30000L, writeTimeout = 30000L)
    public interface AppealService extends RpcService {
        /**
         * The map is written by GsonSerializer as an application/json body and the reply is read
         * by GsonDeserializer; the result reaches the caller only through the listener.
         */
        @Converter(GsonSerializer.class)
        @ContentType(contentType = "application/json")
        @ResponseParser(GsonDeserializer.class)
        void postAppeal(@Body("") Map<String, Object> map, @Named("") AppealParam appealParam, ApiResultListener<NewBaseResult<AppealParameters>, AppealParameters> apiResultListener);
    }

    public AppealClient(Context context) {
        // The proxy is built once per client, so the endpoint chosen here applies to every
        // submitAppeal call on this instance.
        this.service = new RpcServiceFactory(context).newRpcService(AppealService.class, ApiUrls.getUrl("dd_face_global_appeal_get_config"));
    }

    public void submitAppeal(AppealParam appealParam, ApiResultListener<NewBaseResult<AppealParameters>, AppealParameters> apiResultListener) {
        // Gson leaves out null fields by default, so an AppealParam with a null field yields a map
        // without that key; a new Gson is created on every call.
        this.service.postAppeal(JsonConverter.parseMap(new Gson().toJson(appealParam)), appealParam, apiResultListener);
    }
}
