/*
 * Sends reverse-geocoding GET requests and delivers each outcome to a ResultCallback2 on the main
 * thread. One lazily built instance holds the base URL, taken from EvvoFen.getHost or a default,
 * and the context used for parameters and network checks. reverseGeo builds the query from the
 * param map, cancels the earlier pending request, enqueues the new one and records it. The HTTP
 * callbacks deserialize the body, update CountryInfoCache, post success or failure, and pass the
 * outcome to TimeFormatter.layoutChangeListener.
 */
package com.sdk.poibase;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.util.DLog;
import com.didi.sdk.util.FastClickUtil;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.net.rpc.http.HttpCall;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.rpc.RpcClient;
import com.google.gson.reflect.TypeToken;
import com.sdk.poibase.model.reverse.ReverseGeoParam;
import com.sdk.poibase.model.reverse.ReverseGeoResult;

import config.CountryInfoCache;
import config.EvvoFen;
import entity.ResponseBody;
import net.melsatia.ResultCallback2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * mô tả：Dịch vụ chế độ nghịch đảo toạ độ địa lí
 */
class ReverseGeoServiceImpl extends BaseModel implements ReverseGeoService {
    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread,
     * whichever thread the HTTP callback arrives on.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ReverseGeoServiceImpl instance;
    private PoiRpcApi rpcApi;
    private String baseUrl;
    /**
     * Keyed by the request URL without its query string, so all reverseGeo calls share one key and
     * each new call replaces the earlier entry.
     */
    private ConcurrentHashMap<String, HttpRequest> pendingRequests = new ConcurrentHashMap<>();
    private Context context;

    private ReverseGeoServiceImpl(Context context) {
        super(context);
        this.context = context;
        // khởi tạo baseUrl
        baseUrl = "https://api.example";
        // A non-empty host from EvvoFen overrides the default base URL; an empty or null host
        // keeps the default.
        String host = EvvoFen.getHost(context);
        if (!TextUtils.isEmpty(host)) {
            baseUrl = host;
        }

        rpcApi = newRpcProxy(PoiRpcApi.class, baseUrl);
    }

    // Hãy hủy yêu cầu trên
    // Yêu cầu url mỗi lần sẽ hủy yêu cầu trước, đảm bảo lần cuối cùng truyền lại
    private void cancelRequest(String url) {
        // Uses remove rather than get, so a request is cancelled at most once and the map no
        // longer holds it.
        HttpRequest request = pendingRequests.remove(url);
        if (request != null) {
            RpcClient call = request.getClient();
            if (call != null) {
                call.cancel(request);
            }
        }
    }

    /**
     * Lấy instance duy nhất
     * @return ReverseGeoServiceImpl
     */
    public static ReverseGeoServiceImpl getInstance(Context context) {
        // Once an instance exists, later calls return it and the context they pass is not used.
        if (instance == null) {
            synchronized (ReverseGeoServiceImpl.class) {
                if (instance == null) {
                    instance = new ReverseGeoServiceImpl(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void reverseGeo(final ReverseGeoParam param, final ResultCallback2<ReverseGeoResult> callback) {
        // The parameters come from the param object, so a null param throws here before any
        // request is built.
        HashMap<String, Object> params = param.buildParamMap(context);
        String url = baseUrl + "/mapapi/reversegeo";

        // Thông số GET yêu cầu nối 
        String scheme = Uri.parse(url).getScheme();
        // Each value becomes text through + "", so 12.5 becomes "12.5" and a null value becomes
        // "null"; keys are appended in HashMap iteration order.
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        for (String key : params.keySet()) {
            uriBuilder.appendQueryParameter(key, params.get(key) + "");
        }
        String reqUrl = uriBuilder.build().toString();

        // The scheme of the base URL, such as https, selects the RPC client from the factory.
        HttpRpcClient client = (HttpRpcClient) rpcClient.getRpcClient(scheme);
        HttpRequest req = new HttpRequest.Builder()
                .url(reqUrl).client(client).build();

        // Hủy yêu cầu trước với cùng url
        cancelRequest(url);

        // Không có mạng thì báo lỗi và không gửi yêu cầu
        if (!FastClickUtil.isNetworkAvailable(context)) {
            // The earlier request has already been cancelled at this point; the callback gets a
            // null exception and nothing is recorded in pendingRequests.
            if (callback != null) {
                // Trả kết quả trên luồng chính
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(null);
                    }
                });
            }
            return;
        }


        // bắt đầu yêu cầu
        HttpRequest startReq = (HttpRequest) client.newRpc(req).enqueue(new HttpCall.Callback() {
            @Override
            public void onFailure(HttpRequest httpRequest, IOException e) {
                // A transport error, a null entity and a parse error all end here and reach the
                // caller as onFailure on the main thread.
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(HttpResponse2 response) {
                Type type = new TypeToken<ReverseGeoResult>() {}.getType();
                GsonDeserializer<ReverseGeoResult> deserializer = new GsonDeserializer<>(type);
                ResponseBody body = response.getEntity();
                if (body == null) {
                    this.onFailure(null, new IOException("entity null"));
                    return;
                }
                try {
                    final ReverseGeoResult result = deserializer.deserialize(body.getContent());
                    // The header trace id is the default; a non-empty searchId in the result
                    // replaces it, while a searchId of "" keeps the header value.
                    String traceId = response.getHeader("didi-header-rid");
                    if (result != null) {
                        // Country data from a non-null result is cached before the caller is
                        // notified.
                        CountryInfoCache.update(result.countryId, result.canonicalCountryCode, result.result);
                        traceId = TextUtils.isEmpty(result.searchId) ? traceId : result.searchId;
                        DLog.d("request_traceId-->reversegeo", traceId + "");
                    }
                    // A null result is still delivered as a success.
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(result);
                            }
                        });
                    }

                    // Báo cáo kết quả cho điểm đã chọn
                    if (null != param && null != result) {
                        // The coordinates selected in the request, not any from the result, are
                        // passed on with the result status and trace id; callFrom is sent as its
                        // toString text, or null.
                        LatLng target = new LatLng(param.select_lat, param.select_lng);
                        TimeFormatter.layoutChangeListener(
                                target
                                , result.result
                                , result.errno
                                , result.errmsg
                                , traceId
                                , param.callFrom != null ? param.callFrom.toString() : null);
                    }

                } catch (IOException e) {
                    // A body that fails to parse goes through the same failure path, with a null
                    // request.
                    this.onFailure(null, e);
                }
            }
        });

        // ghi lại yêu cầu đã bắt đầu
        pendingRequests.put(url, startReq);
    }
}
