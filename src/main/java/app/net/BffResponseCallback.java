/*
 * Turns the Bff library's raw JsonObject replies into the typed objects a ResponseCallback
 * expects. onSuccess records the trace id and parses on BackgroundExecutor, reading the target
 * type from the callback's generic parameter and choosing among several envelope layouts.
 * deliverResult then runs errno handling and posts the callback through HandlerUtils. onFailure
 * posts a generic errno -1 response the same way. traceId and apiPath are per-instance state
 * shared by the parser, the errno monitor and zeus dispatch, so BffClient creates one instance per
 * request.
 */
package app.net;

import android.os.Bundle;

import com.android.didi.bfflib.BffCallBack;
import com.android.didi.bfflib.BffExtra;
import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.foundation.util.TypeResolver;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.CachedCallback;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NServerLimitHelper;
import com.garvidor.didi.tnet.ResponseCallback;

import app.core.log.DriverLogger;
import app.driver.proxy.LoginFacade;
import app.concurrent.BackgroundExecutor;
import app.util11.CollectionChecks;
import zeus.ZeusDispatcher;
import tech.alsanix.adapter.GsonHolder;
import tech.alsanix.adapter.ParseErrorLogger;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * bff 请求回调中转类
 * 
 */

public class BffResponseCallback<T extends NBaseResponse> implements BffCallBack<JsonObject> {

    private ResponseCallback callback;

    /**
     * Defaults to empty, so callbacks registered without setTag, such as BffClient's untagged and
     * batch calls, receive an empty tag.
     */
    private String tag = "";
    private String traceId;
    private String apiPath;

    public BffResponseCallback(String apiPath, ResponseCallback<T> callback) {
        this.apiPath = apiPath;
        this.callback = callback;
    }

    /**
     * Uses a per-request Gson built from apiPath and traceId when type adapters are enabled and
     * the holder returns a builder; otherwise it uses the shared Gson. Any parse exception is
     * logged with the raw JSON and becomes a null result, which onSuccess treats as "not parsed"
     * and falls back from.
     */
    private Object parseResponse(JsonElement responseElement, Type responseType) {
        try {
            Gson gson;
            if (GsonHolder.isTypeAdapterEnabled()) {
                GsonBuilder builder = GsonHolder.createGsonBuilder(apiPath, traceId);
                gson = null == builder ? GsonHolder.getGson() : builder.create();
            } else {
                gson = GsonHolder.getGson();
            }

            return gson.fromJson(responseElement, responseType);
        } catch (Exception exception) {
            DriverLogger.getInstance().logWithTag("BffCallBack", "BFF callback parse error : " + exception.toString() + " " + responseElement.toString());
        }

        return null;
    }

