/*
 * Turns a NetRequest into an HTTP call on a shared RPC client, then parses the reply into the type
 * the callback declares and hands it back on the requested thread. send logs the call, sets
 * headers and the URL or body, and queues it with a callback from newRpcCallback. That callback
 * saves the request id onto the NetRequest and routes non-successful statuses and transport errors
 * to notifyFailure; otherwise it stores the Minsys value and calls parseResponse. Every result
 * passes through dispatchResult, which runs handleErrno before the user callback. UserSession's
 * Minsys value is shared state: responses write it and addCommonHeaders reads it.
 */
package com.garvidor.didi.tnet;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.foundation.net.rpc.http.HttpEntity;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.util.StringHasher;
import com.didichuxing.foundation.util.TypeResolver;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.driver.proxy.LoginFacade;
import app.driver.proxy.UserSession;

import app.core.log.DriverLogger;
import driver.support.TimeUtils;
import app.util11.CollectionChecks;
import omega.KeyValueStore;

import java.io.IOException;
import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okio.Buffer;

final class OneNetAdapter {

    /**
     * Created during class initialization, so DriverApplication must already exist the first time
     * the adapter class is used.
     */
    private static final OneNetAdapter INSTANCE = new OneNetAdapter();

    /**
     * Built once in the constructor. send derives a new client from it for each request through
     * newBuilder().
     */
    final com.didichuxing.foundation.rpc.RpcClient<HttpRequest, HttpResponse2> client;

    private OneNetAdapter() {
        client = new RpcServiceFactory(DriverApplication.getInstance())
                .b("http");
    }

    /**
     * A non-empty Minsys value from a successful response replaces the one kept in UserSession. An
     * empty or null value leaves the old one, which addCommonHeaders keeps sending on later
     * requests.
     */
    private void storeMinsysHeader(HttpResponse2 response) {
        String minsys = response.b("Minsys");

        if (!TextUtils.isEmpty(minsys)) {
            UserSession.getInstance().setMinsys(minsys);
        }
    }

    /**
     * POST puts the merged parameters in a form body and uses the bare URL. GET and
     * SIMPLE_GET_DATA put them in the query string and set no method, leaving the builder's own
     * default. Any other RequestType leaves the builder without a URL or method.
     */
    private void applyMethod(NetRequest request, HttpRequest.Builder builder) {
        switch (request.getRequestType()) {
            case REQUEST_TYPE_POST:
                builder.setUrl(buildUrl(request)).setMethod("POST", buildBody(buildParams(request)));
                break;
            case REQUEST_TYPE_GET:
            case REQUEST_TYPE_SIMPLE_GET_DATA:
                builder.setUrl(buildFullUrl(request));
                break;
        }
    }

