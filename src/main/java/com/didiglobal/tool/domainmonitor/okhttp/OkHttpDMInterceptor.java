/*
 * Does for OkHttp what the RPC interceptor does, without reading any request body. When monitoring
 * is on it dispatches a DomainRequest with the sign, host, path and the didi-header-rid value.
 * When redirection is on it swaps in a request rebuilt with the URL from
 * Context2.getRedirectUrlForOkHttp.
 */
package com.didiglobal.tool.domainmonitor.okhttp;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import config.MonitorConfig;

import zenledor.RequestDispatcher;

import model.DomainRequest;

import util.Context2;

/**
 * @Description okHttp的拦截器的具体实现, 用来通知域名监控服务域名请求
 */
@Keep
public class OkHttpDMInterceptor implements Interceptor {

    private static final String TAG = "DomainMonitor_OkHttpDMInterceptor";

    private Request redirectUrl(Request request, String newUrl) {
        return request.newBuilder()
                .url(newUrl)
                .build();
    }

    @SuppressLint("LongLogTag")
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        String path = Context2.getPath(url);
        // OkHttp's header returns null when the header is absent, and that null goes into the
        // DomainRequest as is.
        String rid = request.header("didi-header-rid");

        if (MonitorConfig.isMonitorEnabled()) {
            RequestDispatcher.dispatch(new DomainRequest(Context2.getSign(url),
                    request.url().host(), path, rid));
        }
        if (MonitorConfig.isRedirectEnabled()) {
            String newUrl = Context2.getRedirectUrlForOkHttp(request.url());
            // An empty string means the original request is kept.
            if (!newUrl.isEmpty()) {
                request = redirectUrl(request, newUrl);
            }
        }
        // The swap happens before proceed, so later interceptors and the network see only the new
        // URL.
        return chain.proceed(request);
    }
}
