/*
 * Implements HttpBridge on OkHttp. request sends GET and POST to doGet and doPost. Each of these
 * derives a client with the call's timeout from the shared base client, adds the headers and
 * enqueues the call asynchronously. Each enqueued call hands its outcome to the listener through
 * LogUtils.post. GET parameters go into the URL query, while POST parameters become a body whose
 * encoding is chosen from the Content-Type header. Once a call is enqueued, transport failures and
 * exceptions while reading the response also reach the listener, as an HttpResponse with its error
 * field set.
 */
package app.network2;

import android.text.TextUtils;

import com.didi.hummer.adapter.http.HttpResponse;

import app.http.HttpBridge;
import app.http.HttpCallback;
import app.util12.LogUtils;
import app.util14.JsonUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpClient implements HttpBridge {

    /**
     * JSON_MEDIA_TYPE is the body type used when the headers give no Content-Type; the other types
     * are matched by substring in buildRequestBody rather than through these constants.
     */
    public static final MediaType FORM_MEDIA_TYPE = MediaType.d("application/x-www-form-urlencoded;charset=utf-8");
    public static final MediaType MULTIPART_MEDIA_TYPE = MediaType.d("multipart/form-data;charset=utf-8");
    public static final MediaType OCTET_STREAM_MEDIA_TYPE = MediaType.d("application/octet-stream");
    public static final MediaType TEXT_MEDIA_TYPE = MediaType.d("text/plain;charset=utf-8");
    public static final MediaType JSON_MEDIA_TYPE = MediaType.d("application/json;charset=utf-8");

    /**
     * Base client built once in the constructor; doGet and doPost each derive a per-call client
     * from it instead of using it directly.
     */
    private OkHttpClient client;

    public HttpClient() {
        client = new OkHttpClient.Builder()
                .b();
    }

    /**
     * Returns null for every url, so no rewritten URL is ever offered.
     */
    @Override
    public String resolveUrl(String url) {
        // do nothing
        return null;
    }

    /**
     * Returns without calling the listener when url or method is empty. method is matched ignoring
     * case, so "get" works, and any method other than GET or POST is dropped with no callback.
     */
    @Override
    public <T> void request(String url, String method, int timeout, Map<String, Object> headers, Map<String, Object> params, HttpCallback<T> listener, Type clazz) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(method)) {
            return;
        }

        switch (method.toUpperCase()) {
            case "GET":
                doGet(url, timeout, headers, params, listener, clazz);
                break;
            case "POST":
                doPost(url, timeout, headers, params, listener, clazz);
                break;
        }
    }

    private <T> void doGet(String url, int timeout, Map<String, Object> headers,
                           Map<String, Object> params, HttpCallback<T> listener, Type clazz) {
        // For GET, the parameters travel only in the query string and no body is built.
        String fullUrl = buildUrlWithQuery(url, params);
        // per-request client carrying this call's timeouts
        OkHttpClient requestClient = client.v().c(timeout, TimeUnit.MILLISECONDS)
                .h(timeout, TimeUnit.MILLISECONDS)
                .k(timeout, TimeUnit.MILLISECONDS).b();
        Request.Builder builder = new Request.Builder().i(fullUrl);
        // addParams applies the headers map, not params, to the request.
        addParams(builder, headers);
        // A null listener means the result is silently dropped.
        requestClient.newCall(builder.b()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.post(() -> {
                    if (listener != null) {
                        listener.onResponse(buildErrorResponse(e));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response is converted on the OkHttp callback thread before posting, so body
                // reading and JSON parsing happen there. Any exception raised there becomes an
                // error response rather than escaping.
                HttpResponse<T> httpResponse = buildResponseOrError(response, clazz);
                LogUtils.post(() -> {
                    if (listener != null) {
                        listener.onResponse(httpResponse);
                    }
                });
            }
        });
    }

    private <T> void doPost(String url, int timeout, Map<String, Object> headers,
                            Map<String, Object> params, HttpCallback<T> listener, Type clazz) {
        // per-request client carrying this call's timeouts
        OkHttpClient requestClient = client.v().c(timeout, TimeUnit.MILLISECONDS)
                .h(timeout, TimeUnit.MILLISECONDS)
                .k(timeout, TimeUnit.MILLISECONDS).b();

        Request.Builder builder = new Request.Builder().i(url);
        addParams(builder, headers);
        // The body type comes from the Content-Type entry in headers, which addParams above also
        // sends as an ordinary header.
        RequestBody requestBody = buildRequestBody(headers, params);
        Request request = builder.g(requestBody).b();
        requestClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.post(() -> {
                    if (listener != null) {
                        listener.onResponse(buildErrorResponse(e));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                HttpResponse<T> httpResponse = buildResponseOrError(response, clazz);
                LogUtils.post(() -> {
                    if (listener != null) {
                        listener.onResponse(httpResponse);
                    }
                });
            }
        });
    }

    /**
     * Adds each entry as a request header, with the value taken through String.valueOf. Empty
     * values are skipped, but a null value becomes the text "null" and is still added. A null map
     * adds nothing.
     */
    private void addParams(Request.Builder builder, Map<String, Object> params) {
        if (params != null) {
            for (String key : params.keySet()) {
                String value = String.valueOf(params.get(key));
                if (!TextUtils.isEmpty(value)) {
                    builder.a(key, value);
                }
            }
        }
    }

    /**
     * Joins the encoded query with & when the URL already contains ?, otherwise with ?. For
     * example, /p?a=1 plus {b: "x y"} gives /p?a=1&b=x+y. Null or empty params leave the URL
     * unchanged.
     */
    private String buildUrlWithQuery(String url, Map<String, Object> params) {
        StringBuilder builder = new StringBuilder(url);
        String query = encodeQuery(params);
        if (!TextUtils.isEmpty(query)) {
            if (url.contains("?")) {
                builder.append("&");
            } else {
                builder.append("?");
            }
            builder.append(query);
        }
        return builder.toString();
    }

    /**
     * Checks text/plain first, which gets URL-encoded JSON, then form-urlencoded, which gets form
     * fields. Everything else, including the JSON default, gets raw JSON under the resolved type.
     */
    private RequestBody buildRequestBody(Map<String, Object> headers, Map<String, Object> params) {
        MediaType mediaType = resolveMediaType(headers);
        if (String.valueOf(mediaType).contains("text/plain")) {
            return buildTextBody(mediaType, params);
        } else if (String.valueOf(mediaType).contains("application/x-www-form-urlencoded")) {
            return buildFormBody(params);
        } else {
            return buildStringBody(mediaType, params);
        }
    }

    /**
     * A null value is sent as the text "null"; null or empty params give an empty form.
     */
    private RequestBody buildFormBody(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                builder.a(key, String.valueOf(params.get(key)));
            }
        }
        return builder.b();
    }

    private RequestBody buildStringBody(MediaType mediaType, Map<String, Object> params) {
        return RequestBody.create(mediaType, toParamString(params));
    }

    /**
     * The text body is the whole params JSON percent-encoded as one string, not key=value pairs.
     */
    private RequestBody buildTextBody(MediaType mediaType, Map<String, Object> params) {
        String queryString = encodeUrlParams(params);
        return RequestBody.create(mediaType, queryString);
    }

    /**
     * For example, {"a":1} becomes %7B%22a%22%3A1%7D. A null JSON result is treated as an empty
     * string.
     */
    private String encodeUrlParams(Map<String, Object> params) {
        String queryString = JsonUtils.toJson(params);
        if (queryString == null) {
            queryString = "";
        }

        try {
            queryString = URLEncoder.encode(queryString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return queryString;
    }

    /**
     * Pairs follow the map's iteration order, and spaces are encoded as +. If encoding throws, the
     * unencoded key or value is used instead. For example, {a: "1", b: null} gives a=1&b=null.
     */
    private String encodeQuery(Map<String, Object> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String key : params.keySet()) {
            if (first) {
                first = false;
            } else {
                sb.append("&");
            }
            String value = String.valueOf(params.get(key));
            try {
                key = URLEncoder.encode(key, "UTF-8");
                value = URLEncoder.encode(value, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            sb.append(key).append("=").append(value);
        }
        return sb.toString();
    }

    private String toParamString(Map<String, Object> params) {
        String content = JsonUtils.toJson(params);
        if (content == null) {
            content = "";
        }
        return content;
    }

    /**
     * Takes the first header whose name equals content-type ignoring case and whose value is
     * non-null. It falls back to JSON when there are no headers, no such entry, or the value is
     * empty.
     */
    private MediaType resolveMediaType(Map<String, Object> headers) {
        if (headers == null) {
            return JSON_MEDIA_TYPE;
        }
        String type = null;
        for (String key : headers.keySet()) {
            if (key != null && key.toLowerCase().equals("content-type")) {
                Object value = headers.get(key);
                if (value != null) {
                    type = String.valueOf(headers.get(key));
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(type)) {
            return JSON_MEDIA_TYPE;
        }
        return MediaType.d(type);
    }

    /**
     * The body is decoded into clazz only when it is valid JSON and clazz is non-null; otherwise
     * the raw text is returned. A null body gives null.
     */
    private Object parseBody(ResponseBody body, Type clazz) throws IOException {
        if (body == null) {
            return null;
        }

        String mBody = body.w();
        return JsonUtils.isValidJson(mBody) && clazz != null
                ? JsonUtils.fromJson(mBody, clazz) : mBody;
    }

    /**
     * Uses error code -102, with the exception text as both the message and the error message;
     * status and data keep their defaults.
     */
    private <T> HttpResponse<T> buildErrorResponse(Exception e) {
        HttpResponse<T> response = new HttpResponse<>();
        response.message = e.toString();
        response.error = new HttpResponse.Error(-102, e.toString());
        return response;
    }

    /**
     * Any exception thrown while building the response, such as a failed body read, is turned into
     * the -102 error response.
     */
    private <T> HttpResponse<T> buildResponseOrError(Response response, Type clazz) {
        try {
            return buildResponse(response, clazz);
        } catch (Exception e) {
            return buildErrorResponse(e);
        }
    }

    /**
     * The header map is created only when at least one header exists, so header stays null
     * otherwise. The body is parsed even for unsuccessful statuses, and those responses also get
     * an error holding the status and message. Because the cast is unchecked, data holds a String
     * when the body is not decoded.
     */
    private <T> HttpResponse<T> buildResponse(Response response, Type clazz) throws IOException {
        HttpResponse<T> httpResponse = new HttpResponse<>();
        Headers headers = response.u();
        if (headers != null && headers.i() > 0) {
            httpResponse.header = new HashMap<>();
            for (String name : headers.f()) {
                httpResponse.header.put(name, headers.c(name));
            }
        }

        httpResponse.status = response.m();
        httpResponse.message = response.w();
        httpResponse.data = (T) parseBody(response.k(), clazz);
        if (!response.isSuccessful()) {
            httpResponse.error = new HttpResponse.Error(httpResponse.status, httpResponse.message);
        }

        return httpResponse;
    }
}