    /**
     * Headers are added in a fixed order: Minsys and the Omega id only when non-empty, Cityid
     * always, whatever UserSession returns, and the request's own headers last.
     */
    private void addCommonHeaders(NetRequest req, HttpRequest.Builder builder) {
        String minsys = UserSession.getInstance().getMinsys();
        if (!TextUtils.isEmpty(minsys)) {
            builder.addHeader("Minsys", minsys);
        }
        builder.addHeader("Cityid", UserSession.getInstance().getCityId());

        String omegaId = KeyValueStore.getOmegaId();
        if (!TextUtils.isEmpty(omegaId)) {
            builder.addHeader("didi-header-omgid", omegaId);
        }

        DriverLogger.getInstance().debug("DriverTheOneNetAdapter", "omegaID:" + omegaId);

        Map<String, String> innerHeaders = req.headers;
        if (innerHeaders != null && !innerHeaders.isEmpty()) {
            for (Map.Entry<String, String> e : innerHeaders.entrySet()) {
                builder.addHeader(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * Stores the value found under didi-header-rid on the NetRequest itself, turning null into "",
     * so handleErrno can later use it as the trace id for statistics events.
     */
    private void saveRequestId(NetRequest request, HttpResponse2 response) {
        String rid = response.b("didi-header-rid");
        if (rid == null) {
            rid = "";
        }
        request.requestId = rid;
    }

    /**
     * Logs the hashed api name instead of the plain one; for example, errno 0 gives "logResp:
     * <hash> ~ 0".
     */
    private static String formatResponseLog(final int errno,
                                            final NetRequest request) {
        return "logResp: " + threadTypeOfApiName(request) + " ~ " + errno;
    }

    /**
     * Both branches run handleErrno before the callback, so a forced logout is queued before the
     * caller sees the result. MAIN requests are posted to the main thread; any other thread type runs
     * inline on the calling thread. An empty tag is passed to the callback as null.
     */
    private <T> void dispatchResult(final ResponseCallback<T> callback,
                                    final NBaseResponse response,
                                    final NetRequest request,
                                    final T model,
                                    final boolean success) {
        if (callback == null) {
            return;
        }

        ThreadType req;
        if (success) {
            req = threadTypeOf(request);
            if (req == ThreadType.MAIN) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        handleErrno(model, request);
                        if (null != request && !TextUtils.isEmpty(request.getTag())) {
                            callback.onSuccess(request.getTag(), model);
                        } else {
                            callback.onSuccess(null, model);
                        }
                    }
                });
            } else {
                handleErrno(model, request);
                if (null != request && !TextUtils.isEmpty(request.getTag())) {
                    callback.onSuccess(request.getTag(), model);
                } else {
                    callback.onSuccess(null, model);
                }
            }
            return;
        }

        // Every caller in this class passes a null model on failure, so handleErrno does nothing
        // here and only the callback runs.
        req = threadTypeOf(request);
        if (req == ThreadType.MAIN) {
            HandlerUtils.post(new Runnable() {
                @Override public void run() {
                    handleErrno(model, request);
                    if (null != request && !TextUtils.isEmpty(request.getTag())) {
                        callback.onFailure(request.getTag(), response);
                    } else {
                        callback.onFailure(null, response);
                    }
                }
            });
        } else {
            handleErrno(model, request);
            if (null != request && !TextUtils.isEmpty(request.getTag())) {
                callback.onFailure(request.getTag(), response);
            } else {
                callback.onFailure(null, response);
            }
        }
    }

    /**
     * Copies the string-valued common parameters into an Object map so they can be merged with the
     * request's own parameters.
     */
    private HashMap<String, Object> buildCommonParams(boolean needTicket) {
        HashMap<String, Object> reqParams = new HashMap<>();
        reqParams.putAll(NetRequest.getCommonParams(needTicket));
        return reqParams;
    }

    /**
     * Concatenates the base URL and api name, then appends "?" and the encoded parameters when
     * there are any. For example, base "B", api "/p" and merged params {k=v} give "B/p?k=v"; with
     * no params the result is "B/p". An empty URL is only logged, and the query is still appended
     * to it.
     */
    private String buildFullUrl(NetRequest request) {
        if (request == null) {
            return null;
        }
        String requestUrl = buildUrl(request);
        String fullUrl;
        if (TextUtils.isEmpty(requestUrl)) {
            DriverLogger.getInstance().debug("DriverTheOneNetAdapter", "requestUrl is null");
            DriverLogger.getInstance().record("requestUrl is null");
            Throwable t = new Throwable("Request Url is not null");
        }
        // The parameters include the common ones when the request asks for them, the same merge
        // that POST bodies use.
        String tmpParams = joinQuery(buildParams(request));
        if (TextUtils.isEmpty(tmpParams)) {
            fullUrl = requestUrl;
            DriverLogger.getInstance().debug("DriverTheOneNetAdapter", "Request params is null");
        } else {
            fullUrl = requestUrl + "?" + tmpParams;
            DriverLogger.getInstance()
                    .debug("DriverTheOneNetAdapter", "Url=" + requestUrl + "?" + tmpParams);
        }
        return fullUrl;
    }

    /**
     * Keys and values are URL-encoded, values via toString. HashMap order makes parameter order
     * unstable. Example: {a=1, b=2} gives "a=1&b=2" or "b=2&a=1".
     */
    private String joinQuery(Map<String, Object> params) {
        if (params == null || params.size() < 1) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        String key;
        for (Iterator iterator = params.keySet().iterator(); iterator.hasNext();) {
            key = (String) iterator.next();
            sb.append(Uri.encode(key)).append("=").append(Uri.encode(String.valueOf(params.get(key)))).append("&");
        }
        String tmp = sb.toString();
        // Every entry appends a trailing "&", so after the non-empty check above this always
        // strips the last one.
        if (tmp.endsWith("&")) {
            tmp = tmp.substring(0, tmp.length() - 1);
        }
        return tmp;
    }

