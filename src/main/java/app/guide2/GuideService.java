/*
 * Sends a guide request to a remote endpoint and passes the result on to a listener. requestGuide
 * builds a GuideApi proxy for the URL that ApiUrls returns under dd_face_global_guide2. It
 * serializes the GuideParam with Gson, reparses that JSON into a map, and posts the map as the
 * body. RequestHelper relays success and failure to the caller's listener.
 */
package app.guide2;

import android.content.Context;

import com.didichuxing.dfbasesdk.http.SecurityAccessWsgInterceptor;
import com.didichuxing.diface.biz.guide.M.GuideParam;
import com.didichuxing.diface.biz.guide.M.GuideResult;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.google.gson.Gson;

import api.ApiUrls;
import api.RequestHelper;
import app.util14.JsonConverter;

import rpcannotation.ContentType;

import rpcannotation.Body;
import rpcannotation.Converter;
import rpcannotation.Interceptor;
import rpcannotation.Named;
import rpcannotation.ResponseParser;
import rpcannotation.Timeout;

import listener.RequestListener;

import java.io.IOException;
import java.util.Map;

public class GuideService {
    private Context context;

    public GuideService(Context context) {
        // Stores the application context instead of the given one, so the service does not keep a
        // shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
    }

    /*
     请求引导配置
    */
    public void requestGuide(GuideParam guideParam, final RequestListener<GuideResult> callback) {
        // A new factory and proxy are built on every call; nothing is cached between requests.
        GuideApi guideApi = new com.didichuxing.foundation.rpc.RpcServiceFactory(context).create(
                GuideApi.class, ApiUrls.getUrl("dd_face_global_guide2"));
        // The param's fields are the body; the unnamed argument adds nothing to it.
        guideApi.postGuide(JsonConverter.parseMap(new Gson().toJson(guideParam)),guideParam, new RpcCallbacks.ResponseCallback<GuideResult>() {
            @Override
            public void onSuccess(GuideResult response) {
                RequestHelper.notifySuccess(callback, response);
            }

            @Override
            public void onFailure(IOException e) {
                RequestHelper.notifyFailure(callback, e);
            }
        });
    }


    /**
     * Connect, read and write limits are each 30000 ms, so 30 s.
     */
    @Timeout(connectTimeout = 30000L, readTimeout = 30000L, writeTimeout = 30000L)
    public interface GuideApi extends RpcCallbacks {

        /**
         * Requests pass through SecurityAccessWsgInterceptor and are written by GsonSerializer as
         * application/json; GsonDeserializer reads responses into GuideResult.
         */
        @Interceptor(value = {SecurityAccessWsgInterceptor.class})
        @ResponseParser(GsonDeserializer.class)
        @Converter(GsonSerializer.class)
        @ContentType(contentType = "application/json")
        void postGuide(@Body("") Map<String, Object> content,@Named("") GuideParam guideParam, ResponseCallback<GuideResult> callback);
    }
}