    /**
     * Runs on the background thread. The null report, the limit check and errno handling happen
     * here, and only the callback invocation is posted through HandlerUtils. A CachedCallback gets
     * onCachedSuccess with the raw JSON and then onSuccess as well.
     */
    private void deliverResult(final Object response, final String rawData) {
        if (null == response) {
            ParseErrorLogger.reportNullResponse();
        }

        NServerLimitHelper.check(apiPath, response);
        handleErrno(response);

        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (callback instanceof CachedCallback) {
                    ((CachedCallback) callback).onCachedSuccess(tag, response, rawData);
                }
                callback.onSuccess(tag, response);
            }
        });
    }

    /**
     * Looks for "zeus" inside the data element, not the outer envelope. It posts that value to
     * ZeusDispatcher with the api path and trace id only when it is a JSON object or array; a
     * missing, primitive or null value is ignored.
     */
    private void handleZeusData(JsonElement responseElement) {
        if(responseElement == null || !responseElement.isJsonObject()) {
            return;
        }
        JsonObject wrapper = responseElement.getAsJsonObject();
        if(wrapper == null){
            return;
        }
        final JsonElement zeus = wrapper.get("zeus");
        if(zeus != null && (zeus.isJsonObject() || zeus.isJsonArray())) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    ZeusDispatcher.getInstance().dispatch(apiPath, traceId, zeus);
                }
            });
        }
    }

    private void handleErrno(final Object response) {
        if (null != response && response instanceof NBaseResponse) {
            int errno = ((NBaseResponse) response).getErrno();

            // This errno value makes a posted task log out, with a message taken from a string
            // resource. The response is still delivered to the caller afterwards.
            if (errno == 2112) {
                DriverLogger.getInstance().debugMessageWithTag("BffCallBack", "http request ticket valid, force kickout");

                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        DriverLogger.getInstance().logWithDefaultTag("KickOff-invalid ticket");
                        Bundle bundle = new Bundle();
                        bundle.putString("login_out_text", DriverApplication.getInstance().getResources().getString(2131823551));
                        bundle.putString("login_out_reason", "kickOffbyShortLink");
                        LoginFacade.getInstance().logout(bundle);
                    }
                });
            }

            // 监控自动解析结果
            if (errno == 0) {
                try {
                    // For errno 0, the response returns a list of key names for this trace id, and
                    // each name is tracked as a separate event.
                    List<String> requiredParams = ((NBaseResponse) response).autoResponseChecker(traceId);
                    if (!CollectionChecks.isCollectionEmpty(requiredParams)) {
                        for (String param : requiredParams) {
                            Map<String, Object> map = new HashMap<>();
                            // Keeps only the last path segment, so "/api/v1/getInfo" becomes
                            // "getInfo". With no slash, lastIndexOf gives -1 and the whole path is
                            // used.
                            map.put("path", apiPath.substring(apiPath.lastIndexOf("/") + 1));
                            map.put("key", param);
                            map.put("trace_id", traceId);
                            OmegaSDKAdapter.trackEvent("tech_drv_statistic_response", map);
                        }
                    }
                } catch (Exception e) {
                    DriverLogger.getInstance().logThrowable(e);
                }
            }
        }
    }

    @Override
    public void onSuccess(final JsonObject response, final BffExtra header) {
        // Recorded before switching threads, so the parser and zeus dispatch on the worker see
        // this request's trace id.
        traceId = header.traceId;

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (null != response) {
                    Object result = null;
                    // The raw class of the callback's generic type decides the String shortcut and
                    // supplies the fields inspected for a "data" member. getDeclaredFields sees
                    // only fields declared directly on that class, not inherited ones.
                    Type type = TypeResolver.getGenericType(callback);
                    Class elementClass = TypeResolver.getRawType(type);
                    Field[] fields = elementClass.getDeclaredFields();

                    JsonElement dataEle = response.get("data");

                    // True for String and its supertypes such as Object or CharSequence. The whole
                    // envelope is then delivered as text, and no zeus handling runs.
                    if (elementClass.isAssignableFrom(String.class)) {
                        String resultStr = response.toString();
                        deliverResult(resultStr, resultStr);
                        return;
                    }
                    if (dataEle != null) {
                        if (dataEle.isJsonArray()) {
                            result = parseResponse(dataEle, type);
                            if (result instanceof NBaseResponse) {
                                NBaseResponse res = (NBaseResponse) result;
                                // Array data cannot hold errno or errmsg, so they are copied from
                                // the envelope; errno must exist there or this throws, a missing
                                // or null errmsg is skipped.
                                res.setErrno(response.get("errno").getAsInt());
                                JsonElement errmsgEle = response.get("errmsg");
                                if (errmsgEle != null && !errmsgEle.isJsonNull()) {
                                    res.setErrmsg(errmsgEle.getAsString());
                                }
                            }
                        } else if (dataEle.isJsonObject()) {
                            JsonObject data = dataEle.getAsJsonObject();
                            if (data != null) {
                                // When the payload has no nested "data" but the target class
                                // declares a field serialized as "data", the target models the
                                // whole envelope. In that case the envelope is parsed instead of
                                // the payload: a class with @SerializedName("data") on a field,
                                // given {errno:0,data:{id:1}}, receives the full object.
                                if (!data.has("data") && fields != null && fields.length > 0) {
                                    for (Field f : fields) {
                                        String deValue = "";
                                        if (f.getAnnotation(SerializedName.class) != null) {
                                            deValue = f.getAnnotation(SerializedName.class).value();
                                        }

                                        if ("data".equals(deValue)) {
                                            result = parseResponse(response, type);
                                            break;
                                        }
                                    }

                                }

                                // Otherwise the payload alone is parsed. errno and errmsg are
                                // copied from the envelope only when the payload lacks its own
                                // errno, and as for arrays, a missing envelope errno makes
                                // getAsInt throw.
                                if (result == null) {
                                    result = parseResponse(data, type);
                                    if (result instanceof NBaseResponse && !data.has("errno")) {
                                        NBaseResponse res = (NBaseResponse) result;
                                        res.setErrno(response.get("errno").getAsInt());
                                        JsonElement errmsgEle = response.get("errmsg");
                                        if (errmsgEle != null && !errmsgEle.isJsonNull()) {
                                            res.setErrmsg(errmsgEle.getAsString());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Fallback for a missing or primitive data element, or when an earlier parse
                    // returned null: the whole envelope is parsed.
                    if (result == null) {
                        result = parseResponse(response, type);
                    }

                    deliverResult(result, response.toString());
                    handleZeusData(dataEle);
                } else {
                    // A null body is turned into a failure through the header, so the caller
                    // receives onFailure with errno -1.
                    header.exception = new IOException("return value is NULL");
                    onFailure(header);
                }
            }
        });
    }

    @Override
    public void onFailure(BffExtra header) {
        traceId = header.traceId;

        // Every failure reaches the caller as the same errno -1 response with a message from a
        // string resource. It is serialized with a plain Gson to give cached callbacks their raw
        // data.
        final NBaseResponse errorResponse = new NBaseResponse();
        errorResponse.setErrno(-1);
        errorResponse.setErrmsg(DriverApplication.getInstance().getString(2131823516));
        final String rawData = new Gson().toJson(errorResponse);

        HandlerUtils.post(new Runnable() {
            public void run() {
                if (callback instanceof CachedCallback) {
                    ((CachedCallback) callback).onCachedFailure(tag, errorResponse, rawData);
                }
                callback.onFailure(tag, errorResponse);
            }
        });

        // Logged on the calling thread after the callback has been posted. header.exception must
        // be set, or toString throws.
        DriverLogger.getInstance().logWithTag("BffCallBack", "resApi: " + apiPath + " : " + header.exception.toString());
    }

    /**
     * Returns this so it can be chained onto the constructor, as BffClient does when building the
     * Ability.
     */
    public BffResponseCallback setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