    /**
     * Common parameters go in first and the request's own second, so a request value wins on a
     * shared key; for example, a request param lang=en replaces the common lang. Returns null only
     * for a null request.
     */
    private Map<String, Object> buildParams(NetRequest request) {
        if (request == null) {
            return null;
        }

        Map<String, Object> reqParams = new HashMap<>();
        if (request.isCommonParams()) {
            reqParams.putAll(buildCommonParams(request.needTicket()));
        }

        if (request.getParams() != null) {
            reqParams.putAll(request.getParams());
        }

        return reqParams;
    }

    private <T> com.didichuxing.foundation.rpc.Rpc.Callback<HttpRequest, HttpResponse2> newRpcCallback(
            final NetRequest request, final ResponseCallback<T> model) {
        // Captured when send creates this callback, so the logged cost runs from the moment the
        // call is handed to the client.
        final long startTime = TimeUtils.now();
        return new com.didichuxing.foundation.rpc.Rpc.Callback<HttpRequest, HttpResponse2>() {
            @Override
            public void onSuccess(HttpResponse2 response) {
                saveRequestId(request, response);
                int timeCostMills = (int) (TimeUtils.now() - startTime);
                DriverLogger.getInstance().debug(
                        "DriverTheOneNetAdapter",
                        "TheOneNet onSuccess cost time=" + timeCostMills);

                // A non-successful HTTP status goes to the callback as a failure built from that
                // status. The body is not parsed and Minsys is not stored.
                if (!response.isSuccessful()) {
                    notifyFailure(request, model, response.getStatus());
                    DriverLogger.getInstance().record(
                            "onSuccess_fail apiName=" + request.getApiName() + ", errorno="
                                    + response.getStatus() + ", errormsg=" + response.k()
                                    + ", duration=" + timeCostMills
                    );

                    return;
                }
                storeMinsysHeader(response);
                parseResponse(model, response, request);
            }

            @Override
            public void onFailure(HttpRequest httpRequest, IOException e) {
                // -1 is passed where an HTTP status would be, marking a transport error rather
                // than a server reply.
                notifyFailure(request, model, -1);
                int timeCostMills = (int) (TimeUtils.now() - startTime);
                DriverLogger.getInstance().debug(
                        "DriverTheOneNetAdapter",
                        "TheOneNet onFailure cost time=" + timeCostMills + ", Exception:"
                                + Log.getStackTraceString(e));
                DriverLogger.getInstance().record(
                        "onFailure apiName=" + request.getApiName() + ", cost time="
                                + timeCostMills + ", Exception:" + Log.getStackTraceString(e));
            }
        };
    }

