package com.didi.payment.base.interceptor;

import android.util.Log;

import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor;
import com.didichuxing.foundation.rpc.RpcChain;

import java.io.IOException;

/**
 * Watches the payment requests: logs each one's url, status and time taken, and the failures.
 */
public class RequestMonitorInterceptor implements HttpRpcInterceptor {

    private static final String TAG = "RequestMonitor";

    @Override
    public HttpResponse2 intercept(RpcChain.Chain<HttpRequest, HttpResponse2> chain) throws IOException {
        HttpRequest request = chain.getRequest();
        long start = System.currentTimeMillis();
        try {
            HttpResponse2 response = chain.proceed(request);
            Log.i(TAG, request.getUrl() + " " + response.getStatus() + " " + (System.currentTimeMillis() - start) + "ms");
            return response;
        } catch (IOException e) {
            Log.w(TAG, request.getUrl() + " failed after " + (System.currentTimeMillis() - start) + "ms: " + e);
            throw e;
        }
    }
}