    /**
     * The target type comes from the callback's generic parameter, so the declared type chooses
     * the parser: byte[] gets the raw bytes, a type that String can be assigned to gets the body
     * as text, and any other type is read by Gson. Any exception turns into a failure callback
     * carrying a localized retry message.
     */
    private <T> void parseResponse(final ResponseCallback<T> callback,
                                   final HttpResponse2 response,
                                   final NetRequest request) {
        if (callback == null) {
            return;
        }

        final Type type = TypeResolver.resolveType(callback);
        Class<?> classes = TypeResolver.getRawType(type);
        String logMessage = null;
        String userParseStr = null;
        try {
            Object parseModel;
            if (classes.isArray() && byte.class.equals(classes.getComponentType())) {
                com.didichuxing.foundation.io.ByteArrayDeserializer parser = new com.didichuxing.foundation.io.ByteArrayDeserializer();
                parseModel = parser.deserialize(response.a().getContent());
                userParseStr = "String convert to byteArray.";
            } else if (classes.isAssignableFrom(String.class)) {
                com.didichuxing.foundation.io.StringDeserializer parser = new com.didichuxing.foundation.io.StringDeserializer();
                userParseStr = parser.deserialize(response.a().getContent());
                parseModel = userParseStr;
            } else {
                // The body is read fully into memory once. A clone feeds Gson, and the original is
                // then read again as text for the log.
                Buffer buffer = new Buffer();
                buffer.readFrom(response.a().getContent());
                buffer.request(Long.MAX_VALUE);
                parseModel =
                        new com.didichuxing.foundation.gson.GsonDeserializer<T>(type) {}.deserialize(buffer.clone().inputStream());

                com.didichuxing.foundation.io.StringDeserializer parser1 = new com.didichuxing.foundation.io.StringDeserializer();
                userParseStr = parser1.deserialize(buffer.inputStream());


                buffer.close();
            }

            dispatchResult(callback, null, request, (T) parseModel, true);
            // When isLogOnly holds, only the hashed api name and errno are logged. Otherwise the
            // whole body text is logged, or "null" when it is empty.
            if (isLogOnly(request) && parseModel != null && parseModel instanceof NBaseResponse) {
                logMessage = formatResponseLog(
                        ((NBaseResponse) parseModel).getErrno(), request);
            } else {
                String userParseStrIsEmpty = "";
                if (TextUtils.isEmpty(userParseStr)) {
                    userParseStrIsEmpty = "null";
                } else {
                    userParseStrIsEmpty = userParseStr;
                }
                logMessage = "for apiName:" + request.getApiName() + "; model == "
                        + userParseStrIsEmpty;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only errmsg is set here, to a localized try-again message.
            NBaseResponse failResponse = new NBaseResponse();
            failResponse.setErrmsg(DriverApplication.getInstance()
                    .getString(R.string.toast_common_fail_try_again));
            dispatchResult(callback, failResponse, request, null, false);
            if (isLogOnly(request)) {
                logMessage = formatResponseLog(failResponse.getErrno(), request);
            } else {
                String userParseStrIsEmpty = "";
                if (TextUtils.isEmpty(userParseStr)) {
                    userParseStrIsEmpty = "null";
                } else {
                    userParseStrIsEmpty = userParseStr;
                }

                logMessage = "desCallBackMethodParams apiName:" + request.getApiName()
                        + ";Exception:" + e.toString() + "; model == " + userParseStrIsEmpty;
            }
        }

        DriverLogger.getInstance().debug("DriverTheOneNetAdapter", logMessage);
        DriverLogger.getInstance().record(logMessage);
    }

    /**
     * Returns a hash of the api name, or "" when the name is empty, so logs can name the call
     * without the plain path.
     */
    private static String threadTypeOfApiName(NetRequest request) {
        final String apiName = request.getApiName();
        return TextUtils.isEmpty(apiName) ? "" : StringHasher.hash(apiName);
    }

    /**
     * A null request is treated as MAIN, so results for it are posted to the main thread.
     */
    private ThreadType threadTypeOf(NetRequest request) {
        if (request == null) {
            return ThreadType.MAIN;
        }
        return request.getThreadType();
    }

    /** The parameters as a form body, URL-encoded. */
    private HttpEntity buildBody(final Map<String, Object> params) {
        StringBuilder form = new StringBuilder();
        // Entries are joined by '&' with none trailing. Values go through String.valueOf, so a
        // null common value is sent as the text "null". For example, {a=1, b=x y} gives
        // "a=1&b=x%20y" in HashMap order.
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(Uri.encode(e.getKey())).append('=').append(Uri.encode(String.valueOf(e.getValue())));
        }
        return new HttpEntity(form.toString().getBytes(StandardCharsets.UTF_8), "application/x-www-form-urlencoded");
    }

    /**
     * Records the call before it is sent. With isLogOnly, only the hashed name is recorded and the
     * plain name goes to the debug log. Otherwise the URL is built GET-style, even for POST
     * requests.
     */
    private void logApi(NetRequest request) {
        if (request == null) {
            return;
        }
        // The copy turns off the session ticket and sets the ticket param to the literal "driver",
        // so the recorded URL does not carry the session ticket.
        NetRequest tmp =
                request.toBuilder().setNeedTicket(false).addParam("ticket", "driver").build();
        String logMessage = null;
        if (isLogOnly(request)) {
            logMessage = "logApi: " + threadTypeOfApiName(request);
            DriverLogger.getInstance()
                    .debug("DriverTheOneNetAdapter", logMessage + " ~ " + request.getApiName());
        } else {
            logMessage = buildFullUrl(tmp);
        }
        if (!TextUtils.isEmpty(logMessage)) {
            DriverLogger.getInstance().record(logMessage);
        }
    }

    /**
     * Acts only on NBaseResponse results. errno 2112 posts a logout to the main thread with a
     * reason and a localized message. errno 0 calls autoResponseChecker with the saved request id
     * and sends one Omega statistics event per returned key; exceptions there are logged and
     * swallowed, so the callback still runs.
     */
    private void handleErrno(final Object presult,
                             final NetRequest fromRequest) {
        if (presult != null && presult instanceof NBaseResponse) {
            int errno = ((NBaseResponse) presult).getErrno();

            if (errno == 2112) {
                DriverLogger.getInstance().debug("DriverTheOneNetAdapter",
                        "http request ticket valid, force kickout");
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        DriverLogger.getInstance().record("KickOff-invalid ticket");
                        Bundle data = new Bundle();
                        data.putString(
                                "login_out_text",
                                DriverApplication.getInstance()
                                        .getResources()
                                        .getString(R.string.toast_login_outdated_string)
                        );
                        data.putString(
                                "login_out_reason", "kickOffbyShortLink");
                        LoginFacade.getInstance().logout(data);
                    }
                });
            }

            //auto stat
            if (errno == 0) {
                try {
                    String requestId = fromRequest.requestId;
                    if (requestId == null) {
                        requestId = "";
                    }
                    List<String> keyList =
                            ((NBaseResponse) presult).autoResponseChecker(requestId);

                    if (!CollectionChecks.isCollectionEmpty(keyList)) {
                        for (String k : keyList) {
                            Map<String, Object> params = new HashMap<>();
                            // path is the api name after its last "/"; for example, "a/b/c" gives
                            // "c". A name without "/" is used whole because lastIndexOf returns
                            // -1.
                            params.put("path",
                                    fromRequest.getApiName().substring
                                            (fromRequest.getApiName().lastIndexOf("/") + 1));
                            params.put("key", k);
                            params.put("trace_id", requestId);
                            OmegaSDKAdapter.trackEvent("tech_drv_statistic_response", params);
                        }
                    }
                } catch (Exception e) {
                    DriverLogger.getInstance().logThrowable(e);
                }
            }
        }
    }

    private static boolean isAppFlagOn() {
        return DriverApplication.getInstance().isDebuggable();
    }

    /**
     * True only on non-debuggable builds for requests whose logEnabled is set, which is a public
     * Builder field with no setter. In that case logs show hashed names instead of URLs and
     * bodies.
     */
    private static boolean isLogOnly(NetRequest request) {
        return !isAppFlagOn() && request.isLogEnabled();
    }

    /**
     * Reports a failure whose response comes from NServerLimitHelper for this status, with no
     * model.
     */
    private <T> void notifyFailure(NetRequest request, ResponseCallback<T> model, int status) {
        dispatchResult(model, NServerLimitHelper.createErrorResponse(status, request), request, null, false);
    }

    /**
     * Order matters: the URL is logged first, then headers and method are set on the builder, then
     * the request is built and queued. Returns the built request, or null for a null request.
     */
    public <T> Object send(NetRequest request, ResponseCallback<T> callback) {
        if (request == null) {
            return null;
        }

        // A new client is derived from the shared one for every call.
        com.didichuxing.foundation.rpc.RpcClient.Builder<HttpRequest, HttpResponse2>
                clientBuilder = client.newBuilder();
        final HttpRequest.Builder builder = new HttpRequest.Builder();
        logApi(request);
        addCommonHeaders(request, builder);
        applyMethod(request, builder);

        HttpRequest httpRequest = builder.build();
        // The callback is created here, so its timer starts as the call is handed to the client.
        clientBuilder.build().newRpc(httpRequest).a(newRpcCallback(request, callback));

        return httpRequest;
    }

    /**
     * Plain concatenation with no separator added: base "B/" and api "/p" give "B//p". An empty or
     * null api name gives the base alone.
     */
    private String buildUrl(NetRequest request) {
        if (request == null) {
            return "";
        }
        return request.getBaseUrl() +
                (TextUtils.isEmpty(request.getApiName()) ? "" : request.getApiName());
    }

    public static OneNetAdapter getInstance() {
        return INSTANCE;
    }
}
